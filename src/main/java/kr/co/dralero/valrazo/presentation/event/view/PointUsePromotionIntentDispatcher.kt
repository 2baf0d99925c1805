/*
 * Acts as a function that hands each PointUsePromotionIntent directly to the receiver's
 * dispatchIntent.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel

class PointUsePromotionIntentDispatcher(
    private val receiver: PointUsePromotionViewModel,
) : (PointUsePromotionViewModel.PointUsePromotionIntent) -> Unit by receiver::dispatchIntent
