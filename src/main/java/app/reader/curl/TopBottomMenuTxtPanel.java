/*
 * Top and bottom toolbars for the text reader. createContentView builds a TxtMenuView, keeps it in
 * menuView and wires its annotations button; getTopView and getBottomView read from that view, so
 * createContentView must run before either is called. The annotation list dialog receives the
 * panel host's selection.
 */
package app.reader.curl;

import android.view.View;

import com.evlerio.reader.ui.reading.AnnotationListDialog;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;
import app.util3.ui.ManagedStub;

/**
 * ClassName TopBottomMenuTxtPanel
 * Description txt中上下工具栏
 */
public class TopBottomMenuTxtPanel extends MenuPanelBase {
    /**
     * Assigned in createContentView; the toolbar getters read it.
     */
    public TxtMenuView menuView;

    public TopBottomMenuTxtPanel(FeatureHost host, ReadingPageView presenter, ReaderPanelHost panelHost) {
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
        menuView = new TxtMenuView(getContext());
        // The annotations button closes the menu and lists the book's highlights and notes.
        menuView.findViewById(R.id.reading__reading_menu_bottom_view__annotations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageView.hideMenu();
                // The dialog is created after hideMenu is called and is given the panel host's
                // current selection.
                new AnnotationListDialog(getContext(), panelHost.selection).show();
            }
        });
        return menuView;
    }
}
