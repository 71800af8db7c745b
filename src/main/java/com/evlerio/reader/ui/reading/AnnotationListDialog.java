/*
 * Builds the list in code when it is constructed: a header row, then one row for each annotation
 * of the selection's book, sorted by start offset, all inside a scroll view. Row text comes from
 * TextSelectionController.getText, and a tap goes to its openAnnotation before the dialog closes.
 * The rows are built once, so annotations added later only appear in a newly built dialog.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlerio.readerbase.R;

import java.util.Arrays;

import app.bookshelf.model.Annotation;
import app.core.view.BaseDialog;
import reader.txt.layout.ByteOffsetPosition;

/**
 * The book's highlights, notes and bookmarks, in the order they come in the book: each row shows
 * the text marked and the note written on it, and a tap opens the page where it starts.
 */
public class AnnotationListDialog extends BaseDialog {
    public final TextSelectionController selection;

    public AnnotationListDialog(Context context, TextSelectionController selection) {
        super(context);
        this.selection = selection;
        // 16dp rounded to pixels; each row gets half of it above and half below.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setPadding(padding, padding, padding, padding);
        list.addView(newRow(context, context.getString(R.string.reading__annotation_list_view__title), 0xFF333333, padding));

        Annotation[] annotations = selection.page.book.getAnnotations();
        // Sorts the returned array in place. Annotations without a ByteOffsetPosition all count as
        // 0 and come first, and they keep their earlier order because the object sort is stable.
        Arrays.sort(annotations, (first, second) -> Long.compare(startOf(first), startOf(second)));
        // With no annotations, only the empty message follows the header.
        if (annotations.length == 0) {
            list.addView(newRow(context, context.getString(R.string.reading__comment_empty_view__no_comment), 0xFF888888, padding));
        }
        for (final Annotation annotation : annotations) {
            // The marked text is trimmed so its surrounding whitespace doesn't show, and a note,
            // if any, goes on the next line.
            String text = selection.getText(annotation).trim();
            if (!TextUtils.isEmpty(annotation.getNote())) {
                text = text + "\n" + annotation.getNote();
            }
            TextView row = newRow(context, text, 0xFF1E1D27, padding);
            // A row shows at most three lines and ends in an ellipsis, so a long passage can't
            // push the other rows down.
            row.setMaxLines(3);
            row.setEllipsize(TextUtils.TruncateAt.END);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page opens first, then the dialog closes.
                    selection.openAnnotation(annotation);
                    dismiss();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Where the annotation starts in the book (0 for one without a TXT position). */
    public static long startOf(Annotation annotation) {
        return annotation.getStartPoint() instanceof ByteOffsetPosition ? ((ByteOffsetPosition) annotation.getStartPoint()).getByteOffset() : 0;
    }

    private static TextView newRow(Context context, String text, int color, int padding) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setPadding(0, padding / 2, 0, padding / 2);
        return row;
    }
}
