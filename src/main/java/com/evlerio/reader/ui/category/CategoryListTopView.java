/*
 * Shows a category list header with an optional summary and three radio groups (word-count range,
 * finish state and sort order), and keeps them in step with one CategoryListTopData object.
 * bindData copies the data's choices onto the buttons. Each button's click handler, set up by
 * initWordButton, initFinishButton or initSortButton, writes the button's tag and label back into
 * that same object and then passes it to the registered OnTagClickListener. The handlers cast the
 * tags set at the end of the constructor, so those tags must keep their types. A click before
 * bindData only checks the button and changes no data.
 */
package com.evlerio.reader.ui.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlerio.reader.ui.category.data.CategoryListTopData;
import com.evlerio.store.R;

import app.feed.ui.item.list.CategoryListTopCallbacks;

public class CategoryListTopView extends FrameLayout {
    public final ImageView summaryIcon;
    public final TextView summaryText;
    public final RadioGroup wordGroup;
    public final RadioButton allWordButton;
    public final RadioButton bellow100Button;
    public final RadioButton range100To300Button;
    public final RadioButton above300Button;
    public final RadioGroup endOrSerialGroup;
    public final RadioButton allButton;
    public final RadioButton endButton;
    public final RadioButton serialButton;

    public final RadioGroup hotOrUpdateGroup;
    public final RadioButton byHotButton;
    public final RadioButton byUpdateButton;
    public final RadioButton byWordButton;

    /**
     * Gets the shared topData after each click that changes it; if null, clicks still update the
     * data but notify no one.
     */
    public CategoryListTopCallbacks.OnTagClickListener tagClickListener;

    /**
     * Held by reference: clicks change this object in place, so whoever passed it to bindData sees
     * the new choices.
     */
    public CategoryListTopData topData;

    public CategoryListTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryListTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this frame; the findViewById calls below depend on it running
        // first.
        inflate(context, R.layout.category__list_top_view, this);
        summaryIcon = this.findViewById(R.id.category__top_summary_iv);
        summaryText = this.findViewById(R.id.category__top_summary);

        wordGroup = findViewById(R.id.category__top_word_rg);
        allWordButton = initWordButton(R.id.category__top_all_word_rb);
        bellow100Button = initWordButton(R.id.category__top_bellow_100_rb);
        range100To300Button = initWordButton(R.id.category__top_100_300_rb);
        above300Button = initWordButton(R.id.category__top_above_300_rb);

        endOrSerialGroup = this.findViewById(R.id.category__top_end_or_serial_rg);
        allButton = this.initFinishButton(R.id.category__top_all_rb);
        endButton = this.initFinishButton(R.id.category__top_end_rb);
        serialButton = this.initFinishButton(R.id.category__top_serial_rb);

        hotOrUpdateGroup = this.findViewById(R.id.category__top_hot_or_update_rg);
        byHotButton = this.initSortButton(R.id.category__top_by_hot_rb);
        byUpdateButton = this.initSortButton(R.id.category__top_by_update_rb);
        byWordButton = this.initSortButton(R.id.category__top_by_word_rb);

