package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger

/**
 * The base of screens that name their toolbar and screen name as properties: the toolbar becomes
 * the action bar, and the screen name is sent as a screen view each time the screen comes to the
 * front (as BaseActivity does with its getters).
 */
abstract class ToolbarActivity : AppCompatActivity() {

    /** None unless the screen names one. */
    open val toolbar: Toolbar? get() = null

    /** None unless the screen names one. */
    open val screenName: String? get() = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        toolbar?.let { setSupportActionBar(it) }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.sendScreenLog(this, screenName)
    }
}
