/*
 * Mirrors a favorite state into the view model's favoriteState and into the favorite button's
 * icon.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.widget.TextView
import res.R

class FavoriteStateHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(liked: Boolean) {
        val favoriteView: TextView? = activity.contentBinding().actions.favoriteView
        // The view model is set before the view is touched.
        activity.viewModel().favoriteState.value = liked
        if (liked) {
            favoriteView!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_favorite_on, 0, 0, 0)
            // The tag holds the state as a string: "ok" when liked, "no" when not.
            favoriteView.tag = "ok"
        } else {
            favoriteView!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_favorite_off, 0, 0, 0)
            favoriteView.tag = "no"
        }
    }
}
