/*
 * Shows the wish-list web page loaded from "/mypage/wishes" and turns the page's add-to-cart
 * events into cart requests. A ViewIntent from the page reaches viewIntentHandler through
 * queryProvider. It then passes to shoppingViewModel and comes back on intentEventsFlow, where
 * handleIntentState builds an AddCart for requestAddCart. The result is reported to the page
 * through JavascriptCartBridge, logged to AppsFlyer and Braze, and shown as either a dialog or the
 * compose bottom sheet, depending on the remote-config flag. The cart badge is refreshed on resume
 * and after each successful add.
 */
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
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel as CartBadgeViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.LoadBadgeIntent as IngredientInfoIntentFactory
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
import zp.ViewEvent as IntentState
import zp.ViewIntent
import app.navigation.CartIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationHerbIntentFactory
import app.navigation.CreateWishListIntent as WishListIntentFactory
import resources.StringResources

class WishListActivity : WishListActivityBase() {
    override fun getScreenName(): String? = "goods_wishlist"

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

    /**
     * All three view models are scoped to this activity. productDetailViewModel owns the cart
     * request, its state and primarySheet, which the compose sheet in setupComposeAlertView also
     * reads.
     */
    private val homeViewModel: CartBadgeViewModel by viewModels()
    private val productDetailViewModel: AddCartViewModel by viewModels()
    val shoppingViewModel: ShoppingIntentViewModel by viewModels()

    /**
     * The base class receives viewIntentHandler through this getter and uses it to hand over the
     * page's ViewIntents.
     */
    override val queryProvider: ((ViewIntent) -> Unit)? get() = viewIntentHandler

    private val viewIntentHandler: (ViewIntent) -> Unit = { viewIntent ->
        dispatchViewIntent(viewIntent)
    }

    /** The cart add's answers arrive on the network's thread: the dialogs and the page are answered on the UI thread. */
    fun requestAddCart(addCart: AddCart) {
        // There are three outcomes; a duplicate goes to addCartWithDuplicateCheck. The callbacks
        // switch to the UI thread before touching dialogs or the web view, and webView!! throws if
        // the web view is null.
        productDetailViewModel.requestAddToCartWithDuplicate(addCart,
            onSuccess = { content -> runOnUiThread { onAddCartSuccess(addCart) } },
            onDuplicate = { content -> runOnUiThread { addCartWithDuplicateCheck(addCart) } },
            onFail = { message ->
                if (message.isNotEmpty()) {
                    runOnUiThread { showMessageDialog(message) }
                }
                runOnUiThread {
                    // The page hears of every failure, even when the message is empty and no
                    // dialog is shown.
                    JavascriptCartBridge.notifyAddCartFailure(webView!!, addCart.result)
                }
            })
    }

