/*
 * A static binding helper that rebuilds a FlexboxLayout from a list, turning each item into an
 * 11sp TextView that the layout wraps into rows. Each call removes the old views first, so binding
 * again replaces the items instead of adding to them.
 */
package kr.co.dralero.valrazo.presentation.util;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import kr.co.dralero.valrazo.R;

/**
 * Fills a flexbox with one text view per bound item. Badges are drawn as small filled chips;
 * maxLine, when given, caps the rows that the items wrap to.
 */
public final class FlexboxBindingAdapter {

    private FlexboxBindingAdapter() {
    }

    /**
     * A null isBadge counts as false. A null maxLine keeps whatever row cap the layout already
     * had, including one set by an earlier bind. A null items list leaves the layout empty.
     */
    public static void setItems(FlexboxLayout layout, List<?> items, Boolean isBadge, Integer maxLine) {
        layout.removeAllViews();
        if (maxLine != null) {
            layout.setMaxLine(maxLine);
        }
        if (items == null) {
            return;
        }
        boolean badge = Boolean.TRUE.equals(isBadge);
        // 4dp converted to pixels and rounded; at density 2.75 that is 11px.
        int gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                layout.getResources().getDisplayMetrics()));
        for (Object item : items) {
            TextView text = new TextView(layout.getContext());
            // String.valueOf writes "null" for a null item.
            text.setText(String.valueOf(item));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            if (badge) {
                text.setBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.primary90));
                text.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.accent));
                text.setPadding(gap, 0, gap, 0);
            } else {
                text.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.gray7));
            }
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Gaps go only on the right and bottom, so the first row and column sit flush with the
            // layout's edges.
            params.setMargins(0, 0, gap, gap);
            layout.addView(text, params);
        }
    }
}
