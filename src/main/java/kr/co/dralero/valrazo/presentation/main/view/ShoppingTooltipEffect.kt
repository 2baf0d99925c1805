package kr.co.dralero.valrazo.presentation.main.view

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import shopping.ShoppingResult

/** The shopping tab's tooltip shows once its message (new since the last one shown) has come. */
fun ShoppingTooltipEffect(
    tooltipState: TooltipState,
    benefitTooltipTooltipState: State<ShoppingResult?>,
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { benefitTooltipTooltipState.value?.message }.first { !it.isNullOrEmpty() }
    tooltipState.show()
}
