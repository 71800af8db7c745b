/*
 * Builds and wires up one settings panel of a reading menu inside a RecyclerView item, covering
 * screen brightness, font size, font face, background theme and line spacing. All views are looked
 * up and configured once, when the holder is constructed, and every control writes straight into
 * the reading feature and its preferences. Brightness and font size use BubbleSeekBar listeners
 * that map bar progress onto the feature's values, while theme swatches are added later in a
 * pre-draw callback that also runs refreshSelection to sync the brightness bar and the highlighted
 * swatch. Most interactions, and the binding itself, send analytics events through StatReporter
 * and click tracking through pageTrackNode.
 */
package reader.menu.settings

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.stat.StatReporter
import app.context.weak.FeatureContextWrapper
import app.core.scope.PageTrackNode
import app.core.view.ViewUtils
import app.reader.curl.ReadingBase
import app.reader.curl.ReadingPageView
import app.reader.curl.ThemeColorSwatch
import app.util.LocaleUtils
import com.evlerio.core.app.BrightnessMode
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.reading.BubbleSeekBar
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper
import com.evlerio.reader.ui.reading.ReadingTheme
import com.evlerio.reader.ui.reading.TypesettingStyle
import com.evlerio.readerbase.R
import kotlin.math.roundToInt

/**
 * Holds the settings row view; readingBase is used only to refresh the page after a theme change,
 * and pageTrackNode receives click tracking for buttons, bars and swatches.
 */