        //初始化Tag
        allWordButton.setTag("");
        // These word-range tags, like the empty one above, are cast to String on click and matched
        // against getWordCountRange in bindData.
        bellow100Button.setTag("0,1000000");
        range100To300Button.setTag("1000000,3000000");
        above300Button.setTag("3000000");
        // Finish tags are cast back to int on click and match the cases in bindData: 0 is serial,
        // 1 is end, anything else is all.
        allButton.setTag(-1);
        endButton.setTag(1);
        serialButton.setTag(0);
        // Sort tags are cast to SortType on click and stored unchanged with setSortType.
        byHotButton.setTag(CategoryListTopData.SortType.hot);
        byUpdateButton.setTag(CategoryListTopData.SortType.latest);
        byWordButton.setTag(CategoryListTopData.SortType.word_count);
    }

    /**
     * Checks the buttons that match the data without notifying the listener, because setChecked
     * does not fire the click handlers; a null argument leaves both the view and the stored data
     * unchanged.
     */
    public void bindData(CategoryListTopData topData) {
        if (null == topData) {
            return;
        }

        this.topData = topData;

        // An empty or null summary hides the text and its icon together, and a non-empty one shows
        // both.
        if (TextUtils.isEmpty(this.topData.getSummary())) {
            summaryText.setVisibility(GONE);
            summaryIcon.setVisibility(GONE);
        } else {
            summaryIcon.setVisibility(VISIBLE);
            summaryText.setVisibility(VISIBLE);
            summaryText.setText(this.topData.getSummary());
        }

        switch (topData.getSortType()) {
            case hot:
                byHotButton.setChecked(true);
                break;
            case word_count:
                byWordButton.setChecked(true);
                break;
            case latest:
                byUpdateButton.setChecked(true);
                break;
            default:
                break;
        }

        // Any finish value other than 0 or 1, such as the default -1, selects the "all" button.
        switch (topData.getFinish()) {
            case 0:
                serialButton.setChecked(true);
                break;
            case 1:
                endButton.setChecked(true);
                break;
            default:
                allButton.setChecked(true);
                break;
        }

        // TextUtils.equals treats two nulls as equal and null as unequal to any string, so a null
        // or unknown range falls through to allWordButton; for example, "1000000,3000000" checks
        // range100To300Button.
        if (TextUtils.equals(topData.getWordCountRange(),
                (String) bellow100Button.getTag())) {
            bellow100Button.setChecked(true);
        } else if (TextUtils.equals(topData.getWordCountRange(),
                (String) range100To300Button.getTag())) {
            range100To300Button.setChecked(true);
        } else if (TextUtils.equals(topData.getWordCountRange(),
                (String) above300Button.getTag())) {
            above300Button.setChecked(true);
        } else {
            allWordButton.setChecked(true);
        }
    }

    /**
     * Finds a finish-state button and gives it a click handler; it returns the button so the
     * constructor can assign the final field.
     */
    public final RadioButton initFinishButton(int id) {
        RadioButton button = (RadioButton) this.findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the null check, so the group still shows the tap when no data is
                // bound.
                button.setChecked(true);
                if (null == topData) {
                    return;
                }

                int tag = (int) button.getTag();
                topData.setFinish(tag);

                // For the button whose label equals the "all" string, the end text is set to
                // empty, and getShowText then skips it.
                if (TextUtils.equals(button.getText().toString(),
                        getResources().getString(R.string.category__top_all))) {
                    topData.setEndText("");
                } else {
                    topData.setEndText(button.getText().toString());
                }

                if (null != tagClickListener) {
                    tagClickListener.onTagClick(topData);
                }
            }
        });
        return button;
    }

    /**
     * Follows the same pattern as initFinishButton, but for sort order; there is no "all" case, so
     * once data is bound each click stores the button's label as the hot text.
     */
    public final RadioButton initSortButton(int id) {
        RadioButton button = this.findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setChecked(true);
                if (null == topData) {
                    return;
                }

                CategoryListTopData.SortType tag =
                        (CategoryListTopData.SortType) button.getTag();
                topData.setSortType(tag);
                topData.setHotText(button.getText().toString());

                if (null != tagClickListener) {
                    tagClickListener.onTagClick(topData);
                }
            }
        });
        return button;
    }

    /**
     * Follows the same pattern for the word-count range; the tag string is stored as it is, so
     * picking "all" stores the empty string.
     */
    public final RadioButton initWordButton(int id) {
        RadioButton button = (RadioButton) this.findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setChecked(true);
                if (null == topData) {
                    return;
                }

                String tag = (String) button.getTag();
                topData.setWordCountRange(tag);
                if (TextUtils.equals(button.getText().toString(),
                        getResources().getString(R.string.category__top_all))) {
                    topData.setWordText("");
                } else {
                    topData.setWordText(button.getText().toString());
                }

                if (null != tagClickListener) {
                    tagClickListener.onTagClick(topData);
                }
            }
        });
        return button;
    }

    public void setOnTagClickListener(CategoryListTopCallbacks.OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }
}
