/*
 * Wraps a bound reference to onHomeSearchTrendClick as a one-argument function; invoke casts the
 * bound receiver to HomeFragment and forwards the trend.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.dralero.valrazo.presentation.home.model.HomeSearchTrend

internal class OnHomeSearchTrendClick(p0: Any?) :
    FunctionReferenceImpl(
        1,
        p0,
        HomeFragment::class.java,
        "onHomeSearchTrendClick",
        "onHomeSearchTrendClick(Lkr/co/dralero/valrazo/presentation/home/model/HomeSearchTrend;)V",
        0,
    ),
    Function1<HomeSearchTrend, Unit> {
    /**
     * The cast throws if the receiver supplied at construction is not a HomeFragment.
     */
    override fun invoke(p1: HomeSearchTrend) {
        (this.receiver as HomeFragment).onHomeSearchTrendClick(p1)
    }
}
