package app.reader.curl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.context.weak.FeatureHost;
import app.util3.ui.ManagedStub;

/**
 * The reading menu laid over the page (tap the page centre): the menu view that a subclass
 * creates, over a frame that closes the menu when tapped outside the menu.
 */
public abstract class MenuPanelBase extends ManagedStub {
    public final ReadingPageView pageView;
    public final ReaderPanelHost panelHost;
    public final ManagedStub menu;

    public MenuPanelBase(FeatureHost host, ReadingPageView pageView, ReaderPanelHost panelHost) {
        super(host);
        this.pageView = pageView;
        this.panelHost = panelHost;
        FrameLayout frame = new FrameLayout(getContext());
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDetach();
            }
        });
        setContentView(frame);
        menu = createContentView();
        frame.addView(menu.getContentView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        addSubController(menu);
    }

    public abstract View getTopView();

    public abstract View getBottomView();

    public abstract ManagedStub createContentView();

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        activate(menu);
    }
}
