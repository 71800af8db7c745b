/*
 * Bottom reading menu for PDF pages, with a flow-mode button and a row of further options. The
 * constructor wires the button so that a tap dismisses the menu and then sets text selection on
 * the reading view to the opposite of whether it shows the cover page. Each prepare and each
 * activation recompute the button's visibility from the environment switch and flowEntryHidden.
 * Activation also swaps the button icon and shows or hides the options row according to cover
 * state.
 */
package app.reader.curl;

import android.view.View;
import android.widget.ImageView;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;

public class PdfFlowModeMenuView extends ReadingBase {
    public final ReadingPageView feature;
    public final ImageView flowModeButton;
    /** The row of the other options, hidden on the cover page. */
    public final View extraOptionsView;
    /** Hides the flow-mode button where the book has no flow mode. */
    public boolean flowEntryHidden = false;

    public PdfFlowModeMenuView(FeatureHost host) {
        super(host);
        feature = host.getFeature(ReadingPageView.class);
        flowModeButton = (ImageView) findViewById(R.id.reading__reading_menu_bottom_view__enter_flow_mode);
        extraOptionsView = findViewById(R.id.reading__reading_menu_bottom_view__more);
        flowModeButton.setOnClickListener(v -> {
            // The click is recorded before the menu is dismissed.
            clickTracker.click("fix_mode");
            dismissAndRun(() -> {
                feature.setTextSelectable(!feature.isCoverPage());
            });
        });
    }

    @Override
    public boolean onPrepare() {
        boolean result = super.onPrepare();
        updateFlowButtonVisibility();
        return result;
    }

    @Override
    public View createBodyView() {
        return inflate(R.layout.reading__reading_menu_view_pdf, null);
    }

    @Override
    public void onActive(boolean forward) {
        super.onActive(forward);
        updateFlowButtonVisibility();
        // On the cover page the enter icon shows and the options row is hidden; on any other page
        // the quit icon shows and the row is visible.
        if(feature.isCoverPage()){
            extraOptionsView.setVisibility(View.GONE);
            flowModeButton.setImageResource(new ReadingMenuThemeHelper(getContext()).getThemedResId(R.drawable.reading__reading_menu_bottom_view__enter_flow_mode));
        }else{
            extraOptionsView.setVisibility(View.VISIBLE);
            flowModeButton.setImageResource(new ReadingMenuThemeHelper(getContext()).getThemedResId(R.drawable.reading__reading_menu_bottom_view__quit_flow_mode));
        }


    }

    public final void updateFlowButtonVisibility() {
        // The environment switch takes priority over flowEntryHidden. Both hide the button with
        // INVISIBLE rather than GONE, so the button keeps its layout space.
        if (DkEnv.get().disablePdfFlowMode()) {
            flowModeButton.setVisibility(View.INVISIBLE);
        } else if(flowEntryHidden){
            flowModeButton.setVisibility(View.INVISIBLE);
        }else{
            flowModeButton.setVisibility(View.VISIBLE);
        }
    }
}
