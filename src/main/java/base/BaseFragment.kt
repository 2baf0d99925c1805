package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger

/** The fragments' base: each time the fragment is resumed its screen name is sent as a screen view. */
abstract class BaseFragment : Fragment() {

    private var screenParams: Bundle? = null

    private var screenName: String? = null

    /** The screen's name for analytics (what [setScreenName] set); null sends no screen view. */
    open fun getScreenName(): String? = screenName

    fun setScreenName(name: String?) {
        screenName = name
    }

    /** Parameters sent with the screen view. */
    fun setScreenParams(params: Bundle?) {
        screenParams = params
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.sendScreenLog(context, getScreenName(), screenParams)
    }
}
