package kr.co.dralero.valrazo.presentation.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.custom.CustomWebChromeClient
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.webview.viewmodel.WebViewViewModel
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import nr.WebViewState
import logging.AppLogger
import zp.EventViewState
import zp.ViewEvent
import zp.ViewIntent

/**
 * 웹 페이지를 표시하는 Fragment
 */
class ValrazoWebFragment : Fragment() {

    private val viewModel: WebViewViewModel by viewModels()

    /**
     * Built from the fragment's root view, so it must first be read after onCreateView has
     * returned; requireView() throws before that.
     */
    val nestedScrollingChildHelper: NestedScrollingChildHelper by lazy {
        NestedScrollingChildHelper(requireView()).apply { isNestedScrollingEnabled = true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Created once per view and handed to the AndroidView factory, so the configured instance
        // is the one shown.
        val webView = ValraZoWebView(requireContext())
        DefaultWebViewConfigurer().configure(
            webView,
            CustomWebChromeClient(this),
            CustomWebViewClient(
                requireActivity(),
                ::appAlarmSettingCallbackToWeb,
                viewModel::dispatchIntent,
                ::showAppAlarmSettingDialog,
            ),
        )
        return ComposeView(requireContext()).apply {
            setContent { WebViewContent(viewModel, webView) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvent.collect { handleViewEvent(it) }
        }
    }

    private fun handleViewEvent(event: ViewEvent) {}

    private fun appAlarmSettingCallbackToWeb(isEnable: Boolean) {
        viewModel.dispatchIntent(ViewIntent.AppAlarmSettingIntent(isEnable))
    }

    private fun showAppAlarmSettingDialog() {
        val context = context ?: return
        DialogUtil().alertDialog(
            resources.configuration.orientation,
            context,
            getString(R.string.message_alarm_setting),
            getString(R.string.dialog_title_alert),
            getString(R.string.dialog_btn_confirm),
        ) { dialog, _, _ -> dialog.dismiss() }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun WebViewContent(viewModel: WebViewViewModel, webView: ValraZoWebView) {
        val viewStateProvider: () -> StateFlow<EventViewState> = { viewModel.viewState }
        val state by viewStateProvider().collectAsState()
        var webViewState by remember { mutableStateOf<WebViewState?>(null) }
        val coroutineScope = rememberCoroutineScope()
        val loadingSpinnerState = remember { LoadingSpinnerState.create(restoredIsLoading = false) }
        // Plain local, not Compose state: changes from the scroll callbacks never recompose, and
        // the connection and filter below share it.
        var isStartNestedScroll = false

        LaunchedEffect(Unit) {
            viewModel.webViewState.collect { webViewState = it }
        }

        val currentWebViewState = webViewState
        // Keyed on the state object, so an equal emission does not reload; an empty url loads
        // nothing.
        LaunchedEffect(currentWebViewState) {
            currentWebViewState?.let {
                if (it.url.isNotEmpty()) {
                    AppLogger.log("WebView load url : ${it.url}")
                    webView.loadUrl(it.url)
                }
            }
        }

        LaunchedEffect(state.isLoading) {
            if (state.isLoading) {
                loadingSpinnerState.startLoading(coroutineScope)
            } else {
                loadingSpinnerState.stopLoading()
            }
        }

        // Forwards Compose nested scroll events to the view-based nested scrolling parent
        val nestedScrollConnection = object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Compose and View use opposite signs for vertical velocity; e.g. available.y =
                // -1200 gives velocityY = 1200.
                val velocityY = -available.y
                // False when the web view sits at its top with velocityY <= 0, or at scrollRange
                // with velocityY >= 0.
                val isScrollableChild = (webView.scrollY > 0 || velocityY > 0) &&
                    (webView.scrollY < webView.scrollRange || velocityY < 0)

                if (isStartNestedScroll) {
                    nestedScrollingChildHelper.dispatchNestedFling(0f, velocityY, isScrollableChild)
                }
                // Ends the touch nested scroll and resets the flag whether or not a fling was
                // dispatched.
                nestedScrollingChildHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
                isStartNestedScroll = false
                return super.onPostFling(consumed, available)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                val consumedY = IntArray(2)
                // Leftover drag goes to the parent only while the web view is scrolled to the very
                // top (scrollY 0).
                if (isStartNestedScroll && webView.scrollY < 1) {
                    nestedScrollingChildHelper.dispatchNestedScroll(
                        0,
                        0,
                        0,
                        -available.y.toInt(),
                        null,
                        ViewCompat.TYPE_TOUCH,
                        consumedY
                    )
                }

                // Zero when nothing was dispatched; otherwise the parent's consumption, in Compose
                // sign.
                return Offset(0f, -consumedY[1].toFloat())
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val velocityY = -available.y

                // Result ignored; the fling still proceeds in Compose.
                nestedScrollingChildHelper.dispatchNestedPreFling(0f, velocityY)

                return super.onPreFling(available)
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only a drag opens a nested scroll here.
                if (source == NestedScrollSource.Drag) {
                    if (!isStartNestedScroll) {
                        isStartNestedScroll = true
                        nestedScrollingChildHelper.startNestedScroll(
                            ViewCompat.SCROLL_AXIS_VERTICAL,
                            ViewCompat.TYPE_TOUCH,
                        )
                    }
                }

                val consumedY = IntArray(2)
                // The parent consumes first. Float deltas truncate toward zero, so 0.6 px
                // dispatches 0.
                nestedScrollingChildHelper.dispatchNestedPreScroll(
                    0,
                    -available.y.toInt(),
                    consumedY,
                    null,
                    ViewCompat.TYPE_TOUCH,
                )

                return Offset(0f, -consumedY[1].toFloat())
            }
        }

        AndroidView(
            factory = { webView },
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
                .pointerInteropFilter { event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        // Opens the nested scroll on finger down, before any drag reaches
                        // onPreScroll.
                        isStartNestedScroll = true
                        nestedScrollingChildHelper.startNestedScroll(
                            ViewCompat.SCROLL_AXIS_VERTICAL,
                            ViewCompat.TYPE_TOUCH,
                        )
                    }
                    // Never consumes, so the event still reaches the WebView.
                    false
                },
        )
    }
}
