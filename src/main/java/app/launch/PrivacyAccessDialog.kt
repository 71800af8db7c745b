/*
 * Shows a bottom sheet asking the user to accept the privacy terms, with no dimming and no swipe
 * to close. Tapping agree dismisses the sheet and only then runs the given runnable. The body text
 * is a string resource filled with URLs from the store server config, rendered as HTML with
 * tappable links.
 */
package app.launch

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.core.view.BackDismissView
import app.net.request.StoreServerConfig
import com.mellador.global.R

class PrivacyAccessDialog(context: Context, runnable: Runnable) : BackDismissView(context) {
    init {
        setDimAmount(0.0f)
        setContentLayout(R.layout.splash__privacy_access_dialog)
        setGravity(Gravity.BOTTOM)
        setEnterAnimation(R.anim.dkcommon__push_down_in)
        setExitAnimation(R.anim.dkcommon__push_down_out)
        setSwipeAllowed(false)
        setBackCloseAllowed(true)
        findViewById<View>(R.id.splash__access_dialog__agree)!!.setOnClickListener {
            dismiss()
            runnable.run()
        }
        // The format takes three arguments: the privacy URL fills the first and third, and the
        // user agreement URL fills the second.
        val privacyContent = getContext().resources.getString(
            R.string.welcome__privacy_policy_description,
            StoreServerConfig.getInstance().privacyUrl(),
            StoreServerConfig.getInstance().userAgreementUrl(),
            StoreServerConfig.getInstance().privacyUrl()
        )
        val contentTv = findViewById<View>(R.id.splash__privacy_access_dialog_content_link) as TextView
        contentTv.text = Html.fromHtml(privacyContent)
        // LinkMovementMethod makes the anchors from the HTML respond to taps.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        contentTv.setLinkTextColor(-0xb56f1e)
    }
}