    /**
     * Handles an item already in the cart. The new flow resends at once. The old flow asks first,
     * resends only on "yes", and on "no" neither resends nor notifies the page.
     */
    fun addCartWithDuplicateCheck(addCart: AddCart) {
        if (RemoteConfigManager.isNewAddCartFlowEnabled()) {
            // requestAddToCart takes no onDuplicate callback, so this path cannot lead back into
            // addCartWithDuplicateCheck.
            productDetailViewModel.requestAddToCart(addCart,
                onSuccess = { content -> runOnUiThread { onAddCartSuccess(addCart) } },
                onFail = { message ->
                    if (message.isNotEmpty()) {
                        runOnUiThread { showMessageDialog(message) }
                    }
                    runOnUiThread {
                        JavascriptCartBridge.notifyAddCartFailure(webView!!, addCart.result)
                    }
                })
        } else {
            AlertDialogBuilder(this)
                .setMessage(StringResources.addcart_duplicate)
                .setPositiveButton(StringResources.valrazo_yes) { dialog, _, _ ->
                    dialog.dismiss()
                    productDetailViewModel.requestAddToCart(addCart,
                        onSuccess = { content ->
                            runOnUiThread { onAddCartSuccess(addCart) }
                        },
                        onFail = { message ->
                            if (message.isNotEmpty()) {
                                runOnUiThread { showMessageDialog(message) }
                            }
                            runOnUiThread {
                                JavascriptCartBridge.notifyAddCartFailure(webView!!, addCart.result)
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

    /**
     * Tracking runs first, then the confirmation UI, then the page notification, then a badge
     * refresh.
     */
    fun onAddCartSuccess(addCart: AddCart) {
        sendBrazeAddToCart(addCart)
        logAddToCartEvent(addCart)

        if (RemoteConfigManager.isNewAddCartFlowEnabled()) {
            // The new flow shows the bottom sheet set up in setupComposeAlertView instead of a
            // dialog.
            productDetailViewModel.primarySheet.show()
        } else {
            AlertDialogBuilder(this).setMessage(StringResources.addcart_success)
                .setPositiveButton(StringResources.valrazo_yes) { dialog, _, _ ->
                    dialog.dismiss()
                    // Choosing "yes" opens the cart screen.
                    startActivity(createCartIntent.create(this))
                }
                .setNegativeButton(StringResources.valrazo_no) { dialog, _, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        runOnUiThread {
            JavascriptCartBridge.notifyAddCartSuccess(webView!!, addCart.result)
        }

        // Reloads the badge so the toolbar count includes the item just added.
        homeViewModel.dispatchIntent(IngredientInfoIntentFactory)
    }

    fun logAddToCartEvent(addCart: AddCart) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content_id"] = addCart.goodsId.toString()
        // For example, goodsId 123 and amount 2 give [{"id": "123", "quantity": 2}]. The id is
        // quoted as a string and the quantity is left as a number.
        eventValues["af_content"] =
            "[{\"id\": \"" + addCart.goodsId + "\", \"quantity\": " + addCart.amount + "}]"
        eventValues["af_content_type"] = "product"
        // The currency is fixed as KRW whatever the item.
        eventValues["af_currency"] = "KRW"
        eventValues["af_quantity"] = addCart.amount
        eventValues["af_price"] = addCart.price
        AppsFlyerLib.getInstance().logEvent(this, "af_add_to_cart", eventValues)
    }

    fun sendBrazeAddToCart(addCart: AddCart) {
        // The arguments are positional, so their order must match logAddToCart's parameters; the
        // last one is passed as null.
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

    /**
     * Every page intent goes through shoppingViewModel, and any resulting event returns on
     * intentEventsFlow.
     */
    fun dispatchViewIntent(viewIntent: ViewIntent) {
        shoppingViewModel.processIntent(viewIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()
        // The cart button's badge text is filled in by the collector in observeViewModelFlows.
        toolbarWrapper.showButton(CustomToolbarWrapper.ButtonType.CART)

        // The listener answers false for every URL and ignores page loads.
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

        // The sheet and the collectors are set up before loadPath, so they exist by the time the
        // page can send events.
        setupComposeAlertView()
        observeViewModelFlows()
        loadPath("/mypage/wishes")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge each time the screen returns, for example after the cart screen
        // changed the count.
        homeViewModel.dispatchIntent(IngredientInfoIntentFactory)
    }

    private fun observeViewModelFlows() {
        // Each flow gets its own launch because collect suspends its coroutine while the flow
        // runs. Both collectors end with lifecycleScope.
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
     * Only CartEvent.AddToCart starts a cart request; any other event, or null, is ignored.
     */
    private fun handleIntentState(intentState: IntentState?) = when (intentState) {
        is CartEvent.AddToCart -> {
            // The page's goods as the cart add takes it (AddCart has no option name or sale price).
            requestAddCart(
                AddCart(
                    amount = intentState.amount,
                    brandId = intentState.brandId,
                    brandName = intentState.brandName,
                    categoryCode = intentState.categoryCode,
                    goodsId = intentState.goodsId,
                    goodsName = intentState.goodsName,
                    optionId = intentState.optionId,
                    imageUrl = "",
                    stampImageUrl = "",
                    price = intentState.price,
                    result = intentState.result,
                    thirdCategoryId = intentState.thirdCategoryId,
                    thirdCategoryName = intentState.thirdCategoryName
                )
            )
        }

        else -> {}
    }

    private fun showMessageDialog(message: String) {
        // A single-button message dialog used for every failure message from a cart request.
        AlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(StringResources.dialog_positive) { dialog, _, _ -> dialog.dismiss() }
            .show()
    }

    fun setupComposeAlertView() {
        alertComposeView.setContent {
            // The callbacks, in order, are: retry the last add, open the cart, open a
            // recommendation, open a product, and open a product with its options.
            AddCartResultBottomSheet(productDetailViewModel.state,
                productDetailViewModel.primarySheet,
                { productDetailViewModel.retryAddCart() },
                { startActivity(createCartIntent.create(this)) },
                { uiState ->
                    if (!uiState.linkUrl.isNullOrBlank()) {
                        internalLinkManager.openUri(this, Uri.parse(uiState.linkUrl))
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
                { productId -> startActivity(createProductDetailIntent.create(this, productId, null, null, false)) },
                { productId ->
                    startActivity(createProductDetailIntent.createWithOptions(this, productId, null, null, false))
                }
            )
        }
    }

    /**
     * Builds an explicit intent for this activity, so any holder of a WishListIntentFactory can
     * open the wish list.
     */
    class Entry : WishListIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, WishListActivity::class.java)
        }
    }
}
