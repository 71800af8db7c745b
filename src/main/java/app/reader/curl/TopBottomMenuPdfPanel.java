/*
 * Top and bottom toolbars for the paged PDF reader. createContentView builds a PdfFlowModeMenuView
 * and keeps it in menuView, and the top and bottom views are read from it, so getTopView and
 * getBottomView need createContentView to have run first.
 */
package app.reader.curl;

import android.view.View;

import app.context.weak.FeatureHost;
import app.util3.ui.ManagedStub;

/**
 * ClassName TopBottomMenuPdfPanel
 * Description 分页阅读中上下工具栏
 */
public class TopBottomMenuPdfPanel extends MenuPanelBase {

    /**
     * Null until createContentView assigns it.
     */
    public PdfFlowModeMenuView menuView;

    public TopBottomMenuPdfPanel(FeatureHost host, ReadingPageView presenter, ReaderPanelHost panelHost) {
        super(host, presenter, panelHost);
    }

    @Override
    public View getTopView() {
        return menuView.getTopView();
    }

    @Override
    public View getBottomView() {
        return menuView.getBottomView();
    }

    @Override
    public ManagedStub createContentView() {
        return (menuView = new PdfFlowModeMenuView(getContext()));
    }
}
