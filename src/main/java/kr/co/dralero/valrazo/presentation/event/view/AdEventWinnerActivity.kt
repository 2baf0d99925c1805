package kr.co.dralero.valrazo.presentation.event.view

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.databinding.ActivityAdEventWinnerBinding
import app.navigation.FilterIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.ScrapIntentFactory
import base.BaseViewModel
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventWinnerViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

/**
 * An ad event's mission page for the member (written from its base, injector, binding and view
 * model): what the mission asks now (not started yet, open, taking another entry, ended), a way to
 * the ad's event page while it is open, and the member's prize, which opens its product.
 */
class AdEventWinnerActivity : HiltAdEventWinnerActivity() {

    @Inject lateinit var goodsIntentFactory: GoodsIntentFactory
    @Inject lateinit var filterIntentFactory: FilterIntentFactory
    @Inject lateinit var scrapIntentFactory: ScrapIntentFactory
    @Inject lateinit var internalLinkManager: InternalLinkManager

    private val viewModel: EventWinnerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdEventWinnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.setAdId(intent.getIntExtra(EXTRA_AD, 0))
        (binding.root as android.view.ViewGroup).addView(ComposeView(this).apply { setContent { WinnerPage() } })
        viewModel.eventLiveData.observe(this) { state ->
            val failure = state.getContentIfNotHandled() ?: return@observe
            if (failure is EventWinnerViewModel.BlockedEvent || failure is BaseViewModel.NotAllowedEvent) {
                Toast.makeText(this, R.string.data_receive_fail, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        viewModel.missionOpen.observe(this) { viewModel.notifyWinnerInfo() }
        viewModel.loadEvent()
    }

    @androidx.compose.runtime.Composable
    private fun WinnerPage() {
        val message by viewModel.winnerMessage.observeAsState()
        val open by viewModel.missionOpen.observeAsState(false)
        val winner by viewModel.winnerState.observeAsState()
        Column(modifier = Modifier.padding(20.dp)) {
            message?.let {
                if (open) TextButton(onClick = ::openMission) { Text(it) } else Text(it)
            }
            winner?.let { prize ->
                Text(
                    text = prize.productName,
                    modifier = Modifier.clickable { startActivity(goodsIntentFactory.create(this@AdEventWinnerActivity, prize.productId, null, null, false)) },
                )
            }
        }
    }

    /** The mission: the ad's event page, through the app's link. */
    private fun openMission() {
        internalLinkManager.openLink(this, "beautyapp.link://valrazo_ad_event_content?ad=${viewModel.getAdId()}")
    }

    companion object {
        /** The ad's id, as the link `valrazo_ad_event_winner?ad=` gives it. */
        const val EXTRA_AD = "ad"
    }
}
