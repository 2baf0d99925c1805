/*
 * Function object returning h2_2.g(a2_2.a, composer, 8), wrapped between composer.V and
 * composer.P, with o_2.Q and o_2.P called only when o_2.H() holds.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2

object BottomSheetContentPadding : (Composer, Int) -> a2_2 {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): a2_2 {
        composer.V(-938943035)
        if (o_2.H()) {
            o_2.Q(
                -938943035,
                changed,
                -1,
                "kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.BottomSheetImpl.<anonymous> (RankingCategories.kt:672)",
            )
        }
        val padding = h2_2.g(a2_2.a, composer, 8)
        if (o_2.H()) {
            o_2.P()
        }
        // This P closes the V opened at the start, so the two must stay paired before returning.
        composer.P()
        return padding
    }
}
