package app.reader.curl;

import android.view.View;

import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;

/**
 * ClassName TxtMenuView
 * Description txt阅读菜单视图
 */
public class TxtMenuView extends ReadingBase {
    /**
     * Menu variant for txt reading.
     */
    public TxtMenuView(FeatureHost host) {
        super(host);
    }

    @Override
    public View createBodyView() {
        return inflate(R.layout.reading__reading_menu_view_txt, null);
    }
}
