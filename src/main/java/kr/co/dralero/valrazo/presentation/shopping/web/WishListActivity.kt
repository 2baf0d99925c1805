package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import event.CartEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.home.viewmodel.CartBadgeViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.IngredientInfoIntentFactory
import kr.co.dralero.valrazo.presentation.javascriptInterface.JavascriptCartBridge
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.AddCartResultBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCart
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCartViewModel
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingIntentViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.view.toolbar.CartButton
import model.IntentState
import model.ViewIntent
import navigation.CartIntentFactory
import app.navigation.GoodsIntentFactory
import navigation.RecommendationHerbIntentFactory
import navigation.WishListIntentFactory
import resources.StringResources

class WishListActivity : WishListActivityBase() {
    override val screenName: String = "goods_wishlist"

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var createCartIntent: CartIntentFactory

    @Inject
    lateinit var createRecommendationHerbIntent: RecommendationHerbIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    private val homeViewModel: CartBadgeViewModel by viewModels()
    private val productDetailViewModel: AddCartViewModel by viewModels()
    val shoppingViewModel: ShoppingIntentViewModel by viewModels()

    /**
     * Forwards view intents to shoppingViewModel, whose events return through intentEventsFlow.
     */
    override fun getQueryProvider(): ((ViewIntent) -> Unit) = viewIntentHandler

    private val viewIntentHandler: (ViewIntent) -> Unit = { viewIntent ->
        dispatchViewIntent(viewIntent)
    }

    fun requestAddCart(addCart: AddCart) {
        productDetailViewModel.addToCart(addCart,
            onSuccess = { content -> onAddCartSuccess(addCart) },
            onDuplicate = { content -> addCartWithDuplicateCheck(addCart) },
            onErrorWithMessage = { message ->
                if (message.isNotEmpty()) {
                    showMessageDialog(message)
                }
                runOnUiThread {
                    // The page hears of the failure even when no dialog is shown for an empty
                    // message. The WebView may only be touched on the UI thread, so the bridge
                    // call is posted there.
                    JavascriptCartBridge.notifyAddCartFailure(valrazoWebFragment.webView, addCart.result)
                }
            })
    }

