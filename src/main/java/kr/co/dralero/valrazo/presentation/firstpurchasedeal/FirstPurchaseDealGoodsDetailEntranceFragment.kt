/*
 * Shows a thick horizontal divider above a chip built from the entrance state of the
 * activity-shared FirstPurchaseDealViewModel, and draws nothing for any other state. Tapping the
 * chip passes the state's link to InternalLinkManager. Only after that call reports success does
 * the fragment log a shopping event view, and only when the link is a DEAL_EVENT deep link with a
 * numeric id query parameter.
 */
package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import entrance.EntranceUiState
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.valrazo.designsystem.component.divider.Divider
import style.DividerOrientation
import style.DividerThickness

@AndroidEntryPoint
class FirstPurchaseDealGoodsDetailEntranceFragment : Hilt_FirstPurchaseDealGoodsDetailEntranceFragment() {

    companion object

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    /**
     * Scoped to the activity, so this fragment reads the same view model instance as other
     * fragments hosted in that activity.
     */
    private val viewModel: FirstPurchaseDealViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
            // follows the fragment view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on each new state while the lifecycle is at least STARTED; every
                // state other than Content renders nothing.
                when (val state = viewModel.entranceUiState.collectAsStateWithLifecycle().value) {
                    is EntranceUiState.Content -> {
                        Column {
                            Divider(
                                thickness = DividerThickness.THICK,
                                orientation = DividerOrientation.HORIZONTAL
                            )

                            IngredientChip(
                                content = state.text,
                                icon = state.icon,
                                modifier = Modifier,
                                onClick = { openDealLink(state.link) }
                            )
                        }
                    }

                    else -> {}
                }


            }
        }
    }

    private fun openDealLink(link: String) {
        // Opening is skipped when the fragment is detached and has no context.
        val context = context ?: return
        val uri = link.toUri()
        // Logging runs only from onSuccess, so a link the manager does not report as opened
        // records no view event.
        internalLinkManager.openLink(context, uri, onSuccess = {
            trackDealEventView(uri)
        })
    }

    private fun trackDealEventView(uri: Uri) {
        val host = DeepLinkHost.fromHost(uri.host)
        // Links to any other host, or without a host, are opened but never logged.
        if (host != DeepLinkHost.DEAL_EVENT) return
        // For example, a DEAL_EVENT URI with id=42 logs item_id 42, while a missing or non-numeric
        // id such as id=abc returns here without logging.
        val itemId = uri.getQueryParameter("id")?.toIntOrNull() ?: return
        logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.SHOPPING_EVENT_VIEW,
            parameters = bundleOf(
                "ui_name" to "first_deal_banner",
                "event_name_hint" to "shopping_promotion_view",
                "item_id" to itemId
            )
        )
    }
}
