/*
 * Shows a feedback screen with the user's id, a support email link and a button that re-checks
 * purchases. Refresh lazily builds one PurchaseController, starts it once, then calls pay; the
 * callback opens a result dialog on success or failure and shows a toast on cancel. The failure
 * dialog adds an underlined email link, and its OK button runs the check again. The controller
 * lives until onDestroy, and the companion functions hold the click logic with the activity passed
 * in.
 */
package com.mellador.globalreader.personal

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import account.AccountManager2
import account.UserHolder
import app.pay.reward.PurchaseController
import app.ui.widget.MessageToast
import app.util.LocaleUtils
import app.core.reader.page.callback.PayCallback
import com.evlerio.reader.DkEnv
import com.evlerio.reader.DkReaderEnv
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.general.TitleBar
import com.mellador.global.R
import f.d.a.dialog.FreeDialog
import f.d.a.dialog.TrackedActivity

class FeedbackActivity : TrackedActivity(), View.OnClickListener {

    private lateinit var mTitleBar: TitleBar

    /**
     * Counts taps on the payment-failed hint; onClick resets it to 0 only when it reaches 20.
     */
    private var clickCount = 0

    /**
     * Created on the first refresh and reused by later ones; set back to null in onDestroy.
     */
    private var transactionChecker: PurchaseController? = null

    /**
     * Used both in the mailto link and as the format argument of the refresh-failed text.
     */
    private val feedbackEmail: String = "support@feedback.example"

    override fun getPageName(): String {
        return "feedback_page"
    }

    companion object {

        fun onUserIdClick(activity: FeedbackActivity, userHolder: UserHolder, view: View) {
            // Overwrites whatever is on the clipboard with the user id, then confirms with a
            // toast.
            val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = userHolder.user.mUserId

            MessageToast.makeText(activity, activity.getString(R.string.personal__profile_user_id_copy_success), Toast.LENGTH_SHORT).show()
        }

        fun onEmailClick(activity: FeedbackActivity, view: View) {
            activity.sendEmail()
        }

        fun onRefreshClick(activity: FeedbackActivity, view: View) {
            activity.checkTransactions()
        }

        fun onEmailDialogClick(activity: FeedbackActivity, dialog: FreeDialog, view: View) {
            activity.sendEmail()
            dialog.dismiss()
        }

        /**
         * success is the result the dialog was built for: after a failure, OK retries the check
         * before dismissing, and after a success it only dismisses.
         */
        fun onRetryDialogClick(success: Boolean, activity: FeedbackActivity, dialog: FreeDialog, view: View) {
            if (!success) {
                activity.checkTransactions()
            }
            dialog.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.personal__feedback_activity)
        setStatusBarStyle(false)

        mTitleBar = findViewById<TitleBar>(R.id.title_bar)!!
        mTitleBar.setTitle(R.string.feedback)

        findViewById<View>(R.id.personal__feedback_refresh_payment_failed_hint)!!.setOnClickListener(this)

        findViewById<View>(R.id.personal__feedback_refresh_refresh)!!.setOnClickListener {
            onRefreshClick(
                this,
                it
            )
        }

        findViewById<ThemeTextView>(R.id.personal__feedback_refresh_feedback_email)!!.apply {
            setOnClickListener { onEmailClick(this@FeedbackActivity, it) }
            // Only these locales get the 36sp size; all other locales keep the size from the
            // layout.
            if (LocaleUtils.isIndonesianOrTagalog()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dkcommon__36sp))
            }
        }

        val user = findViewById<View>(R.id.personal__feedback_user)!!

        val tvUserId = findViewById<ThemeTextView>(R.id.personal__feedback_user_id)!!

        val userHolder = AccountManager2.getInstance().account.userInfoData

        // Without loaded user info the row is made INVISIBLE, not GONE, so it keeps its space in
        // the layout but has no click handler.
        userHolder?.let { holder ->
            tvUserId.text = holder.user.mUserId

            user.setOnClickListener { onUserIdClick(this, holder, it) }
        } ?: kotlin.run {
            user.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun checkTransactions() {
        // startPurchase runs only when the controller is first built; later refreshes go straight
        // to pay on the same instance.
        if (null == transactionChecker) {
            transactionChecker = PurchaseController(this)
            transactionChecker?.startPurchase()
        }

        val pageName = trackNode.pageName
        transactionChecker?.pay(pageName, object : PayCallback {
            override fun onSuccess() {
                showRefreshResult(true)
            }

            override fun onFailure(code: Int, message: String) {
                showRefreshResult(false)
            }

            // A cancel shows a toast instead of the result dialog.
            override fun onCancel() {
                MessageToast.makeText(this@FeedbackActivity, R.string.personal__check_no_transactions, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun sendEmail() {
        val intent = Intent()
        intent.action = Intent.ACTION_SENDTO
        intent.data = Uri.parse("mailto:$feedbackEmail")
        startActivity(intent)
    }

    private fun showRefreshResult(success: Boolean) {
        // Formats feedbackEmail into the string resource's placeholder.
        val failedText = String.format(resources.getString(R.string.personal__feedback_refresh_failed_do_next), feedbackEmail)

        val dialog = FreeDialog(this)
        dialog.setBackCancelable(true)
        dialog.setTitleResStyled(if (success) R.string.personal__feedback_refresh_success_title else R.string.personal__feedback_refresh_failed_title, true)
        dialog.setDesc(if (success) resources.getString(R.string.coins_arrived) else failedText)
        dialog.setOkTextRes(if (success) R.string.personal__feedback_refresh_success_got_it else R.string.personal__feedback_refresh_refresh)

        // Only the failure case sets the email link view and the close text.
        if (!success) {
            val v = LayoutInflater.from(this).inflate(R.layout.personal__feedback_activity__email_us, null)

            (v as ThemeTextView).paint.isUnderlineText = true
            // The link sends the email and then dismisses this same dialog.
            v.setOnClickListener { onEmailDialogClick(this, dialog, it) }

            dialog.setCustomView(v)
            dialog.setCancelTextRes(R.string.personal__feedback_refresh_failed_close)
        }
        // Taps outside never close the dialog, but back still does because setBackCancelable is true.
        dialog.setTouchOutsideCancelable(false)
        dialog.setOkListener { onRetryDialogClick(success, this, dialog, it) }
        dialog.adjustButtonLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference after unbindObservers means any later check would build a new
        // controller.
        if (null != transactionChecker) {
            transactionChecker?.unbindObservers()
            transactionChecker = null
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.personal__feedback_refresh_payment_failed_hint -> {
                // Every tap adds one. On the 20th, the value 2 is stored under this key in the
                // STORE private prefs, the count starts over and a toast appears. Taps from the
                // 21st onward begin a new cycle of 20.
                clickCount++
                if (20 == clickCount) {
                    DkReaderEnv.get().setPrefInt(
                        DkEnv.PrivatePref.STORE,
                        "server_config_key",
                        2
                    )
                    clickCount = 0

                    MessageToast.makeText(this, "Switched to Debug Server !!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
