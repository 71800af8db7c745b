/*
 * A checkbox preference that behaves like CheckBoxPreference except that each bind sets its row's
 * top margin to the 16px dimension resource. The three constructors only pass their arguments up
 * to the parent.
 */
package com.mellador.globalreader.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import com.mellador.global.R;

public class AutoUnlockPreference extends CheckBoxPreference {

    public AutoUnlockPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoUnlockPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoUnlockPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The cast requires the row's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException on every bind.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dkcommon__16px);
    }
}
