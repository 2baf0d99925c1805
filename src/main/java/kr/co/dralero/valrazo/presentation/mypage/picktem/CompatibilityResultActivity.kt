/*
 * Shows a compatibility result as web content in a Compose screen with back and share buttons, and
 * routes user actions through CompatibilityResultViewModel. Button clicks and events raised by the
 * web content become intents dispatched to the view model. One-shot effects it emits are collected
 * in observeEffects and turned into activity starts, either for ingredient detail or for a share
 * intent. The activity starts the first load itself by dispatching Load, and back navigation goes
 * to the main screen's My tab.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import intent.CompatibilityResultIntent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.CompatibilityResultEffect
import kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.CompatibilityResultViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarPart
import model.EventLinkData
import app.navigation.BrandIntentFactory
import app.navigation.ContextIntentFactoryQ
import app.navigation.MainTabIntentFactory
import resource.R
import share.ShareOSMessage

@AndroidEntryPoint
class CompatibilityResultActivity : HiltCompatibilityResultActivity() {

    /**
     * Activity-scoped view model obtained lazily, so it keeps its state across configuration
     * changes.
     */
    private val viewModel: CompatibilityResultViewModel by viewModels()

    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var createIngredientDetailIntent: BrandIntentFactory

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    /**
     * Screen identifier; its my_used_item prefix matches the ui_name logged by the share click.
     */
    override val screenName = "my_used_item_result"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the lateinit fields during super.onCreate, so every use of them must come
        // after this call.
        super.onCreate(savedInstanceState)

        // Starting the effect collector first means it is already running before Load or any click
        // can dispatch intents.
        observeEffects()
        // Back navigates to the My tab instead of simply finishing
        onBackPressedDispatcher.addCallback {
            // No finish() call here: leaving the screen depends on the flags below bringing the
            // main activity forward.
            val intent = mainIntent.create(this@CompatibilityResultActivity, MainTab.MY)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        setContent {
            // Lifecycle-aware collection, so the web content recomposes only while the screen is
            // at least started.
            val webViewState by viewModel.webViewState.collectAsStateWithLifecycle()
            // Safe-drawing insets keep the top bar and web content clear of system bars and
            // cutouts.
            Scaffold(
                modifier = Modifier
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                topBar = {
                    TopBarComponent(
                        leftPart = TopBarPart.Button.Back(
                            onClick = {
                                onBackPressed()
                            },
                        ),
                        rightPart = TopBarPart.Button.Share(
                            onClick = {
                                viewModel.dispatchIntent(
                                    CompatibilityResultIntent.Share(
                                        EventLinkData(
                                            null,
                                            getString(R.string.compatibility_result_title),
                                            "https://applink.example/share",
                                        )
                                    )
                                )
                                AnalyticsLogger.logEvent(
                                    context = this@CompatibilityResultActivity,
                                    eventName = LogEvent.LogEventName.UI_CLICK,
                                    parameters = bundleOf(
                                        "ui_name" to "my_used_item_share_btn",
                                        "event_name_hint" to "click_share_btn"
                                    ),
                                )
                            },
                        ),
                    )
                },
                content = { paddingValues ->
                    ValraZoWebFragmentInCompose(
                        webState = webViewState,
                        modifier = Modifier.padding(paddingValues),
                        false,
                        onDispatchIntent = {
                            viewModel.dispatchIntent(
                                it
                            )
                        }
                    )
                }
            )
        }

        // Load is dispatched on every onCreate, including recreation, since the intent factory
        // passes no extras to load from.
        viewModel.dispatchIntent(CompatibilityResultIntent.Load)

    }

    private fun observeEffects() {
        // Collection stays in lifecycleScope until destroy, so effects can start activities
        // whenever they arrive.
        lifecycleScope.launch {
            viewModel.effect.collect {
                when (it) {
                    is CompatibilityResultEffect.ShowIngredientDetail -> {
                        // Product and ingredient ids come from the effect; the remaining two
                        // arguments are fixed for this screen.
                        val intent = createIngredientDetailIntent.create(
                            this@CompatibilityResultActivity,
                            it.productId,
                            it.ingredientId,
                            "summary_skintype",
                            false
                        )
                        startActivity(intent)
                    }

                    is CompatibilityResultEffect.Share -> {
                        // The share is tracked before the share intent is built and started.
                        myBraze.trackShare(this@CompatibilityResultActivity)
                        val intent = shareOSMessage.create(
                            link = it.link,
                            message = it.title

                        )
                        startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Builds an explicit intent with no extras; all content for the screen is fetched through the
     * view model's Load.
     */
    class IntentFactory : ContextIntentFactoryQ {
        override fun create(context: Context): Intent {
            return Intent(context, CompatibilityResultActivity::class.java)
        }
    }

    companion object
}
