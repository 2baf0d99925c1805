package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll-to-top button over a scrolling page: an arrow that the page shows once it has
 * scrolled, and that it tells each scroll step of (the signed distance, in pixels). Given a list,
 * it shows itself while the list is off its top.
 */
class TopScrollButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** The last scroll step the page reported: positive down, negative up. */
    var lastScrollStep = 0
        private set

    private var immediatelyVisible = false

    private var fadingOut = false

    fun setProgress(scrollStep: Int) {
        lastScrollStep = scrollStep
    }

    /** Whether the button appears and disappears at once (true) or fades (false). */
    fun setImmediatelyVisible(immediately: Boolean) {
        immediatelyVisible = immediately
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                show(recyclerView.canScrollVertically(-1))
            }
        })
    }

    private fun show(visible: Boolean) {
        val target = if (visible) VISIBLE else INVISIBLE
        if (visibility == target && !(visible && fadingOut)) return
        animate().cancel()
        fadingOut = false
        if (immediatelyVisible) {
            alpha = 1f
            visibility = target
        } else if (visible) {
            alpha = 0f
            visibility = VISIBLE
            animate().alpha(1f).setDuration(FADE_MILLIS)
        } else {
            fadingOut = true
            animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
                fadingOut = false
                visibility = INVISIBLE
            }
        }
    }

    private companion object {
        const val FADE_MILLIS = 200L
    }
}
