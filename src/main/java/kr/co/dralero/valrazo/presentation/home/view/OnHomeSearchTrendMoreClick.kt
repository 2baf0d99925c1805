/*
 * Exposes onHomeSearchTrendMoreClick of a bound receiver as a function of one HomeSearchTrend;
 * each call casts that receiver and passes the trend through.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.dralero.valrazo.presentation.home.model.HomeSearchTrend

internal class OnHomeSearchTrendMoreClick(p0: Any?) :
    FunctionReferenceImpl(
        1,
        p0,
        HomeFragment::class.java,
        "onHomeSearchTrendMoreClick",
        "onHomeSearchTrendMoreClick(Lkr/co/dralero/valrazo/presentation/home/model/HomeSearchTrend;)V",
        0,
    ),
    Function1<HomeSearchTrend, Unit> {
    /**
     * A receiver that is not a HomeFragment makes this cast throw.
     */
    override fun invoke(p1: HomeSearchTrend) {
        (this.receiver as HomeFragment).onHomeSearchTrendMoreClick(p1)
    }
}
