/*
 * Hosts the ingredient insert screen. It inflates its binding layout, pads the root and draws a
 * Compose top bar whose back action goes through the logged onBackPressed. The nested
 * IntentFactory builds the plain intent that launches it.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityIngredientInsertBinding
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarParams
import app.navigation.ContextIntentFactoryN

@AndroidEntryPoint
class SRCHIngredientInsertActivity : Hilt_SRCHIngredientInsertActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate just before setContentView.
     */
    val binding: ActivityIngredientInsertBinding by lazy {
        ActivityIngredientInsertBinding.inflate(
            layoutInflater
        )
    }

    private var toolbar: Toolbar? = null

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    fun setTopBar() {
        binding.topBar.setContent {
            TopBar(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                params = TopBarParams(
                    onBackPressed = {
                        onBackPressed()
                    }
                )
            )
        }
    }

    /**
     * Logs a back event with ui_name back_btn before the default back handling runs; the top bar's
     * back button reaches this through setTopBar.
     */
    public override fun onBackPressed() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf(
                "ui_name" to "back_btn"
            )
        )
        super.onBackPressed()
    }

    /**
     * The content view must be set before the root is padded and the top bar's Compose content is
     * filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        setTopBar()
    }

    /**
     * Intent Factory for [SRCHIngredientInsertActivity].
     */
    class IntentFactory : ContextIntentFactoryN {
        /**
         * The activity reads no extras, so the intent carries none.
         */
        override fun create(context: Context): Intent {
            return Intent(context, SRCHIngredientInsertActivity::class.java)
        }
    }
}
