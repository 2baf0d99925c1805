/*
 * Wraps a bound reference to sendHomeSearchTrendImpression as a one-argument function; invoke
 * casts the bound receiver to HomeFragment and hands it the trend.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.dralero.valrazo.presentation.home.model.HomeSearchTrend

internal class SendHomeSearchTrendImpression(p0: Any?) :
    FunctionReferenceImpl(
        1,
        p0,
        HomeFragment::class.java,
        "sendHomeSearchTrendImpression",
        "sendHomeSearchTrendImpression(Lkr/co/dralero/valrazo/presentation/home/model/HomeSearchTrend;)V",
        0,
    ),
    Function1<HomeSearchTrend, Unit> {
    /**
     * The cast throws if the receiver given at construction is not a HomeFragment.
     */
    override fun invoke(p1: HomeSearchTrend) {
        (this.receiver as HomeFragment).sendHomeSearchTrendImpression(p1)
    }
}
