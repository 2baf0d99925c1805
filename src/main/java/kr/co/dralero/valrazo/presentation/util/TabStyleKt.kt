/*
 * Renders tab titles bold when selected and normal otherwise by rebuilding each title as a
 * SpannableString. initTabStyling styles the currently selected tab once, then keeps the styles in
 * step through a selection listener. Reselecting a tab changes nothing.
 */
package kr.co.dralero.valrazo.presentation.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout

fun TabLayout.initTabStyling() {
    // If no tab is selected, selectedTabPosition is -1, getTabAt returns null and nothing is
    // styled.
    applyTabStyle(getTabAt(selectedTabPosition), true)

    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            applyTabStyle(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            applyTabStyle(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}

/**
 * selectedColor is applied whenever it is non-null, even when selected is false. The listener in
 * initTabStyling never passes a color.
 */
fun applyTabStyle(tab: TabLayout.Tab?, selected: Boolean, selectedColor: Int? = null) {
    if (tab != null) {
        val text = tab.text
        if (text != null) {
            // valueOf returns the same object when the title is already a SpannableString, so
            // spans set by an earlier call, including a previous color, get stripped below.
            val spannedText = SpannableString.valueOf(text)

            // Drop existing spans before applying the new style
            for (span in spannedText.getSpans(0, spannedText.length, Any::class.java)) {
                spannedText.removeSpan(span)
            }

            // The span covers the whole title from 0 to length; an empty title gets a zero-length
            // span.
            spannedText.setSpan(
                if (selected) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL),
                0,
                spannedText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            if (selectedColor != null) {
                spannedText.setSpan(
                    ForegroundColorSpan(selectedColor),
                    0,
                    spannedText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            tab.text = spannedText
        }
    }
}
