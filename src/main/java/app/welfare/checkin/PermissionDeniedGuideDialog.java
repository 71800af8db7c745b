/*
 * Bottom-anchored dialog that explains a denied permission using the icon, text and permission
 * list from a PermissionGuideDescription, and runs the supplied action when the grant button is
 * tapped. Unless the description asks to skip checks, it dismisses itself once the permissions are
 * held. It checks this both when shown and when its own activity resumes, so permission granted
 * elsewhere closes it on return to that activity. It reports an exposure event on show and a click
 * on the grant button under a child tracking node.
 */
package app.welfare.checkin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.readerbase.R;

import app.analytics.stat.StatReporter;
import app.context.weak.ActivityChecks;
import app.core.scope.PageTrackNode;
import app.core.view.BackDismissView;
import app.util.PermissionUtils;

import java.util.Objects;

public final class PermissionDeniedGuideDialog extends BackDismissView {
    public PageTrackNode track;
    public final PermissionGuideDescription guideDescription;
    public final ImageView iconView;
    public final ThemeTextView descText;
    public final ThemeTextView grantButton;


    /**
     * @param context                           上下文对象
     * @param guideDescription                  权限提示dialog描述信息
     * @param onRequestPermissionClicked        用户点击开启按钮时执行
     */
    public PermissionDeniedGuideDialog(Context context,
                                       PermissionGuideDescription guideDescription,
                                       PageTrackNode trackNode,
                                       Runnable onRequestPermissionClicked) {
        super(context);
        this.guideDescription = guideDescription;

        // onShow reads the page name from this node's parent when it sends the exposure event.
        track = PageTrackNode.createChild(trackNode, "float_card_equipment_permission");

        setContentView(R.layout.general__permission_denied_guide_dialog);
        setGravity(Gravity.BOTTOM);
        setEnterAnimation(com.evlerio.common.R.anim.dkcommon__push_down_in);
        setExitAnimation(com.evlerio.common.R.anim.dkcommon__push_down_out);
        setTouchOutsideCancelable(true);
        setBackCancelable(true);
        iconView = findViewById(R.id.general__permission_denied_guide_dialog__icon);
        iconView.setImageDrawable(ContextCompat.getDrawable(context, guideDescription.getIconRes()));
        descText = findViewById(R.id.general__permission_denied_guide_dialog__desc);
        descText.setText(guideDescription.getDescription());
        grantButton = findViewById(R.id.general__permission_denied_guide_dialog__grant);
        // The action runs before the click is tracked. With skip checks on, the tap itself
        // dismisses the dialog; otherwise the dialog stays open until a later show or resume finds
        // the permissions granted.
        grantButton.setOnClickListener(view -> {
            onRequestPermissionClicked.run();
            track.click("permission_yes");
            if (guideDescription.shouldSkipCheck()) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Resume events from other activities are ignored; only the activity behind this dialog's
        // context triggers the check.
        if (!Objects.equals(activity, ActivityChecks.getActivity(getContext()))) {
            return;
        }

        if (!guideDescription.shouldSkipCheck() && PermissionUtils.hasPermissions(getContext(), guideDescription.getPermissions())) {
            dismiss();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        StatReporter.getInstance().sendEvent(new StatFloatCardExposureEvent(track.getParent().getPageName(),
                "float_card_equipment_permission"));

        if (!guideDescription.shouldSkipCheck() && PermissionUtils.hasPermissions(getContext(), guideDescription.getPermissions())) {
            dismiss();
        }
    }

    /**
     * getPermissions supplies the list checked for self-dismissal, and getIconRes must be a
     * drawable resource id because it is loaded through ContextCompat.getDrawable.
     */
    public interface PermissionGuideDescription {
        String[] getPermissions();

        int getIconRes();

        CharSequence getDescription();

        /**
         * 是否跳过[onShow]和[onActivityResumed]中的权限检查
         */
        boolean shouldSkipCheck();
    }
}
