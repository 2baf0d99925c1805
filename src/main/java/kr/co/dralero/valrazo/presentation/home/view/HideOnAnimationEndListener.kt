/*
 * Hides a view with GONE when an animation ends, which also happens after a cancel, so the view no
 * longer takes layout space.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnAnimationEndListener(private val view: View) : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
