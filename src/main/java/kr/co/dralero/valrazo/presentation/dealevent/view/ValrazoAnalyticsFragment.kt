package kr.co.dralero.valrazo.presentation.dealevent.view

import android.os.Bundle
import base.BaseFragment

/**
 * A fragment that names its screen when it is entered; the screen view, with the parameters
 * drafted for it, is sent on each resume (BaseFragment).
 */
abstract class ValrazoAnalyticsFragment : BaseFragment() {

    private var screenName: String? = null

    override fun getScreenName(): String? = screenName

    fun enterScreen(name: String) {
        screenName = name
    }

    /** The parameters sent with the screen's views. */
    fun draft(params: Bundle) {
        setScreenParams(params)
    }
}
