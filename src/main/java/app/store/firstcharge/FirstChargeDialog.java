/*
 * Shows a centered, dimmed overlay offering a first top-up gift, with text that includes the
 * largest discount ratio from FirstChargeManager. The close button hides it. The buy button hides
 * it, opens a purchase activity by explicit component and records a click under a start_the_app
 * tracking node. Only these two buttons notify the dismiss listener.
 */
package app.store.firstcharge;

import android.content.ComponentName;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.store.R;

import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.core.view.Overlay;
import com.zalratec.util.launcher.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class FirstChargeDialog extends Overlay {

    public final ImageView backgroundImage;

    public final FeatureContextWrapper featureContext;
    public final DismissListener listener;
    /**
     * Child node of the caller's node. Its source is attached to the buy-button click record.
     */
    public PageTrackNode trackNode;

    public FirstChargeDialog(final FeatureContextWrapper context, PageTrackNode node, DismissListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(node, "node");

        this.featureContext = context;
        this.listener = listener;
        this.trackNode = PageTrackNode.createChild(node, "start_the_app");
        setContentLayoutRes(R.layout.store__first_charge_gift_dialog);
        setGravity(Gravity.CENTER);
        setDimAmount(0.8f);

        setEnterAnimationRes(R.anim.dkcommon__push_center_in);
        setExitAnimationRes(R.anim.dkcommon__push_center_out);
        setConsumeTouches(true);

        this.backgroundImage = (ImageView) findViewById(R.id.just_for_you_book_bg_pic);
        findViewById(R.id.just_for_you_book_bg_ic_close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.dialog_first_charge_click_button).setOnClickListener(this::onBuyClick);
        ((ThemeTextView) findViewById(R.id.dialog_up_to_ivouchers_name)).setText(featureContext.getResources().getString(
                R.string.general__reading_dialog_up_to_ivouchers_name, FirstChargeManager.INSTANCE.getMaxDiscountRatio()));
        ((ThemeTextView) findViewById(R.id.dialog_first_charge_slogan)).setText(featureContext.getResources().getString(
                R.string.general__reading_dialog_first_top_up));
    }

    private void onCloseClick(View v) {
        hide();
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    private void onBuyClick(View v) {
        hide();
        Intent intent = new Intent();
        // Launched by explicit package and class name, so that activity must be installed for the
        // launch to reach it.
        intent.setComponent(new ComponentName("com.mellador.globalreader",
                "com.mellador.globalreader.payment.MakePurchaseActivity"));
        ActivityLauncher.startActivity(getActivity(), intent);
        StatTracker.getInstance().recordClick("first_top_up_float_card_click", this.trackNode.getSource());
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    /**
     * Back hides the dialog and consumes the event, but unlike the buttons it does not call the
     * dismiss listener.
     */
    @Override
    public boolean onBackPressed() {
        hide();
        return true;
    }

    /**
     * Reports outside touches as handled. Unlike back, it makes no hide call here.
     */
    @Override // app.core.view.Overlay
    public boolean onTouchOutside() {
        return true;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
