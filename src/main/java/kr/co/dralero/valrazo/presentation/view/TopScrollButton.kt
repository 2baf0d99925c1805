package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The scroll-to-top button over a scrolling page: an arrow that the page shows once it has
 * scrolled, and that it tells each scroll step of (the signed distance, in pixels).
 */
class TopScrollButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** The last scroll step the page reported: positive down, negative up. */
    var lastScrollStep = 0
        private set

    fun setProgress(scrollStep: Int) {
        lastScrollStep = scrollStep
    }
}