class ReadingSettingsHolder(
    itemView: View,
    private val context: FeatureContextWrapper,
    private val readingBase: ReadingBase,
    private val pageTrackNode: PageTrackNode
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Reading feature looked up from the context; every control reads and writes its brightness,
     * font, theme and typesetting state.
     */
    private val feature = context.getFeature(ReadingPageView::class.java)
    /**
     * Order matters: swatch i in themeBar is built from themes[i], and refreshSelection pairs
     * child i with themes[i] again, so this array and the bar's children must stay the same length
     * and order.
     */
    private val themes = arrayOf(
        ReadingTheme.NAVY_BLUE_THEME0,
        ReadingTheme.NAVY_BLUE_THEME1,
        ReadingTheme.NAVY_BLUE_THEME2,
        ReadingTheme.NAVY_BLUE_THEME3,
        ReadingTheme.NAVY_BLUE_THEME4
    )
    private val themeHelper = ReadingMenuThemeHelper(context)

    /**
     * The required views below use !!, so a layout missing any of these ids throws at
     * construction; the optional titles and texts further down use ?. and are skipped when absent.
     */
    private val brightnessBar: BubbleSeekBar =
        itemView.findViewById<BubbleSeekBar>(R.id.reading__settings_bubble_seekbar_bright_bar)!!
    private val themeBar: LinearLayout =
        itemView.findViewById<LinearLayout>(R.id.reading__reading_settings_option_theme_bar)!!
    private val fontStyleSwitch: ThemeTextView =
        itemView.findViewById<ThemeTextView>(R.id.reading__settings_button_font_style_switch)!!
    private val fontSizeBar: BubbleSeekBar =
        itemView.findViewById<BubbleSeekBar>(R.id.reading__settings_seekbar_font_tune_bar)!!
    private val looseSpaceButton: AppCompatImageView =
        itemView.findViewById<AppCompatImageView>(R.id.reading__settings_line_spacing_loose)!!
    private val normalSpaceButton: AppCompatImageView =
        itemView.findViewById<AppCompatImageView>(R.id.reading__settings_line_spacing_normal)!!
    private val tightSpaceButton: AppCompatImageView =
        itemView.findViewById<AppCompatImageView>(R.id.reading__settings_line_spacing_tight)!!
    private val autoBrightnessButton: AppCompatImageView =
        itemView.findViewById<AppCompatImageView>(R.id.reading__settings_auto_brightness_radio_button)!!

    init {
        // Everything is configured once per holder here; the brightness bar's progress is not set
        // until refreshSelection first runs inside the pre-draw callback in bindViews.
        bindViews()
    }

    /**
     * Syncs the brightness bar and the theme swatches with the feature; called once after the
     * swatches are added and again after each swatch click.
     */
    private fun refreshSelection() {

        //brightness update at first
        brightnessBar.isTouchable = feature.screenBrightnessMode != BrightnessMode.MANUAL
        val range = feature.screenBrightnessRange
        // Maps brightness to a 0 to 1000 scale relative to the feature's range; for a range of 0.1
        // to 1.0 and brightness 0.55, percentage is 0.45 / 0.9 = 0.5 and progress becomes 500.
        val percentage = (feature.screenBrightness - range[0]) / (range[1] - range[0])
        brightnessBar.progress = (1000f * percentage).roundToInt()

        //theme update
        val theme = feature.readingPrefs.currentTheme()
        val inNight = feature.inNightMode()
        for (i in 0 until themeBar.childCount) {
            // A swatch is selected only when its theme is the current one and night mode is off,
            // so in night mode no swatch is highlighted.
            themeBar.getChildAt(i).isSelected = this.themes[i] == theme && !inNight
            (themeBar.getChildAt(i) as ThemeColorSwatch).setSelectedBorder(themeHelper.resId(R.drawable.reading__reading_setting_theme_btn_shape_outer))
        }
    }

    /**
     * Configures every section in turn: background, brightness, font size, font face, theme
     * swatches and line spacing, and sends the initial-state analytics events.
     */
    private fun bindViews() {
        itemView.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_dialog_bg))

        //brightness
        val isFollowingSystem = feature.screenBrightnessMode == BrightnessMode.SYSTEM
        // Sent on every bind with the current state, not only when the user changes it.
        reportFollowSystemChange(isFollowingSystem)
        if (isFollowingSystem) {
            autoBrightnessButton.setImageResource(R.drawable.reading_reading_setting_brightness_toggle_auto)
        } else {
            autoBrightnessButton.setImageResource(themeHelper.resId(R.drawable.reading_reading_setting_brightness_toggle_manual))
        }
        // Toggles between SYSTEM and MANUAL: SYSTEM goes to MANUAL, and any other mode goes to
        // SYSTEM; the reported value is the new state, hence the negation.
        val sysBrightnessCheckListener = View.OnClickListener { _ ->
            val followSystem = feature.screenBrightnessMode == BrightnessMode.SYSTEM
            reportFollowSystemChange(!followSystem)
            if (followSystem) {
                autoBrightnessButton.setImageResource(themeHelper.resId(R.drawable.reading_reading_setting_brightness_toggle_manual))
                feature.screenBrightnessMode = BrightnessMode.MANUAL
            } else {
                autoBrightnessButton.setImageResource(R.drawable.reading_reading_setting_brightness_toggle_auto)
                feature.screenBrightnessMode = BrightnessMode.SYSTEM
            }
        }
        autoBrightnessButton.setOnClickListener(sysBrightnessCheckListener)
        // The caption beside the toggle shares the same listener, so tapping either one flips the
        // mode.
        itemView.findViewById<ThemeTextView>(R.id.reading__settings_auto_brightness_switch_text)
            ?.also {
                it.setOnClickListener(sysBrightnessCheckListener)
                it.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
                if (LocaleUtils.isIndonesianOrTagalog()) it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.resources.getDimension(R.dimen.dkcommon__20sp)
                )
            }
        itemView.findViewById<ThemeTextView>(R.id.reading__settings_title_brightness)
            ?.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
        itemView.findViewById<View>(R.id.reading__settings_bubble_seekbar_brightness)
            ?.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_button_gray_bg))

        // Brightness bar progress is treated as 0 to 1000 and mapped linearly onto the feature's
        // brightness range.
        brightnessBar.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onStartTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
                    // touching the bar switches brightness to manual mode
                    if (feature.screenBrightnessMode != BrightnessMode.MANUAL) {
                        feature.screenBrightnessMode = BrightnessMode.MANUAL
                        autoBrightnessButton.setImageResource(themeHelper.resId(R.drawable.reading_reading_setting_brightness_toggle_manual))
                    }
                }

                // Only user drags change brightness, so programmatic progress updates such as the
                // one in refreshSelection do not write back into the feature.
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        actUpdateBrightness(progress)
                    }
                }

                override fun onStopTrackingTouch(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // Inverse of the mapping in refreshSelection: with range 0.1 to 1.0, progress 250
                // gives 0.1 + 0.9 * 0.25 = 0.325.
                private fun actUpdateBrightness(progress: Int) {
                    val range = feature.screenBrightnessRange
                    feature.screenBrightness =
                        range[0] + (range[1] - range[0]) * (progress / 1000f)
                    autoBrightnessButton.setImageResource(themeHelper.resId(R.drawable.reading_reading_setting_brightness_toggle_manual))
                }

                override fun onIncrease() {
                    // Steps by a tenth of the scale and clamps at 1000, so from 950 the target is
                    // 1050, clamped to 1000.
                    var finalIntProgress = brightnessBar.progress + 100
                    if (finalIntProgress > 1000) finalIntProgress = 1000
                    actUpdateBrightness(finalIntProgress)

                    // report
                    fun reportBrightnessChange(intProgress: Int) {
                        pageTrackNode.click("brightness_value")
                        val event = StatEvent("brightness_adjustment")
                        event.addEventParam("brightness_number", intProgress)
                        StatReporter.getInstance().sendEvent(event)
                    }

                    reportBrightnessChange(finalIntProgress)
                    // The bar is moved only after brightness is applied and reported, and this
                    // assignment happens in code rather than from a drag.
                    brightnessBar.progress = finalIntProgress
                }
                override fun onDecrease() {
                    // Same step downward, clamped at 0: from 40 the target is -60, clamped to 0.
                    var finalIntProgress = brightnessBar.progress - 100
                    if (finalIntProgress < 0) finalIntProgress = 0
                    actUpdateBrightness(finalIntProgress)

                    // report
                    fun reportBrightnessChange(intProgress: Int) {
                        pageTrackNode.click("brightness_value")
                        val event = StatEvent("brightness_adjustment")
                        event.addEventParam("brightness_number", intProgress)
                        StatReporter.getInstance().sendEvent(event)
                    }

                    reportBrightnessChange(finalIntProgress)
                    brightnessBar.progress = finalIntProgress
                }

                override fun onActionUp(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // report
                    fun reportBrightnessChange(newProgress: Int) {
                        pageTrackNode.click("brightness_value")
                        val event = StatEvent("brightness_adjustment")
                        event.addEventParam("brightness_number", newProgress)
                        StatReporter.getInstance().sendEvent(event)
                    }
                    // Reports the raw bar progress on the 0 to 1000 scale, not the mapped
                    // brightness value.
                    reportBrightnessChange(progress)
                }
            }
        // Bar colors and end icons come from themeHelper, so they follow the current menu theme.
        brightnessBar.also {
            it.setPersistInitProgressMarkColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_mark_color))
            it.setTrackColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_mark_color))
            it.setSecondTrackColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_second_color))
            it.setThumbColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_thumb_color))
            it.setDrawableStart(context.resources.getDrawable(themeHelper.resId(R.drawable.reading__reading_menu_brightness_bar_start_image)))
            it.setDrawableEnd(context.resources.getDrawable(themeHelper.resId(R.drawable.reading__reading_menu_brightness_bar_end_image)))
        }

        //font
        // font tuning
        val settings = feature.readingPrefs
        val fontSize = settings.currentFontSize()
        val fontSizes = settings.fontSizes()
        // The bar's progress is an index into fontSizes, not a size; if the current size is not in
        // the list, indexOf returns -1 and that is what the bar receives.
        val pos = fontSizes.indexOf(fontSize)
        val max = fontSizes.size - 1

        // The bar spans indexes 0 to max; with 10 sizes, max is 9.
        fontSizeBar.setRange(0f, max.toFloat(), 6)
        fontSizeBar.setProgress(pos)
        fontSizeBar.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // As with brightness, only user drags apply a new size.
                    if (fromUser) {
                        actUpdateFontSize(progress)
                    }
                }

                override fun onIncrease() {
                    // Buttons move two entries at a time and clamp at the last index: with max 9,
                    // from 8 the target is 10, clamped to 9.
                    var finalIntProgress = fontSizeBar.progress + 2
                    if (finalIntProgress > max) finalIntProgress = max
                    actUpdateFontSize(finalIntProgress)

                    // report
                    fun reportFontSizeChange(progress: Int) {
                        pageTrackNode.click("word_size_button")
                        val event = StatEvent("font_size_adjustment")
                        // The reported font_size is the list index, not the point size.
                        event.addEventParam("font_size", progress)
                        StatReporter.getInstance().sendEvent(event)
                    }

                    reportFontSizeChange(finalIntProgress)
                    fontSizeBar.progress = finalIntProgress
                }

                override fun onDecrease() {
                    // Two entries down, clamped at index 0: from 1 the target is -1, clamped to 0.
                    var finalIntProgress = fontSizeBar.progress - 2
                    if (finalIntProgress < 0) finalIntProgress = 0
                    actUpdateFontSize(finalIntProgress)

                    // report
                    fun reportFontSizeChange(progress: Int) {
                        pageTrackNode.click("word_size_button")
                        val event = StatEvent("font_size_adjustment")
                        event.addEventParam("font_size", progress)
                        StatReporter.getInstance().sendEvent(event)
                    }

                    reportFontSizeChange(finalIntProgress)
                    fontSizeBar.progress = finalIntProgress
                }

                private fun actUpdateFontSize(progress: Int) {
                    // Out-of-range indexes are ignored, so neither the size nor the thumb text
                    // changes for them.
                    if (progress >= 0 && progress < fontSizes.size) {
                        val size: Int = fontSizes[progress]
                        feature.setFontSize(size)
                        // The thumb shows the actual size taken from the list, while the bar
                        // position stays an index.
                        fontSizeBar.setThumbText(size.toString())
                    }
                }

                override fun onActionUp(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // report
                    fun reportFontSizeChange(fontSize: Int) {
                        pageTrackNode.click("word_size_button")
                        val event = StatEvent("font_size_adjustment")
                        event.addEventParam("font_size", fontSize)
                        StatReporter.getInstance().sendEvent(event)
                    }
                    // Reports the index at which the drag ended.
                    reportFontSizeChange(progress)
                }
            }
        itemView.findViewById<ThemeTextView>(R.id.reading__settings_title_font_style)
            ?.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
        // The label starts with the stored font name and is updated later only by the font
        // dialog's callback.
        fontStyleSwitch.text = settings.fontName()
        fontStyleSwitch.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_button_gray_bg))
        fontStyleSwitch.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
        fontStyleSwitch.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            themeHelper.resId(R.drawable.reading__reading_menu_options_arrow),
            0
        )
        fontStyleSwitch.setOnClickListener {
            pageTrackNode.click("font_button")
            showFontPicker()
        }

        // send font style report here
        fun reportFontStyleChange(fontName: String) {
            val event = StatEvent("font_style_adjustment")
            event.addEventParam("font_name", fontName)
            StatReporter.getInstance().sendEvent(event)
        }
        // Sent on every bind with the current font name, even when nothing has changed.
        reportFontStyleChange(feature.readingPrefs.fontName())

        itemView.findViewById<ThemeTextView>(R.id.reading__settings_title_font)
            ?.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
        itemView.findViewById<View>(R.id.reading__settings_bubble_seekbar_font_tune)
            ?.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_button_gray_bg))

        fontSizeBar.apply {
            setPersistInitProgressMarkColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_mark_color))
            setTrackColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_mark_color))
            setSecondTrackColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_second_color))
            setThumbColor(themeHelper.getThemedColor(R.color.dkcommon__reading_progress_thumb_color))
            setDrawableStart(context.resources.getDrawable(themeHelper.resId(R.drawable.reading__reading_options_font_bar_start)))
            setDrawableEnd(context.resources.getDrawable(themeHelper.resId(R.drawable.reading__reading_options_font_bar_end)))
        }

        //theme
        itemView.findViewById<ThemeTextView>(R.id.reading__settings_title_theme)
            ?.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
        // createThemeView reads themeBar.width to size margins, so the swatches are added inside
        // this callback and refreshSelection runs once they exist.
        ViewUtils.postOnPreDraw(themeBar) {
            for (i in themes.indices) {
                themeBar.addView(createThemeView(i))
            }
            refreshSelection()
            false
        }

        //space
        itemView.findViewById<ThemeTextView>(R.id.reading__settings_title_row_space)
            ?.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color))
        // All three spacing buttons get the same highlight background; only their alpha marks the
        // chosen one.
        normalSpaceButton.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_button_highlight_bg))
        normalSpaceButton.setImageResource(themeHelper.resId(R.drawable.reading__reading_settings_line_spacing_normal_light))
        looseSpaceButton.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_button_highlight_bg))
        looseSpaceButton.setImageResource(themeHelper.resId(R.drawable.reading__reading_settings_line_spacing_loose_light))
        tightSpaceButton.setBackgroundResource(themeHelper.resId(R.drawable.reading__reading_settings_button_highlight_bg))
        tightSpaceButton.setImageResource(themeHelper.resId(R.drawable.reading__reading_settings_line_spacing_narrow_light))

        val typesettingStyle = feature.readingPrefs.typesettingStyle()
        // Any style other than LOOSE or TIGHT shows the normal button as chosen.
        if (typesettingStyle == TypesettingStyle.LOOSE) {
            looseSpaceButton.alpha = 1f
            normalSpaceButton.alpha = 0.5f
            tightSpaceButton.alpha = 0.5f
        } else if (typesettingStyle == TypesettingStyle.TIGHT) {
            tightSpaceButton.alpha = 1f
            looseSpaceButton.alpha = 0.5f
            normalSpaceButton.alpha = 0.5f
        } else {
            normalSpaceButton.alpha = 1f
            looseSpaceButton.alpha = 0.5f
            tightSpaceButton.alpha = 0.5f
        }

        // Each spacing button stores the style, persists it with save(), lays the pages out with it
        // and stops auto scroll.
        // The full alpha marks the chosen button and the other two are dimmed to 0.5.
        looseSpaceButton.setOnClickListener {
            feature.hasPageAt(1, 0)
            feature.readingPrefs.setTypesettingStyle(TypesettingStyle.LOOSE)
            feature.readingPrefs.save()
            feature.relayoutPages()
            feature.stopAutoScroll()
            looseSpaceButton.alpha = 1f
            normalSpaceButton.alpha = 0.5f
            tightSpaceButton.alpha = 0.5f
            // report
            reportSpaceAdjustment(TypesettingStyle.LOOSE.name)
        }
        normalSpaceButton.setOnClickListener {
            feature.hasPageAt(1, 0)
            feature.readingPrefs.setTypesettingStyle(TypesettingStyle.NORMAL)
            feature.readingPrefs.save()
            feature.relayoutPages()
            feature.stopAutoScroll()
            normalSpaceButton.alpha = 1f
            looseSpaceButton.alpha = 0.5f
            tightSpaceButton.alpha = 0.5f
            // report
            reportSpaceAdjustment(TypesettingStyle.NORMAL.name)
        }
        tightSpaceButton.setOnClickListener {
            feature.hasPageAt(1, 0)
            feature.readingPrefs.setTypesettingStyle(TypesettingStyle.TIGHT)
            feature.readingPrefs.save()
            feature.relayoutPages()
            feature.stopAutoScroll()
            tightSpaceButton.alpha = 1f
            looseSpaceButton.alpha = 0.5f
            normalSpaceButton.alpha = 0.5f
            // report
            reportSpaceAdjustment(TypesettingStyle.TIGHT.name)
        }
        // Reports the current spacing on every bind, in addition to the reports sent on clicks.
        reportSpaceAdjustment(feature.readingPrefs.typesettingStyle().name)
    }

    // report
    private fun reportSpaceAdjustment(lineSpace: String) {
        val event = StatEvent("space_adjustment")
        event.addEventParam("space_value", lineSpace)
        StatReporter.getInstance().sendEvent(event)
    }

    /**
     * Sends whether brightness follows the system; bindViews calls it with the current state and
     * the toggle listener with the new one.
     */
    private fun reportFollowSystemChange(isFollowSystem: Boolean) {
        val event = StatEvent("follow_system_adjustment")
        event.addEventParam("whether_open", isFollowSystem)
        StatReporter.getInstance().sendEvent(event)
    }

    /**
     * Builds the swatch for themes[index], laid out with weight 1 and a right margin computed from
     * the bar width, and wires its click to switch themes.
     */
    private fun createThemeView(index: Int): View {
        val prefs = feature.readingPrefs
        // A custom background color, when the preferences enable one for this theme, takes
        // priority over the theme's default background color.
        val view = if (prefs.useCustomBackgroundColor(themes[index])) {
            ThemeColorSwatch(
                context,
                prefs.getCustomBackgroundColor(themes[index]),
                themeHelper.resId(R.drawable.reading__reading_setting_theme_btn_shape_outer)
            )
        } else {
            ThemeColorSwatch(
                context,
                prefs.getBackgroundColor(themes[index]),
                themeHelper.resId(R.drawable.reading__reading_setting_theme_btn_shape_outer)
            )
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        // Splits the bar width left over after five fixed-width swatches evenly across them: with
        // a width of 1080 and a swatch dimension of 159, (1080 - 795) / 5.0 gives 57 px; a bar
        // narrower than 795 gives a negative margin.
        params.rightMargin =
            (((themeBar.width - context.resources
                .getDimensionPixelOffset(R.dimen.dkcommon__159px) * themes.size) /
                    (themes.size.toFloat() * 1f)).toInt())
        view.layoutParams = params

        view.setOnClickListener {
            // report here
            fun reportClickThemeChange(position: Int) {
                pageTrackNode.click("background_$position")
            }
            // Click tracking uses 1-based positions, so the first swatch reports background_1.
            reportClickThemeChange(index + 1)

            feature.hasPageAt(1, 0)
            // Applies the theme, redraws the page, then re-syncs the highlight so the tapped
            // swatch becomes selected unless night mode is on.
            feature.setReadingTheme(themes[index])
            readingBase.refreshPage()
            refreshSelection()
            val eventCat = HashMap<String, String>()
            eventCat["te"] = themes[index].name

            // report here
            fun reportBgColorChange(bgColor: String) {
                val event = StatEvent("background_color_adjustment")
                event.addEventParam("background_color", bgColor)
                StatReporter.getInstance().sendEvent(event)
            }
            // Reports the theme's enum name as the background color value.
            reportBgColorChange(themes[index].name)

        }
        // Every swatch gets the same accessibility description.
        view.contentDescription =
            context.resources.getString(R.string.reading__reading_options_view__change_theme)

        return view

    }

    /**
     * The dialog cannot be dismissed by cancel; its callback here only updates the label, using
     * the default font string when the name is null.
     */
    private fun showFontPicker() {
        CustomFontDialog(
            context,
            pageTrackNode,
            object : AnimSelectListener {
                override fun onAnimSelected(fontName: String?) {
                    fontStyleSwitch.text = fontName ?: context.getString(R.string.reading__reading_menu_view__default_font)
                }
            }
        ).also { it.setCancelable(false) }.show()
    }

}
