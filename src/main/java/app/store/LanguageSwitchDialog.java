/*
 * Shows a bottom sheet that lists languages and applies the chosen one. The constructor inflates
 * the layout, wires the close button, the submit button and the list, and records which row the
 * adapter marks as selected at that moment. Tapping rows only moves the adapter's selection, and
 * submit compares that selection with the recorded row. A changed choice is written to
 * AppPreferences and the app restarts in a new process; an unchanged one just closes the sheet.
 */
package app.store;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evlerio.reader.DkEnv;
import com.mellador.global.R;
import com.mellador.globalreader.personal.settings.LanguageAdapter;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BackDismissView;
import app.reader.curl.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSwitchDialog extends BackDismissView implements OnItemClickListener {
    public final View rootView;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public LanguageAdapter languageAdapter;
    public final View submitButton;
    public int originalLanguageIndex;

    public LanguageSwitchDialog(FeatureContextWrapper mContext) {
        super(mContext);

        Intrinsics.checkNotNullParameter(mContext, "mContext");

        {
            // Uses push-down enter and exit animations, sits at the bottom of the window, and can
            // be dismissed by a swipe or the back key.
            setEnterAnimation(R.anim.dkcommon__push_down_in);
            setExitAnimation(R.anim.dkcommon__push_down_out);
            setSwipeAllowed(true);
            setBackCloseAllowed(true);
            setGravity(Gravity.BOTTOM);
        }

        {
            View findRootView = LayoutInflater.from(mContext).inflate(R.layout.store__switch_lang_setting_list, null);
            // These Intrinsics checks throw at once if inflation or a view lookup yields null, so
            // a missing view id fails here rather than later.
            Intrinsics.checkNotNullExpressionValue(findRootView, "from(mContext)\n         …_lang_setting_list, null)");
            rootView = findRootView;
            setContentView(rootView);

            View findCloseButton = findViewById(R.id.store_switch_lang_dialog_close);
            Intrinsics.checkNotNullExpressionValue(findCloseButton, "findViewById<ImageView>(…r { dismiss() }\n        }");
            closeButton = (ImageView) findCloseButton;
            findCloseButton.setOnClickListener(v -> onCloseClicked(this, v));

            View findRecyclerView = findViewById(R.id.store_switch_lang_recycler_view);
            Intrinsics.checkNotNullExpressionValue(findRecyclerView, "findViewById(R.id.store_switch_lang_recycler_view)");
            recyclerView = (RecyclerView) findRecyclerView;

            languageAdapter = new LanguageAdapter(R.layout.personal__language_item);
            languageAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(languageAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            View findSubmitButton = findViewById(R.id.store_switch_lang_button_submit);
            Intrinsics.checkNotNullExpressionValue(findSubmitButton, "findViewById(R.id.store_switch_lang_button_submit)");
            submitButton = findSubmitButton;
            // Read right after the adapter is created, so it holds the adapter's initial
            // selection; switchLanguage compares against this value.
            originalLanguageIndex = languageAdapter.getSelectedPosition();

            findSubmitButton.setOnClickListener(v -> onSubmitClicked(this, mContext, v));
        }
    }

    public static final void onSubmitClicked(LanguageSwitchDialog dialog, FeatureContextWrapper context, View view) {
        dialog.switchLanguage(dialog.languageAdapter.getSelectedPosition(), context);
    }

    public static final void onCloseClicked(LanguageSwitchDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void switchLanguage(int targetLanguageIndex, FeatureContextWrapper context) {
        // Example: if the list opened on row 2, submitting row 2 only dismisses the sheet, while
        // submitting row 4 saves index 4 together with that row's language code and country.
        if (originalLanguageIndex != targetLanguageIndex) {
            AppPreferences.getInstance().setLanguageIndex(targetLanguageIndex);
            LanguageAdapter.LanguageItem languageItem = languageAdapter.getItem(targetLanguageIndex);
            AppPreferences.getInstance().setLanguageCode(languageItem.getCode());
            AppPreferences.getInstance().setLanguageCountry(languageItem.getCountry());

            //这里直接做杀进程重启处理.
            Intent launchIntent = Intent.makeRestartActivityTask(new ComponentName(getContext(), DkEnv.get().getReaderActivityClass()));
            // The restart intent clears the existing task and relaunches the reader activity
            // class. The current process is then killed, so nothing from the old process survives
            // the language change.
            getContext().startActivity(launchIntent);

            //杀进程.
            Process.killProcess(Process.myPid());
        } else {
            dismiss();
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Tapping the already highlighted row leaves the current selection as it is.
        if (languageAdapter.getSelectedPosition() == position) {
            return;
        }

        // Only the highlighted row changes here; nothing is saved until submit.
        languageAdapter.setSelectedPosition(position);
    }
}
