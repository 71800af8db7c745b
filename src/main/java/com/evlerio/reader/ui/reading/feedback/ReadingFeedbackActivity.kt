/*
 * Lets a reader report a problem with the book they are reading: they pick a case from a list, may
 * add free text and an email address, and submit. onCreate wires up the list, the two text fields
 * and the submit button, then applyReadingTheme colors them and sets the button's first state. The
 * case index from the adapter and the comment text together decide whether the submit button is
 * enabled, and index 4 is the one case that needs text. onSubmitClick checks the input, builds a
 * description string and hands it to a WebSession whose onSessionTry calls FeedbackService; the
 * activity finishes right after opening the session.
 */
package com.evlerio.reader.ui.reading.feedback

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evlerio.core.app.AppWrapper
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.ui.general.TitleBar
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper
import com.evlerio.readerbase.R
import f.d.a.dialog.TrackedActivity
import app.context.weak.FeatureContextWrapper
import app.feedback.FeedbackService
import app.core.scope.StatTracker
import app.reader.curl.ChapterInfoFeature
import app.reader.curl.ReadingPageView
import app.ui.widget.MessageToast
import reader.overlay.CacheSettings

class ReadingFeedbackActivity : TrackedActivity(), View.OnClickListener, OnItemClickListener {
    
    private lateinit var contentView: View
    private lateinit var titleBar: TitleBar
    private lateinit var listView: RecyclerView
    private lateinit var caseAdapter: ReaderFeedbackCaseAdapter
    private lateinit var editView:AppCompatEditText
    private lateinit var submitButton: AppCompatButton
    private lateinit var emailView: AppCompatEditText
    private lateinit var scrollView: ScrollView
    private lateinit var helper: ReadingMenuThemeHelper
    /**
     * Looked up once, when the activity object is built. It is null when AppWrapper has no feature
     * context or that context lacks the feature, and onSessionTry then shows the failure toast
     * instead of submitting.
     */
    private val readingFeature = AppWrapper.getFeatureContext()?.let { app ->
        app.getFeature(ReadingPageView::class.java)
    }
    private val chapterFeature = AppWrapper.getFeatureContext()?.let { app ->
        app.getFeature(ChapterInfoFeature::class.java)
    }
    override fun getPageName(): String  = "feedback_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's decor supplies layout params only. The view is not attached here, because
        // setContentView attaches it.
        contentView  = LayoutInflater.from(this).inflate(R.layout.reading__reading_feedback_activity_layout,decorView,false)
        setContentView(contentView)
        listView = findViewById<RecyclerView>(R.id.reading__reading_feedback_list_view)!!
        titleBar = findViewById<TitleBar>(R.id.title_bar)!!.apply {
            setTitle(R.string.reeading__reading_feedback_dialog_title)
        }
        // The adapter gets the host context found by FeatureContextWrapper rather than this
        // activity. This activity is its item click listener, so onItemClick drives selection.
        caseAdapter = ReaderFeedbackCaseAdapter(
            FeatureContextWrapper.findHostContext(this),
            R.layout.reading__reading_feedback_item_holder,
        )
        caseAdapter.setOnItemClickListener(this)
        listView.setAdapter(caseAdapter)
        listView.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        submitButton  = findViewById<AppCompatButton>(R.id.reading__reading_feedback_button_submit)!!.apply {
            setOnClickListener { onSubmitClick() }
        }
        emailView= findViewById<AppCompatEditText>(R.id.reading__reading_email_edit_text)!!
        editView = findViewById<AppCompatEditText>(R.id.reading__reading_feedback_edit_text)!!.apply {
            addTextChangedListener(object : TextWatcher {
                // Holds the latest text that fitted within maxLines; it starts empty, matching an
                // empty editor.
                private var lastValidText = "" 
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                } 
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    // Reverts to the last text that fit within maxLines
                    if (editView.lineCount > editView.maxLines) {
                        s?.toString() ?: ""
                        editView.setText(lastValidText)
                        editView.setSelection(lastValidText.length)
                    } else {
                        lastValidText = s?.toString() ?: ""
                    }
                    // Keeps the button enabled for any non-empty text, and for empty text unless
                    // case 4 is selected. onSubmitClick separately rejects a submit with no case
                    // selected.
                    if (lastValidText.isNotEmpty() || caseAdapter.getSelectedIndex() != 4) {
                        submitButton.alpha = 1f
                        submitButton.isEnabled = true
                    } else {
                        submitButton.alpha = 0.4f
                        submitButton.isEnabled = false
                    }
                }
            })
        }

            scrollView = findViewById<ScrollView>(R.id.reading__reading_feedback_scroll_view)!!
        // The helper must exist before applyReadingTheme, which reads every themed color from it.
        // All views above must also be assigned by then, since reading an unassigned lateinit
        // field throws.
        helper = ReadingMenuThemeHelper(FeatureContextWrapper(this))
        applyReadingTheme()
    }

    override fun onClick(v: View?) {
    }

    /**
     * The adapter is updated before updateSubmitButton so the button reflects the newly selected
     * case. The keyboard is hidden so the list and button stay visible after a tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        editView.isEnabled = true
        caseAdapter.selectCase(position)
        hideKeyboard()
        updateSubmitButton()
    }

    private fun hideKeyboard() {
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Index -1 means no case is selected and always disables the button. Example: case 4 with
     * empty text gives alpha 0.4 and disabled, while case 2 with empty text gives alpha 1 and
     * enabled.
     */
    private fun updateSubmitButton() {
        if(caseAdapter.getSelectedIndex() == -1){
            submitButton.alpha  = 0.4f
            submitButton.isEnabled = false
        }else {
            when (caseAdapter.getSelectedIndex()) {
                4 -> {
                    if (editView.text.toString().isEmpty()) {
                        submitButton.alpha = 0.4f
                        submitButton.isEnabled = false
                    }else{
                        submitButton.alpha = 1f
                        submitButton.isEnabled = true
                    }
                }
                else -> {
                    submitButton.alpha = 1f
                    submitButton.isEnabled = true
                }
            }
        }
    }

    private fun applyReadingTheme() {
        contentView.setBackgroundColor(helper.getThemedColor( R.color.dkcommon__reading_menu_view_bottom ))
        titleBar.setBackDrawable(helper.getThemedResId(R.drawable.reading__back))
        titleBar.setTitleColor(helper.getThemedColor(R.color.dkcommon__reading_primary_color ))
        editView.apply {
            setTextColor(helper.getThemedColor(R.color.dkcommon__reading_primary_color ))
            setHintTextColor(helper.getThemedColor(R.color.dkcommon__reading_third_color ))
            setBackgroundColor(helper.getThemedColor(R.color.dkcommon__feed_back_editor_color ))
        }
        emailView.apply{
            setTextColor(helper.getThemedColor(R.color.dkcommon__reading_primary_color ))
            setHintTextColor(helper.getThemedColor(R.color.dkcommon__reading_third_color ))
            setBackgroundColor(helper.getThemedColor(R.color.dkcommon__feed_back_editor_color ))
        }
        // Sets the initial button state once the views are themed. If the adapter reports -1
        // because nothing is selected yet, this is the dimmed, disabled state.
        updateSubmitButton()
    }

    private fun onSubmitClick() {
        // The click is tracked before any validation, so rejected submits are counted too.
        StatTracker.getInstance().sendEvent(StatEvent("feedback_click"))
        if(caseAdapter.getSelectedIndex() == - 1 ){
            MessageToast.makeText(
                this,
                getString(R.string.reeading__reading_feedback_dialog_input_empty_toast),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val email = emailView.text.toString();
        // An empty email is allowed; only a non-empty one must match the platform email pattern.
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            MessageToast.makeText(
                this,
                getString(R.string.reading__reading_feedback_dialog_email_error_toast),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Examples: case 2 with text "typo" gives "2 with comments: typo", and case 1 with no text
        // gives "1". Case 4 with no text shows the empty-input toast and returns without sending.
        val description =
            if (editView.text.toString().isNotEmpty()) {
                "${caseAdapter.getSelectedIndex()} with comments: ${editView.text}"
            } else if (caseAdapter.getSelectedIndex() == 4) {
                    if (editView.text.toString().isEmpty()) {
                        MessageToast.makeText(
                            this,
                            getString(R.string.reeading__reading_feedback_dialog_input_empty_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        editView.text.toString()
                    }
                } else {
            caseAdapter.getSelectedIndex().toString()
            }

        // The session is built from the shared CacheSettings config.
        val options = CacheSettings.config
        val session = object : WebSession(options){
            // Filled by onSessionTry with the service's reply. It stays empty when submit never
            // ran, which leads to the failure toast.
            private var mResult = "";
            // Both outcome callbacks pick the toast by mResult alone, so the message depends on
            // whether the reply is exactly "true", not on which callback runs. Only that success
            // path sends the feedback_uploading event.
            override fun onSessionFailed() {
                if ("true" == mResult) {
                    MessageToast.makeText(
                        this@ReadingFeedbackActivity,
                        getString(R.string.reeading__reading_feedback_dialog_input_submit_success_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    StatTracker.getInstance()
                        .sendEvent(StatEvent("feedback_uploading"))
                } else {
                    MessageToast.makeText(
                        this@ReadingFeedbackActivity,
                        getString(R.string.reeading__reading_feedback_dialog_input_submit_failed_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onSessionSucceeded() {
                if ("true" == mResult) {
                    MessageToast.makeText(
                        this@ReadingFeedbackActivity,
                        getString(R.string.reeading__reading_feedback_dialog_input_submit_success_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    StatTracker.getInstance()
                        .sendEvent(StatEvent("feedback_uploading"))
                } else {
                    MessageToast.makeText(
                        this@ReadingFeedbackActivity,
                        getString(R.string.reeading__reading_feedback_dialog_input_submit_failed_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            // The elvis branch runs when either feature is null: the inner let yields null only if
            // chapterFeature is null, and the outer one only if readingFeature is null. Otherwise
            // it submits the book id, the book name, the current chapter id, the description and
            // the email, which may be empty.
            override fun onSessionTry() {
                readingFeature?.let { feature ->
                    chapterFeature?.let { chapterFeature ->
                        mResult = FeedbackService(this)
                            .submit(
                                feature.readingBook.bookUuid,
                                feature.readingBook.bookName,
                                chapterFeature.getCurrentChapterId(),
                                description,
                                email)
                    }
                }?:run {
                    MessageToast.makeText(
                        this@ReadingFeedbackActivity,
                        getString(R.string.reeading__reading_feedback_dialog_input_submit_failed_toast),
                        Toast.LENGTH_SHORT
                    ).show()

                }

            }

        }
        // The retry count is set before open. finish then closes the screen right away without
        // waiting for the result, and the callbacks' toasts still use this activity as their
        // context.
        session.setRetryCount(2)
        session.open()
        finish()

    }
}
