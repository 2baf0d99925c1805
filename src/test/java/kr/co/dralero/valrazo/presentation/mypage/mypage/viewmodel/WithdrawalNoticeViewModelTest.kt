/*
 * Checks that WithdrawalNoticeViewModel turns intents into events in order, and that
 * GoToWithdrawalDefense carries the reason stored by the last SetupWithdrawalReason, or null
 * before any was set. Events are collected on the main dispatcher, so the main looper is idled
 * once to start the collector and once to deliver the events before it is cancelled.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawalNoticeViewModelTest {

    @Test
    fun theWithdrawalDefenseGetsTheReasonChosenBefore() {
        val viewModel = WithdrawalNoticeViewModel()
        val events = mutableListOf<WithdrawalNoticeViewModel.Event>()
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleIntent(WithdrawalNoticeViewModel.Intent.GoToWithdrawalDefense)
        // This intent adds no event of its own; it only changes the reason carried by the next
        // defense event.
        viewModel.handleIntent(WithdrawalNoticeViewModel.Intent.SetupWithdrawalReason("too many pushes"))
        viewModel.handleIntent(WithdrawalNoticeViewModel.Intent.GoToWithdrawalDefense)
        viewModel.handleIntent(WithdrawalNoticeViewModel.Intent.OnBackPressed)
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()

        assertEquals(
            listOf(
                WithdrawalNoticeViewModel.Event.GoToWithdrawalDefense(null),
                WithdrawalNoticeViewModel.Event.GoToWithdrawalDefense("too many pushes"),
                WithdrawalNoticeViewModel.Event.OnBackPressed,
            ),
            events,
        )
    }
}
