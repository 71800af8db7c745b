/*
 * Lists the languages in a RecyclerView through LanguageAdapter. Tapping a different row saves the
 * choice and restarts the app: it launches the reader activity in a new task and then kills the
 * current process.
 */
package com.mellador.globalreader.personal.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evlerio.reader.DkEnv;
import com.mellador.global.R;

import app.reader.curl.AppPreferences;

public class LanguageFragment extends Fragment implements OnItemClickListener {

    public LanguageAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.personal__language_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LanguageAdapter(R.layout.personal__language_item);
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the row that is already selected returns early, so the app does not restart
        // without a change.
        if (mAdapter.getSelectedPosition() == position) {
            return;
        }
        mAdapter.setSelectedPosition(position);
        // The index is saved so that LanguageAdapter restores this row on the next load. The code
        // and country are saved as the locale parts.
        AppPreferences.getInstance().setLanguageIndex(position);
        LanguageAdapter.LanguageItem item = mAdapter.getItem(position);
        AppPreferences.getInstance().setLanguageCode(item.getCode());
        AppPreferences.getInstance().setLanguageCountry(item.getCountry());
        //重启一下应用，并且把之前的全部task任务都杀掉
        Context context = DkEnv.get().getApplication();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, DkEnv.get().getReaderActivityClass()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra records this screen as the launch source for the reader activity that starts
        // after the restart.
        intent.putExtra("launch_source", "language_fragment");
        context.startActivity(intent);
        // The process is killed right after startActivity returns, so no code after this runs.
        Process.killProcess(Process.myPid());
    }
}
