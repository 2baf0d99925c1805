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
class MyPageViewModel4Test {

    @Test
    fun theWithdrawalDefenseGetsTheReasonChosenBefore() {
        val viewModel = MyPageViewModel4()
        val events = mutableListOf<MyPageViewModel4.Event>()
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleIntent(MyPageViewModel4.Intent.GoToWithdrawalDefense)
        viewModel.handleIntent(MyPageViewModel4.Intent.SetupWithdrawalReason("too many pushes"))
        viewModel.handleIntent(MyPageViewModel4.Intent.GoToWithdrawalDefense)
        viewModel.handleIntent(MyPageViewModel4.Intent.OnBackPressed)
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()

        assertEquals(
            listOf(
                MyPageViewModel4.Event.GoToWithdrawalDefense(null),
                MyPageViewModel4.Event.GoToWithdrawalDefense("too many pushes"),
                MyPageViewModel4.Event.OnBackPressed,
            ),
            events,
        )
    }
}
