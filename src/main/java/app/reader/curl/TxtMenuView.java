/*
 * Reading menu body for text books, inflated from the text menu layout by createBodyView. The
 * constructor wires the settings button to record a "setting" click and then open
 * ReadingSettingsDialog through dismissAndRun, passing this view and the same click tracker. The
 * dialog is built inside the runnable, not directly in the click handler.
 */
package app.reader.curl;

import android.view.View;

import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;
import reader.menu.settings.ReadingSettingsDialog;

/**
 * ClassName TxtMenuView
 * Description txt阅读菜单视图
 */
public class TxtMenuView extends ReadingBase {
    public TxtMenuView(FeatureHost host) {
        super(host);
        // The settings button closes the menu and opens the reading settings over the page.
        findViewById(R.id.reading__reading_menu_bottom_view__settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTracker.click("setting");
                dismissAndRun(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog receives this menu view and the same click tracker that
                        // logged the click.
                        new ReadingSettingsDialog(getContext(), TxtMenuView.this, clickTracker).show();
                    }
                });
            }
        });
    }

    @Override
    public View createBodyView() {
        return inflate(R.layout.reading__reading_menu_view_txt, null);
    }
}
