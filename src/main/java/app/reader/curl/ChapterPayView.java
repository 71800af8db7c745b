/*
 * Lock screen shown in place of an unpaid chapter, with the title, preview, price, coin and bonus
 * balance, an unlock button and an auto-unlock toggle. The constructor inflates the layout and
 * binds the views. bindPayInfo then fills in the amounts, picks the button style from whether
 * price exceeds mydou plus bonus, starts the button flash and reports a lock_page event. A button
 * click goes through purchase, which stores the auto-unlock choice in PaymentStore and
 * AppPreferences before running the caller's callback. applyStyle, setChapterFont,
 * setChapterBodyColor and refreshAutoPay restyle or resync the views.
 */
package app.reader.curl;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import account.UserSettings;
import app.analytics.stat.StatReporter;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.scope.PageTrackNode;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.reader.font.FontManager;
import app.reader.payment.PaymentStore;
import app.store.firstcharge.FirstChargeManager;
import app.util.json.JsonUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public class ChapterPayView extends ConstraintLayout {
    public static final Companion companion = new Companion(null);
    public final ReadingPageView readingFeature;
    public final ThemeTextView nameView;
    public final ThemeTextView tipView;
    public final TextView unlockButton;
    public final TextView chargeTextView;
    public final TextView topUpTextView;
    public final ImageView unlockFlashView;
    public final TextView priceView;
    public final TextView balanceView;
    public final TextView bonusView;
    public final TextView dividerTextView;
    public final TextView dividerSummaryView;
    public final TextView autoNextView;
    /**
     * Child "pay_page" node of the reading feature's track node; clicks on the unlock and auto-pay
     * buttons are logged on it.
     */
    public final PageTrackNode pageTrackNode;
    public final View shaderView;
    /**
     * Chapter this lock page belongs to; bindPayInfo maps it to a chapter id for the lock_page
     * event.
     */
    public long chapterIndex;
    /**
     * -1 until bindPayInfo runs, then 0 when price < mydou + bonus and 1 otherwise, so an exact
     * match (price 10, mydou 6, bonus 4) gives 1.
     */
    public int balanceState;
    /**
     * Toggle state as last set by refreshAutoPay; clicks and purchase change the toggle without
     * updating this field.
     */
    public boolean autoPayEnabled;

    // Divider font shared by all instances; the font list is searched only once.
    public static Typeface cachedTypeface;
    public static boolean fontLoaded;

    public ChapterPayView(Context context, ReadingPageView feature, long chapterIndex) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feature, "readingFeature");
        this.readingFeature = feature;
        PageTrackNode trackNode = PageTrackNode.createChild(feature.getTrackNode(), "pay_page", PageTrackNode.class);
        Intrinsics.checkNotNullExpressionValue(trackNode, "createChild(\n        rea\u2026ackNode::class.java\n    )");
        this.pageTrackNode = trackNode;
        this.chapterIndex = chapterIndex;
        this.balanceState = -1;
        // getLayoutResId is overridable and runs during construction, so an override sees its own
        // subclass fields still unset; passing this as root attaches the inflated children
        // directly to this layout.
        inflate(context, this.getLayoutResId(), this);
        View found = this.findViewById(R.id.reading__chapter_need_pay_view__name);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026pter_need_pay_view__name)");
        this.nameView = (ThemeTextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view__tip);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026apter_need_pay_view__tip)");
        this.tipView = (ThemeTextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_text_shader);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026ter_need_pay_text_shader)");
        this.shaderView = found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view__unlock);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026er_need_pay_view__unlock)");
        this.unlockButton = (TextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view_charge_text);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026eed_pay_view_charge_text)");
        this.chargeTextView = (TextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view_charge_text_top_up);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026_view_charge_text_top_up)");
        this.topUpTextView = (TextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view__unlock_flash);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026d_pay_view__unlock_flash)");
        this.unlockFlashView = (ImageView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view__auto_next);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026need_pay_view__auto_next)");
        TextView auto = (TextView)found;
        this.autoNextView = auto;
        // The lambda captures the constructor's feature argument, the same object stored in
        // readingFeature.
        auto.setOnClickListener(view -> ChapterPayView.onAutoNextClick(feature, this, view));
        found = this.findViewById(R.id.reading__chapter_need_pay_view__price);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026ter_need_pay_view__price)");
        this.priceView = (TextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view__balance);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026r_need_pay_view__balance)");
        this.balanceView = (TextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view_bonus);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026pter_need_pay_view_bonus)");
        this.bonusView = (TextView)found;
        found = this.findViewById(R.id.reading__chapter_need_pay_view__divider_text);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.readin\u2026d_pay_view__divider_text)");
        this.dividerTextView = (TextView)found;
        // A typeface found by an earlier instance is reused without consulting FontManager.
        if(ChapterPayView.cachedTypeface != null) {
            this.dividerTextView.setTypeface(ChapterPayView.cachedTypeface);
        }
        else if(!ChapterPayView.fontLoaded) {
            // The flag is set before searching, so a fruitless or failed search is never retried
            // and later instances keep the layout's divider font.
            ChapterPayView.fontLoaded = true;
            FontManager.FontFile[] localFonts = FontManager.get().getLocalFonts();
            Intrinsics.checkNotNullExpressionValue(localFonts, "get().localFonts");
            FontManager.FontFile[] fonts = localFonts;
            int length = fonts.length;
            int index = 0;
            do {
                // No local font matched: dividerSummaryView is final, so it must be assigned here
                // before the early return, just as after the loop.
                if(index >= length) {
                    this.dividerSummaryView = (TextView)this.findViewById(R.id.reading__chapter_need_pay_view__divider_text_summary);
                    return;
                }

                FontManager.FontFile font = fonts[index];
                ++index;
                String fontFileName = font.getFontFileName();
                Intrinsics.checkNotNullExpressionValue(fontFileName, "it.fontFileName");
                // Case-sensitive substring match on the file name; the first match ends the search
                // whether or not it loads.
                if(!StringsKt.contains(fontFileName, "Pacifico-Regular", false)) {
                    continue;
                }

                try {
                    Typeface typeface = Typeface.createFromFile(font.getFontFile());
                    ChapterPayView.cachedTypeface = typeface;
                    this.dividerTextView.setTypeface(ChapterPayView.cachedTypeface);
                }
                catch(Throwable e) {
                    // A font file that fails to load leaves cachedTypeface null and the divider on
                    // its layout font.
                    ChapterPayView.cachedTypeface = null;
                }

                break;
            }

            while(true);
        }

        this.dividerSummaryView = (TextView)this.findViewById(R.id.reading__chapter_need_pay_view__divider_text_summary);
    }

    public static final void onAutoNextClick(ReadingPageView readingFeature, ChapterPayView payView, View view) {
        Intrinsics.checkNotNullParameter(readingFeature, "$readingFeature");
        // With no open book the click does nothing, not even toggling.
        if(readingFeature.getReadingBook() != null) {
            payView.autoNextView.setSelected(!payView.autoNextView.isSelected());
            payView.pageTrackNode.click("auto_pay_button");
            // The open_auto_unlock event is reported for both directions of the toggle.
            StatEvent event = new StatEvent("open_auto_unlock");
            event.addEventParams(payView.buildEventParams());
            StatReporter.getInstance().report(event);
            // Only switching off is stored right away; switching on is persisted when purchase
            // runs.
            if(!payView.autoNextView.isSelected()) {
                PaymentStore.getInstance3().addAutoPayTipUnchecked(readingFeature.getReadingBook().getBookUuid());
            }
        }
    }

    /**
     * coins is the chapter price from bindPayInfo; when it exceeds mydou plus bonus (price 30
     * against 10 + 5) the purchase_coins event marks that a top-up is needed. The reading book
     * must be non-null, as it is dereferenced.
     */
    public void purchase(int coins, int mydou, int bonus, Runnable callback) {
        this.pageTrackNode.click("pay_button");
        if(coins > mydou + bonus) {
            StatEvent event = new StatEvent("purchase_coins");
            event.addEventParams(this.buildEventParams());
            StatReporter.getInstance().report(event);
        }

        ReadingBook book = this.readingFeature.getReadingBook();
        // The per-book auto-pay flag is saved from the toggle on every purchase, before the branch
        // below adjusts the related marks.
        PaymentStore.getInstance3().setAutoPayNextChapter(book.getBookUuid(), this.autoNextView.isSelected());
        if(this.autoNextView.isSelected()) {
            // Selecting auto-unlock also turns on the global preference and, for serial books,
            // updates the limited-free unlock state.
            AppPreferences.getInstance().setAutoUnlock(true);
            PaymentStore.getInstance3().removeAutoPayTipUnchecked(book.getBookUuid());
            if(book instanceof SerialBook) {
                ((SerialBook)book).updateLimitedFreeUnlock(true);
            }
        }
        else {
            PaymentStore.getInstance3().addAutoPayTipUnchecked(book.getBookUuid());
        }

        // The callback runs last, so it sees the stored auto-pay choice; a null callback is
        // allowed.
        if(callback != null) {
            callback.run();
        }
    }

    /**
     * Non-final so a subclass can inflate another layout, as long as it has the view ids the
     * constructor looks up.
     */
    public int getLayoutResId() {
        return R.layout.reading__chapter_need_pay_view;
    }

    public final void setChapterTitleText(String title) {
        this.nameView.setText(title);
    }

    public final void setChapterTitleColor(int color) {
        this.nameView.setTextColor(color);
    }

    public final void applyStyle(LayoutConfig lp, PageLayoutInfo rp) {
        Intrinsics.checkNotNullParameter(lp, "lp");
        Intrinsics.checkNotNullParameter(rp, "rp");
        // Padding comes from lp.getPadding(), and the tip text size is set in raw pixels from the
        // body text size.
        this.setPadding(lp.getPadding().left, lp.getPadding().top, lp.getPadding().right, lp.getPadding().bottom);
        this.tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.readingFeature.getReadingPrefs().getBodyTextSize());
        // Text views are recolored only when the theme uses a custom background color; otherwise
        // they keep their layout colors.
        boolean isFull = this.readingFeature.getReadingPrefs().useCustomBackgroundColor(this.readingFeature.getReadingTheme());
        StateListDrawable checkBoxDrawable = new StateListDrawable();
        Drawable drawableSelect = ContextCompat.getDrawable(this.getContext(), R.drawable.reading__chapter_need_pay_view__selected);
        Drawable drawableCommon = ContextCompat.getDrawable(this.getContext(), R.drawable.reading__chapter_need_pay_view__unselected);
        if(isFull) {
            int color = this.readingFeature.getReadingPrefs().getTextColor(this.readingFeature.getReadingTheme());
            this.tipView.setTextColor(color);
            this.autoNextView.setTextColor(color);
            this.priceView.setTextColor(color);
            this.balanceView.setTextColor(color);
            this.dividerTextView.setTextColor(color);
            TextView textView = this.dividerSummaryView;
            if(textView != null) {
                textView.setTextColor(color);
            }
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Transparent (0) to page background color with the default top-to-bottom orientation, so
        // text beneath these views fades into the page.
        int[] colors = new int[]{0, this.readingFeature.getReadingPrefs().getBackgroundColor(this.readingFeature.getReadingTheme())};
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The divider and its summary share this one drawable instance.
        this.dividerTextView.setBackground(gradientDrawable);
        TextView textView2 = this.dividerSummaryView;
        if(textView2 != null) {
            textView2.setBackground(gradientDrawable);
        }

        GradientDrawable gradient = new GradientDrawable();
        gradient.setColors(colors);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The shader gets its own gradient sized to its current width and height, which are 0 if
        // it has not been laid out yet.
        gradient.setSize(this.shaderView.getWidth(), this.shaderView.getHeight());
        this.shaderView.setBackground(gradient);
        Intrinsics.checkNotNull(drawableCommon);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set from the
        // unselected image's intrinsic size; with empty bounds the check box would draw nothing.
        checkBoxDrawable.setBounds(0, 0, drawableCommon.getIntrinsicWidth(), drawableCommon.getIntrinsicHeight());
        // StateListDrawable picks the first matching entry, so the selected state must come before
        // the empty state set, which matches any state.
        checkBoxDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelect);
        checkBoxDrawable.addState(new int[]{}, drawableCommon);
        this.autoNextView.setCompoundDrawables(checkBoxDrawable, null, null, null);
    }

    public final void setChapterFont(File file) {
        // Without the font file (a system font this device lacks) the views keep their own font.
        if (!file.exists()) {
            return;
        }
        Typeface typeface = Typeface.createFromFile(file);
        if(typeface != null) {
            this.nameView.setTypeface(typeface);
            this.tipView.setTypeface(typeface);
        }
    }

    public final void setChapterBodyColor(int color) {
        // Same views as applyStyle's custom-color branch except balanceView, which keeps its color
        // here.
        this.tipView.setTextColor(color);
        this.autoNextView.setTextColor(color);
        this.dividerTextView.setTextColor(color);
        TextView textView = this.dividerSummaryView;
        if(textView != null) {
            textView.setTextColor(color);
        }

        this.priceView.setTextColor(color);
    }

    public final void setPreview(JSONObject jsonObject) {
        // A null object hides the tip; a missing or empty preview field shows the default
        // pay-to-read text.
        if(jsonObject != null) {
            this.tipView.setVisibility(View.VISIBLE);
            String preview = JsonUtils.optString(jsonObject, "preview");
            TextView textView = this.tipView;
            CharSequence text = TextUtils.isEmpty(preview) ? this.getContext().getString(R.string.reading__chapter_not_purchased_view__pay_to_read) : preview;
            textView.setText(text);
        }
        else {
            this.tipView.setVisibility(View.GONE);
        }
    }

    public final void refreshAutoPay() {
        boolean enabled = false;
        ReadingBook book = this.readingFeature.getReadingBook();
        // Both the global auto-unlock preference and this book's checked tip mark must hold; the
        // reading book must be non-null.
        if(AppPreferences.getInstance().isAutoUnlock() && PaymentStore.getInstance3().isAutoPayTipChecked(book.getBookUuid())) {
            enabled = true;
        }

        this.autoPayEnabled = enabled;
        this.autoNextView.setSelected(enabled);
    }

    public final void startUnlockFlash() {
        this.unlockFlashView.setVisibility(View.VISIBLE);
        // Width 0 means the button has not been laid out, so the animation waits for the next
        // global layout; the listener removes itself first so it fires once.
        if(this.unlockButton.getWidth() > 0) {
            // Slide distance is button width minus the flash image width, e.g. a 600 px button and
            // a 120 px image give a 0 to 480 px slide.
            this.animateFlash(this.unlockFlashView, this.unlockButton.getWidth() - this.unlockFlashView.getDrawable().getIntrinsicWidth());
        }
        else {
            this.unlockButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ChapterPayView.this.unlockButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ChapterPayView.this.animateFlash(ChapterPayView.this.unlockFlashView, ChapterPayView.this.unlockButton.getWidth() - ChapterPayView.this.unlockFlashView.getDrawable().getIntrinsicWidth());
                }
            });
        }
    }

    public final void animateFlash(View imageView, int value) {
        // One second per pass, and repeatCount 2 gives three passes, each restarting from 0; at
        // the end the flash is made INVISIBLE, so it keeps its layout space.
        ObjectAnimator animate = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{0f, ((float)value)});
        animate.setDuration(1000L);
        animate.setRepeatCount(2);
        animate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ChapterPayView.this.unlockFlashView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animate.start();
    }

    public void bindPayInfo(int price, int mydou, int bonus, Runnable callback, SkuItem bestValueSkuItem) {
        // The plural form is picked for the price and then formatted with it.
        String string = this.getResources().getQuantityString(R.plurals.reading__chapter_pay_view_read_chapter_price, price);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getQuantityStr\u2026hapterPrice\n            )");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(price)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        this.priceView.setText(format);
        ViewGroup.LayoutParams layoutParams = this.unlockButton.getLayoutParams();
        // The flash view's height is set alongside the button's in every branch so the flash spans
        // the button; both params are written back afterwards to trigger relayout.
        ViewGroup.LayoutParams layoutParams2 = this.unlockFlashView.getLayoutParams();
        // Three button layouts: short of coins with UserSettings visible gives the tall 180px
        // top-up button with charge and first-charge discount texts; short but not visible gives a
        // 138px get-coins button; enough coins gives a 138px unlock-more button.
        if(price > mydou + bonus) {
            if(UserSettings.getInstance().isVisible()) {
                this.unlockButton.setBackgroundResource(R.drawable.reader__chapter_pay_view_pay_button_bg);
                this.unlockButton.setText("");
                layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.dkcommon__180px);
                layoutParams2.height = this.getResources().getDimensionPixelSize(R.dimen.dkcommon__180px);
                this.chargeTextView.setVisibility(View.VISIBLE);
                this.topUpTextView.setVisibility(View.VISIBLE);
                this.topUpTextView.setText(this.getContext().getString(R.string.reading__chapter_need_pay_1st_top_up_plus, FirstChargeManager.INSTANCE.getMaxDiscountRatio()));
            }
            else {
                this.unlockButton.setBackgroundResource(R.drawable.dkcommon__button_background);
                layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.dkcommon__138px);
                layoutParams2.height = this.getResources().getDimensionPixelSize(R.dimen.dkcommon__138px);
                this.unlockButton.setText(this.getContext().getResources().getString(R.string.reading__chapter_need_pay_get_coins));
                this.chargeTextView.setVisibility(View.GONE);
                this.topUpTextView.setVisibility(View.GONE);
            }
        }
        else {
            this.unlockButton.setBackgroundResource(R.drawable.dkcommon__button_background);
            this.unlockButton.setText(this.getContext().getResources().getString(R.string.reading__chapter_need_pay_for_unlock_more));
            layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.dkcommon__138px);
            layoutParams2.height = this.getResources().getDimensionPixelSize(R.dimen.dkcommon__138px);
            this.chargeTextView.setVisibility(View.GONE);
            this.topUpTextView.setVisibility(View.GONE);
        }

        this.unlockButton.setLayoutParams(layoutParams);
        this.unlockFlashView.setLayoutParams(layoutParams2);
        TextView textView = this.balanceView;
        String balance = this.getResources().getQuantityString(R.plurals.reading__chapter_pay_view__coins, mydou);
        Intrinsics.checkNotNullExpressionValue(balance, "resources.getQuantityStr\u2026    balance\n            )");
        format = String.format(balance, Arrays.copyOf(new Object[]{Integer.valueOf(mydou)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        textView = this.bonusView;
        String bonusNum = this.getResources().getQuantityString(R.plurals.reading__chapter_pay_view__bonus, bonus);
        Intrinsics.checkNotNullExpressionValue(bonusNum, "resources.getQuantityStr\u2026      bonus\n            )");
        format = String.format(bonusNum, Arrays.copyOf(new Object[]{Integer.valueOf(bonus)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // Started after the new heights are set, and startUnlockFlash itself waits for layout when
        // the button has no width yet.
        this.startUnlockFlash();
        // Each call replaces the click listener, which captures this call's price, balances and
        // callback.
        this.unlockButton.setOnClickListener(view -> ChapterPayView.onUnlockClick(this, price, mydou, bonus, callback, view));
        StatEvent event = new StatEvent("lock_page");
        ReadingPageView readingPageView = this.readingFeature;
        // A chapter id is sent only when the reading feature implements ChapterInfoFeature and
        // resolves this index; otherwise an empty string is sent.
        ChapterInfoFeature feature = readingPageView instanceof ChapterInfoFeature ? ((ChapterInfoFeature)readingPageView) : null;
        String chapterId = null;
        if(feature != null) {
            chapterId = feature.getChapterIdByIndex(this.chapterIndex);
        }
        if(chapterId == null) {
            chapterId = "";
        }
        event.addEventParam("book_chapter_id", chapterId);
        // need_top_up uses price > mydou + bonus, the same test as the button choice.
        event.addEventParam("need_top_up", price > mydou + bonus ? 1 : 0);
        event.addEventParams(this.buildEventParams());
        StatReporter.getInstance().report(event);
        this.balanceState = price < mydou + bonus ? 0 : 1;
    }

    public static final void onUnlockClick(ChapterPayView payView, int price, int mydou, int bonus, Runnable callback, View view) {
        payView.purchase(price, mydou, bonus, callback);
    }

    public final int getMBalanceState() {
        return this.balanceState;
    }

    public final void setMBalanceState(int balanceState) {
        this.balanceState = balanceState;
    }

    public final long getMChapterIndex() {
        return this.chapterIndex;
    }

    public final void setMChapterIndex(long chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    /**
     * Same effect as setMChapterIndex but non-final, so subclasses may override it.
     */
    public void setChapterIndex(long chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public final Map<String, Serializable> buildEventParams() {
        // Common stat params for open_auto_unlock, purchase_coins and lock_page: the book's params
        // with an empty first argument plus the track node's source and module params; needs a
        // non-null reading book.
        Map<String, Serializable> extra = this.readingFeature.getReadingBook().getStatParams("", this.readingFeature.getTrackNode().getSource(), this.readingFeature.getTrackNode().getModuleEventParams());
        Intrinsics.checkNotNullExpressionValue(extra, "mReadingFeature.readingB\u2026duleEventParams\n        )");
        return extra;
    }

    /**
     * Same string as the event name reported in bindPayInfo.
     */
    public String getPageType() {
        return "lock_page";
    }

    public final PageTrackNode getPageTrackNode() {
        return this.pageTrackNode;
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
