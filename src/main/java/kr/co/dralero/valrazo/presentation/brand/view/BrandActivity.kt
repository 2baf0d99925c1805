/*
 * Shows a brand screen as a Compose layout with a top bar, a loading spinner and an embedded web
 * view, all driven by BrandViewModel state flows. The brand id read from the launch intent is sent
 * to the view model as a Loaded intent. User actions go back to the view model as intents, and
 * one-off events come back through the events flow to handleViewEvent, which finishes, navigates
 * or starts sharing. A share runs in steps: ShareStarted, then link generation, then
 * ShareLinkReceived from shareLinkListener before the system share sheet or an error toast. Every
 * non -1 value from brandIds produces one screen log.
 */
package kr.co.dralero.valrazo.presentation.brand.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import alarm.AppAlarmChecker
import com.appsflyer.share.LinkGenerator
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.rememberValrazoWebViewState
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import app.navigation.ContextIntentFactoryL
import app.navigation.IntIntentFactoryC
import share.OneLinkGenerator
import share.ShareOSMessage
import zn.R
import zp.ViewEvent

class BrandActivity : BrandHiltActivity() {

	companion object

	@Inject
	lateinit var internalLinkManager: InternalLinkManager

	@Inject
	lateinit var brandOneLink: OneLinkGenerator

	@Inject
	lateinit var shareOSMessage: ShareOSMessage

	@Inject
	lateinit var createCartIntent: ContextIntentFactoryL

	@Inject
	lateinit var analytics: AppAlarmChecker

	private var toolbar: Toolbar? = null

	// The brand's id, sent with the screen view
	private var screenItem: Bundle? = null

