package kr.co.dralero.valrazo.presentation.review.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows [view] as a fade-in starts, and hides it once a fade-out ([isHidden]) has ended. */
class VisibilityAnimatorListener(private val view: View, private val isHidden: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (!isHidden) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (isHidden) view.visibility = View.INVISIBLE
    }
}