    fun addCartWithDuplicateCheck(addCart: AddCart) {
        // Under the remote flag a duplicate is confirmed at once; otherwise the user is asked
        // first, and choosing "no" sends nothing to the page.
        if (RemoteConfigManager.isNewAddCartFlowEnabled()) {
            productDetailViewModel.confirmAddToCart(addCart,
                onSuccess = { content -> onAddCartSuccess(addCart) },
                onErrorWithMessage = { message ->
                    if (message.isNotEmpty()) {
                        showMessageDialog(message)
                    }
                    runOnUiThread {
                        JavascriptCartBridge.notifyAddCartFailure(valrazoWebFragment.webView, addCart.result)
                    }
                })
        } else {
            AlertDialogBuilder(this)
                .setMessage(StringResources.addcart_duplicate)
                .setPositiveButton(StringResources.valrazo_yes) { dialog, _, _ ->
                    dialog.dismiss()
                    productDetailViewModel.confirmAddToCart(addCart,
                        onSuccess = { content ->
                            onAddCartSuccess(addCart)
                        },
                        onErrorWithMessage = { message ->
                            if (message.isNotEmpty()) {
                                showMessageDialog(message)
                            }
                            runOnUiThread {
                                JavascriptCartBridge.notifyAddCartFailure(valrazoWebFragment.webView, addCart.result)
                            }
                        }
                    )
                }
                .setNegativeButton(StringResources.valrazo_no) { dialog, _, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun onAddCartSuccess(addCart: AddCart) {
        sendBrazeAddToCart(addCart)
        logAddToCartEvent(addCart)

        // Either flow ends with the page being told of success below, so the bridge notification
        // does not depend on which UI is shown.
        if (RemoteConfigManager.isNewAddCartFlowEnabled()) {
            productDetailViewModel.getPrimarySheet().show()
        } else {
            AlertDialogBuilder(this).setMessage(StringResources.addcart_success)
                .setPositiveButton(StringResources.valrazo_yes) { dialog, _, _ ->
                    dialog.dismiss()
                    startActivity(createCartIntent.create(this))
                }
                .setNegativeButton(StringResources.valrazo_no) { dialog, _, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        runOnUiThread {
            JavascriptCartBridge.notifyAddCartSuccess(valrazoWebFragment.webView, addCart.result)
        }

        // Re-sends the intent that onResume sends, so badgeCount updates right after an add
        // instead of on the next resume.
        homeViewModel.sendIntent(IngredientInfoIntentFactory)
    }

    fun logAddToCartEvent(addCart: AddCart) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content_id"] = addCart.goodsId.toString()
        // Hand-built JSON array with one entry: goodsId 123 and amount 2 give [{"id": "123",
        // "quantity": 2}], the id quoted and the quantity bare.
        eventValues["af_content"] =
            "[{\"id\": \"" + addCart.goodsId + "\", \"quantity\": " + addCart.amount + "}]"
        eventValues["af_content_type"] = "product"
        // Currency is fixed, so price is reported as a KRW amount.
        eventValues["af_currency"] = "KRW"
        eventValues["af_quantity"] = addCart.amount
        eventValues["af_price"] = addCart.price
        AppsFlyerLib.getInstance().logEvent(this, "af_add_to_cart", eventValues)
    }

    fun sendBrazeAddToCart(addCart: AddCart) {
        myBraze.logAddToCart(
            this,
            addCart.goodsId,
            addCart.goodsName,
            addCart.brandId,
            addCart.brandName,
            addCart.categoryCode,
            addCart.thirdCategoryId,
            addCart.thirdCategoryName,
            addCart.amount,
            addCart.price,
            null
        )
    }

    fun dispatchViewIntent(viewIntent: ViewIntent) {
        shoppingViewModel.processIntent(viewIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()
        toolbarWrapper.showButton(CustomToolbarWrapper.ButtonType.CART)

        // Every callback declines, so the WebView loads all URLs itself and nothing is
        // intercepted.
        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
            }

            override fun handleUrl(url: String): Boolean {
                return false
            }
        })

        // The bottom sheet content is set before any flow is collected, so a success arriving
        // later can show the primary sheet.
        setupComposeAlertView()
        observeViewModelFlows()
        loadPath("/mypage/wishes")
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.sendIntent(IngredientInfoIntentFactory)
    }

    private fun observeViewModelFlows() {
        // Each collect suspends for as long as its flow runs, so the two flows need separate
        // coroutines. Both end with the activity's lifecycle.
        lifecycleScope.launch {
            homeViewModel.badgeCount.collect { text ->
                (toolbarWrapper.getButton(CustomToolbarWrapper.ButtonType.CART) as? CartButton)
                    ?.setNotificationText(text)
            }
        }
        lifecycleScope.launch {
            shoppingViewModel.intentEventsFlow.collect { handleIntentState(it) }
        }
    }

    /**
     * Only AddToCart is acted on; any other state, and null, is ignored.
     */
    private fun handleIntentState(intentState: IntentState?) = when (intentState) {
        is CartEvent.AddToCart -> {
            // Arguments are positional and must follow the AddCart parameter order; several
            // neighbours share a type, so a swap would still compile.
            requestAddCart(
                AddCart(
                    intentState.amount,
                    intentState.brandId,
                    intentState.brandName,
                    intentState.categoryCode,
                    intentState.goodsId,
                    intentState.goodsName,
                    intentState.optionId,
                    intentState.optionName,
                    intentState.price,
                    intentState.result,
                    intentState.salePrice,
                    intentState.thirdCategoryId,
                    intentState.thirdCategoryName
                )
            )
        }

        else -> {}
    }

    /**
     * Single-button dialog for messages passed on from failed cart requests.
     */
    private fun showMessageDialog(message: String) {
        AlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(StringResources.dialog_positive) { dialog, _, _ -> dialog.dismiss() }
            .show()
    }

    fun setupComposeAlertView() {
        alertComposeView.setContent {
            AddCartResultBottomSheet(productDetailViewModel.getState(),
                productDetailViewModel.getPrimarySheet(),
                { productDetailViewModel.retryAddCart() },
                { startActivity(createCartIntent.create(this)) },
                { uiState ->
                    if (!uiState.linkUrl.isNullOrBlank()) {
                        internalLinkManager.navigate(this, Uri.parse(uiState.linkUrl))
                    } else {
                        startActivity(
                            createRecommendationHerbIntent.create(
                                this,
                                uiState.herbId,
                                uiState.herbCategoryId,
                                uiState.herbCategoryName
                            )
                        )
                    }
                },
                { productId -> startActivity(createProductDetailIntent.create(this, productId)) },
                { productId ->
                    startActivity(createProductDetailIntent.createWithOptions(this, productId))
                }
            )
        }
    }

    /**
     * Launch factory for this screen. The intent carries no extras, because onCreate always loads
     * the wishes page.
     */
    class Entry : WishListIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, WishListActivity::class.java)
        }
    }
}
