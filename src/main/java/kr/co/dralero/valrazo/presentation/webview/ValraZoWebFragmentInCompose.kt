/*
 * Embeds a web fragment in Compose through a FragmentContainerView from ContainerViewFactory. Each
 * AndroidView update finds the fragment by the container id, or creates and attaches one. It then
 * stores the fragment in remembered state and points the forwarders of valrazoWebViewState at that
 * fragment's methods. Storing the fragment retriggers the LaunchedEffect, which then loads the
 * URL, so loading waits for the first update. Leaving composition removes the fragment, and the
 * second overload only renames parameters and forwards to the first.
 */
package kr.co.dralero.valrazo.presentation.webview

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import webstate.WebViewState
import zp.ViewIntent

/**
 * Hosts a ValrazoWebFragment inside Compose. It routes URL loads, scroll, fling, loading and
 * JavaScript calls from valrazoWebViewState to that fragment.
 */
@Composable
fun ValraZoWebFragmentInCompose(
    webViewState: WebViewState? = null,
    modifier: Modifier = Modifier,
    isCommerceDomain: Boolean = false,
    valrazoWebViewState: ValrazoWebViewState? = null,
    setOnScrollChangeListener: View.OnScrollChangeListener? = null,
    dispatchViewIntent: ((ViewIntent) -> Unit)? = null,
    webCommonEventListener: ValrazoWebFragment.UrlHandler? = null,
) {
    // Starts null and is set on each update; because it is a LaunchedEffect key, its first change
    // is what starts the first URL load.
    val valrazoWebFragment = remember { mutableStateOf<ValrazoWebFragment?>(null) }

    // The container's generated id keys both the fragment lookup and the replace transaction
    // below.
    AndroidView(
        modifier = modifier,
        factory = ContainerViewFactory,
        update = { containerView ->
            val fragmentActivity = (containerView.context as? FragmentActivity)?.supportFragmentManager
                ?: return@AndroidView
            val fragment = fragmentActivity.findFragmentById(
                containerView.id
            ) as? ValrazoWebFragment
            // Reuse the fragment already attached to this container, otherwise create and attach one
            val hwhaeWebFragment = if (fragment == null) {
                // Created with an empty URL; the real URL arrives later through loadUrl in the
                // LaunchedEffect.
                ValrazoWebFragment.newInstance(
                    isCommerceDomain = isCommerceDomain,
                    url = "",
                    messageListener = webCommonEventListener,
                    onScrollChangeListener = setOnScrollChangeListener,
                    dispatchViewIntent = dispatchViewIntent,
                ).also {
                    // commit() schedules the transaction rather than running it at once, so the
                    // fragment is attached asynchronously.
                    fragmentActivity
                        .beginTransaction()
                        .replace(containerView.id, it)
                        .commit()
                }
            } else {
                // Taken on later updates; the forwarders below are then reassigned to the same
                // fragment.
                fragment
            }
            valrazoWebFragment.value = hwhaeWebFragment
            valrazoWebViewState?.setScrollForwarder(scrollForwarder = { x, y ->
                hwhaeWebFragment.scrollWebViewTo(x, y)
            })
            valrazoWebViewState?.setSizeForwarder(sizeForwarder = { x, y ->
                hwhaeWebFragment.flingWebView(
                    x,
                    y
                )
            })
            valrazoWebViewState?.setEnabler(
                loadingObserver = {
                    hwhaeWebFragment.setLoadingVisible(isLoading = true)
                }
            )
            valrazoWebViewState?.setCallbackForwarder(callbackForwarder = { callback ->
                hwhaeWebFragment.evaluateJavascript(callback, null)
            })
            valrazoWebViewState?.onClose = {
                fragmentActivity.beginTransaction().remove(hwhaeWebFragment).commitAllowingStateLoss()
            }
        }
    )

    // Reruns when webViewState changes or the fragment is stored. A null or empty URL loads nothing.
    LaunchedEffect(webViewState, valrazoWebFragment.value){
        // If the fragment is still null, the safe call skips the load even for a non-empty URL.
        valrazoWebFragment.value.let {
            if(webViewState?.url?.isNotEmpty() == true){
                it?.loadUrl(webViewState.url)
            }
        }
    }

    // Detaches the hosted fragment when this composable leaves composition.
    val hostContext = LocalContext.current
    // Keyed on Unit, so onDispose runs only when leaving composition, not when webViewState or the
    // fragment changes.
    DisposableEffect(Unit) {
        onDispose {
            // There is nothing to remove if no update ever stored a fragment;
            // commitAllowingStateLoss lets removal proceed after the activity has saved its state.
            val attached = valrazoWebFragment.value ?: return@onDispose
            (hostContext as? FragmentActivity)?.supportFragmentManager
                ?.beginTransaction()
                ?.remove(attached)
                ?.commitAllowingStateLoss()
        }
    }
}

/** The same web page, under the parameter names that the compatibility result screen gives. */
@Composable
fun ValraZoWebFragmentInCompose(
    webState: WebViewState?,
    modifier: Modifier = Modifier,
    isCommerceDomain: Boolean = false,
    onDispatchIntent: (ViewIntent) -> Unit,
) = ValraZoWebFragmentInCompose(
    webViewState = webState,
    modifier = modifier,
    isCommerceDomain = isCommerceDomain,
    dispatchViewIntent = onDispatchIntent,
)
