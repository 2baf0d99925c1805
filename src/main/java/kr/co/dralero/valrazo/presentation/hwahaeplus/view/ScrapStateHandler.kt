/*
 * Shows a given scrap state on the scrap button by setting the on or off icon and the matching
 * tag, "ok" or "no". It does not change the view model and shows no toast.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.widget.TextView
import res.R

class ScrapStateHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(scrapped: Boolean) {
        val scrapView: TextView? = activity.contentBinding().actions.scrapView
        if (scrapped) {
            scrapView!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_scrap_on, 0, 0, 0)
            scrapView.tag = "ok"
        } else {
            scrapView!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_scrap_off, 0, 0, 0)
            scrapView.tag = "no"
        }
    }
}
