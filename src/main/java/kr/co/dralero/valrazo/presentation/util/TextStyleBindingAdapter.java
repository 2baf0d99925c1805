package kr.co.dralero.valrazo.presentation.util;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Sets bound text that carries its own styling as HTML markup, such as a bold part, on a view. A
 * null text clears the view.
 */
public final class TextStyleBindingAdapter {

    private TextStyleBindingAdapter() {
    }

    public static void setStyledText(TextView view, String text) {
        view.setText(text == null ? null : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
