/*
 * Shows the order-complete web page for the order in the "query" extra. During the promotion week
 * reported by ValrazoWeekChecker, it also overlays a product-recommendation bottom sheet on the
 * web container. handleIntent runs on creation and for each new intent, reloading the page and
 * logging order_code. The sheet is added only in onCreate, so a reused instance gets no second
 * sheet. Order-detail links open the native order view, while sheet title and item clicks are
 * logged and then routed to a deep link, the recommendation list or a product detail screen.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import kr.co.dralero.valrazo.presentation.log.LogEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import weekchecker.ValrazoWeekChecker
import javax.inject.Inject
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationBottomSheet
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import app.navigation.RecommendationIntentFactory
import app.navigation.StringIntentFactoryC
import app.navigation.GoodsIntentFactory

@AndroidEntryPoint
class CompleteActivity : CompleteActivityBase() {

    @Inject
    lateinit var productDetailIntentFactory : GoodsIntentFactory

    @Inject
    lateinit var recommendationHerbIntentFactory: RecommendationIntentFactory

    @Inject
    lateinit var orderViewIntentFactory: StringIntentFactoryC

    @Inject
    lateinit var internalLinkManager : InternalLinkManager

    @Inject
    lateinit var promotionWeekChecker: ValrazoWeekChecker

    override fun getScreenName(): String {
        return "order_complete"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleIntent(intent)
        checkValrazoWeekBottomSheet()

        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
            }

            override fun handleUrl(url: String): Boolean {
                var result = false
                val uri = Uri.parse(url)

                // Order detail links open in the native order view screen
                if (url.contains("mypage/order_view")) {
                    // uri.query is null for a link without "?", so the elvis keeps the factory
                    // argument a non-null String.
                    val intent = orderViewIntentFactory.create(this@CompleteActivity, uri.query ?: "")
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    startActivity(intent)
                    result = true
                }

                return result
            }
        })
    }



    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val queryString = it.getStringExtra("query")
            loadPath("/order/complete", queryString)
            // The "?" prefix makes the bare query parseable, so "order_code=A1&x=2" logs "A1", and
            // a missing extra logs null.
            logScreen(bundleOf("screen_item_id" to Uri.parse("?$queryString").getQueryParameter("order_code")))
        }
    }

    fun checkValrazoWeekBottomSheet() {
        // Outside the promotion week nothing is composed or added to the layout.
        if(promotionWeekChecker.isValrazoWeek()) {
            val composeView = ComposeView(this)

            composeView.setContent {
                // The state is remembered across recompositions, so the LaunchedEffect below shows
                // the same sheet that is passed to RecommendationBottomSheet.
                val bottomSheetState = rememberBottomSheetState()
                val inventoryCode = promotionWeekChecker.weekCheckerText()
                // Hyphens become underscores, so a code "w-2" yields "recommend_w_2". This name
                // prefixes every log event the sheet sends.
                val uiName = "recommend_${inventoryCode.replace("-", "_")}"
                val experimentConfig = ""


                RecommendationBottomSheet(
                    sheetState = bottomSheetState,
                    inventoryCode = inventoryCode,
                    experimentConfig = experimentConfig,
                    type = "goods",
                    productId = null,
                    onTitleClick = {
                        logEvent(
                            eventName = LogEvent.LogEventName.UI_CLICK,
                            parameters = bundleOf("ui_name" to "${uiName}_more").also { bundle ->
                                if (it.item().link().isNullOrBlank()) {
                                    // With no link the event carries a hint naming the list view
                                    // that the else branch below opens; with a link, the link
                                    // itself is logged as the value.
                                    bundle.putString("event_name_hint", "recommend_list_view")
                                } else {
                                    bundle.putString("value", it.item().link())
                                }
                            }
                        )
                        if (!it.item().link().isNullOrBlank()) {
                            // A non-blank link is followed as a deep link. Otherwise the
                            // recommendation list for the same inventory code and experiment
                            // config is started.
                            internalLinkManager.deepLink(this@CompleteActivity, Uri.parse(it.item().link()))
                        } else {
                            val intent = recommendationHerbIntentFactory.create(this@CompleteActivity, inventoryCode, experimentConfig, null, "product")
                            startActivity(intent)
                        }
                    },
                    onItemClick = { item, index ->
                        logEvent(
                            eventName = LogEvent.LogEventName.PRODUCT_CLICK,
                            parameters = item.toLogBundle(vName = uiName, vIndex = index)
                        )
                        val intent = if (item.isAd()) {
                            // Ad items use create and all others use createWithOptions, both with
                            // the same product id and the same null and false arguments.
                            productDetailIntentFactory.create(this@CompleteActivity, item.goodsId(), null, null, false)
                        } else {
                            productDetailIntentFactory.createWithOptions(this@CompleteActivity, item.goodsId(), null, null, false)
                        }

                        startActivity(intent)
                    },
                    onItemImpression = { item, index ->  logEvent(
                        eventName = LogEvent.LogEventName.PRODUCT_IMPRESSION,
                        parameters = item.toLogBundle(vName = uiName, vIndex = index)
                    )}
                )

                // Runs once, 500 ms after the sheet is first composed
                LaunchedEffect(key1 = Unit, block = {
                    delay(500L)
                    bottomSheetState.show()
                })
            }

            // The ComposeView is appended as the last child of the fl_shopping_web_container view
            // in the activity's current layout.
            findViewById<android.view.ViewGroup>(kr.co.dralero.valrazo.R.id.fl_shopping_web_container).addView(composeView)
        }
    }


    companion object {

    }


}
