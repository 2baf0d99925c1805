package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The first-purchase (welcome) deal: the deal event whose welcome offer is shown, if any. */
class FirstPurchaseDealViewModel : ViewModel() {

    private val mutableWelcomeDealEventId = MutableStateFlow<Int?>(null)
    val welcomeDealEventId: StateFlow<Int?> = mutableWelcomeDealEventId

    fun dispatchIntent(intent: FirstPurchaseDealIntent) {
        when (intent) {
            is FirstPurchaseDealIntent.Show -> mutableWelcomeDealEventId.value = intent.eventId
        }
    }
}
