package kr.co.dralero.valrazo.presentation.util

import android.text.TextUtils

/** Marks the parts of a text that a search matched, as HTML for a text view. */
object HighlightUtil {

    /**
     * [text] as HTML (its own markup characters escaped), with each match of [regexp], ignoring
     * case, in bold. A null, blank or malformed [regexp] marks nothing.
     */
    @JvmStatic
    fun highlight(text: String, regexp: String?): String {
        val html = TextUtils.htmlEncode(text)
        if (regexp.isNullOrBlank()) return html
        val regex = runCatching { Regex(regexp, RegexOption.IGNORE_CASE) }.getOrNull() ?: return html
        val out = StringBuilder()
        var last = 0
        for (m in regex.findAll(text)) {
            if (m.value.isEmpty()) continue
            out.append(TextUtils.htmlEncode(text.substring(last, m.range.first)))
                .append("<b>").append(TextUtils.htmlEncode(m.value)).append("</b>")
            last = m.range.last + 1
        }
        return out.append(TextUtils.htmlEncode(text.substring(last))).toString()
    }
}
