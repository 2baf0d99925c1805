/*
 * An InputFilter that removes whitespace characters from each inserted span and returns null to
 * accept spans that had none.
 */
package kr.co.dralero.valrazo.presentation.util

import android.text.InputFilter
import android.text.Spanned

/** Keeps whitespace out of a password field. */
class PasswordInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
        // Comparing lengths shows whether anything was removed.
        return if (kept.length == end - start) null else kept
    }
}