	// Message shared together with the generated brand link
	private var osShareMessage: String? = null
	private val viewModel: BrandViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent { BrandScreen() }
		// observeModel runs before initialize, so both collectors are launched before the Loaded
		// intent is dispatched.
		observeModel()
		initialize(intent)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// A reused instance reloads with the new brand id; screenItem is only replaced when that
		// id is not -1.
		initialize(intent)
	}

	override fun onResume() {
		super.onResume()
		// Sent on every resume, not only the first.
		viewModel.dispatchIntent(BrandViewModel.Intent.Resumed)
	}

	override fun getToolbar(): Toolbar? {
		return toolbar
	}

	/**
	 * One listener serves every share request, and the callbacks hop to the UI thread through
	 * runOnUiThread.
	 */
	private val shareLinkListener = object : LinkGenerator.ResponseListener {
		override fun onResponse(link: String) {
			runOnUiThread {
				// Dispatched before the isFinishing check, so the view model learns the request
				// ended even when the activity is closing.
				viewModel.dispatchIntent(BrandViewModel.Intent.ShareLinkReceived)
				if (isFinishing) return@runOnUiThread
				// A null message falls back to the empty string, so the link is still shared.
				val message = osShareMessage ?: ""
				startActivity(shareOSMessage.create(link, message))
			}
		}

		override fun onResponseError(fail: String) {
			runOnUiThread {
				viewModel.dispatchIntent(BrandViewModel.Intent.ShareLinkReceived)
				if (isFinishing) return@runOnUiThread
				ToastHelper.show(this@BrandActivity, fail)
			}
		}
	}

	@Composable
	private fun BrandLoading(loadingState: StateFlow<*>) {
		// Only values that are BrandViewModel.Loading affect the spinner; any other value leaves
		// it as it is.
		val stateFlow by loadingState.collectAsStateWithLifecycle()
		val loadingMachine = remember { LoadingSpinnerState() }
		val coroutineScope = rememberCoroutineScope()
		LoadingSpinner(loadingMachine)
		val currState = stateFlow
		if (currState is BrandViewModel.Loading) {
			// Keyed on the flag, so the effect restarts only when isLoading flips, not on every
			// emission.
			LaunchedEffect(key1 = currState.isLoading) {
				if (currState.isLoading) {
					// show is given the scope from rememberCoroutineScope, which lives with the
					// composition and is not cancelled when this effect restarts.
					loadingMachine.show(coroutineScope)
				} else {
					loadingMachine.hide()
				}
			}
		}
	}

	@Composable
	private fun BrandScreen() {
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(Color.White)
				.windowInsetsPadding(WindowInsets.systemBars)
		) {
			BrandLoading(viewModel.loadingState)
			Column(modifier = Modifier.fillMaxSize()) {
				// Each click becomes a TopBarIntent; share, search and cart clicks also log a
				// custom analytics event, while back does not.
				BrandTopBar(
					viewModel,
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight(),
					topBackClick = {
						viewModel.dispatchIntent(BrandViewModel.TopBarIntent.BackClicked)
					}, topShareClick = { share, brandId ->
						viewModel.dispatchIntent(
							BrandViewModel.TopBarIntent.ShareClicked(
								BrandViewModel.ShareData.Brand(
									share.link,
									share.message,
									share.imageUrl,
									share.description,
									share.isSpecial
								)
							)
						)
						logEvent(
							"brand_share", bundleOf(
								"ui_name" to "actionbar_share_btn",
								"event_name_hint" to "click_share_btn",
								"item_id" to brandId
							)
						)
					}, topSearchClick = { deepLink ->
						viewModel.dispatchIntent(BrandViewModel.TopBarIntent.SearchClicked(deepLink))
						logEvent(
							LogEvent.LogEventName.UI_CLICK.eventName,
							bundleOf(
								"ui_name" to "actionbar_search_btn",
								"event_name_hint" to "product_search_begin"
							)
						)
					}, topShoppingBackClick = {
						viewModel.dispatchIntent(BrandViewModel.TopBarIntent.CartClicked)
						logEvent("view_cart", bundleOf("ui_name" to "actionbar_cart_btn"))
					}
				)
				BrandWeb(
					Modifier
						.fillMaxSize(),
					viewModel
				)
			}
		}
	}

	@Composable
	private fun BrandTopBar(
		viewModel: BrandViewModel = viewModel(),
		modifier: Modifier = Modifier,
		topBackClick: () -> Unit = {},
		topShareClick: (share: BrandViewModel.UiState.Share, brandId: Int) -> Unit = { _, _ -> },
		topSearchClick: (deepLink: String) -> Unit = { _ -> },
		topShoppingBackClick: () -> Unit = {},
	) {
		// The bar recomposes whenever uiState changes, and collection pauses while the lifecycle
		// is below STARTED.
		val uiState by viewModel.uiState.collectAsStateWithLifecycle()
		val brandId = uiState.brandId
		val share = uiState.share
		val search = uiState.search
		val title = uiState.title
		val backIcon = TopBarItem.Icon.Back(onClick = { topBackClick() })
		// A null share or search entry in uiState yields a null icon, so that slot stays empty.
		val shareIcon = share?.let {
			TopBarItem.Icon.Share(onClick = { topShareClick(it, brandId) })
		}
		val searchIcon = search?.let {
			TopBarItem.Icon.Search(onClick = { topSearchClick(it.deepLink) })
		}
		// The right text button shows uiState.title and dispatches the cart click.
		TopBar(
			modifier,
			backIcon,
			firstRightIcon = shareIcon,
			secondRightIcon = searchIcon,
			rightText = TopBarItem.Text.Button(title, onClick = { topShoppingBackClick() })
		)
	}

	@Composable
	private fun BrandWeb(
		modifier: Modifier = Modifier,
		viewModel: BrandViewModel = viewModel()
	) {
		// Starts as null until the view model emits its first web state.
		val stateFlow by viewModel.webState.collectAsStateWithLifecycle(null)
		val webState = stateFlow
		val webViewState = rememberValrazoWebViewState()
		ValraZoWebFragmentInCompose(
			webViewState = webState,
			modifier = modifier,
			false,
			valrazoWebViewState = webViewState,
			dispatchViewIntent = viewModel::dispatchIntent
		)

		// Keyed on Unit, so a single collector runs for as long as BrandWeb stays composed; each
		// true calls the web view's onClose if one is set, and false is ignored.
		LaunchedEffect(key1 = Unit, block = {
			viewModel.closeEvents.collect {
				if (it) webViewState.onClose?.invoke()
			}
		})
	}

	private fun handleViewEvent(event: ViewEvent) {
		// Used as a statement, so any event outside these four cases does nothing.
		when (event) {
			is BrandViewModel.Event.Finish -> {
				finish()
			}
			is BrandViewModel.Event.Share -> {
				// ShareStarted is dispatched before generation starts, so ShareLinkReceived in the
				// listener always follows it.
				viewModel.dispatchIntent(BrandViewModel.Intent.ShareStarted)
				// Stored in a field because the listener reads it only when the link arrives; a
				// newer share overwrites it.
				osShareMessage = event.data.message
				brandOneLink.generate(
					this,
					event.data.link,
					getString(R.string.brand_share_campaign),
					event.data.description,
					event.data.imageUrl ?: "",
					event.data.isSpecial,
					shareLinkListener
				)
			}
			is BrandViewModel.Event.Deeplink -> {
				internalLinkManager.deepLink(this@BrandActivity, event.uri)
			}
			is BrandViewModel.Event.CreateCart -> {
				startActivity(createCartIntent.create(this))
			}
		}
	}

	private fun observeModel() {
		// Both collectors run in lifecycleScope until the activity is destroyed.
		lifecycleScope.launch {
			viewModel.events.collect { handleViewEvent(it) }
		}
		lifecycleScope.launch {
			viewModel.brandIds.collect {
				// -1 marks an unknown brand. For example, 42 sets screenItem to screen_item_id=42
				// and logs the "brand" screen, while -1 logs nothing.
				if (it == -1) return@collect
				setScreenName("brand")
				setBrandScreenItem(it)
				sendScreenLog()
			}
		}
	}


	private fun sendScreenLog() {
		AnalyticsLogger.sendScreenLog(
			this,
			getScreenName(),
			screenItem
		)
	}

	private fun logEvent(eventName: String, data: Bundle) {
		AnalyticsLogger.logCustomEvent(this, eventName, data)
	}

	private fun initialize(intent: Intent) {
		// A missing extra gives -1, and Loaded is still dispatched with that value.
		val brandId = intent.getIntExtra("extra_key_brand_id", -1)
		setBrandScreenItem(brandId)
		viewModel.dispatchIntent(BrandViewModel.Intent.Loaded(brandId))
	}

	private fun setBrandScreenItem(brandId: Int) {
		if (brandId != -1) {
			// -1 never clears an earlier bundle, so the last valid id stays in screenItem.
			screenItem = bundleOf("screen_item_id" to brandId)
		}
	}

	class BrandIntentFactory : IntIntentFactoryC {
		/**
		 * Writes the brand id under the same extra key that initialize reads.
		 */
		override fun create(context: Context, brandId: Int): Intent {
			val intent = Intent(context, BrandActivity::class.java)
			intent.putExtra("extra_key_brand_id", brandId)
			return intent
		}
	}
}
