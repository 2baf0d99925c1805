/*
 * Renders one fixed entry of a lazy list as an IngredientTextItem wired to
 * onMyPageIngredientClick. The changed bitmask can skip it, and the o_2 calls around it run only
 * when o_2.H() returns true.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2

class MyIngredientListItemContent(
    private val onMyPageIngredientClick: () -> Unit,
) : (c_2, Composer, Int) -> Unit {
    override operator fun invoke(
        itemScope: c_2,
        composer: Composer,
        changed: Int,
    ) {
        // The row is skipped only when bit 0x10 is set and bits 0x1 and 0x40 are clear, and
        // composer.j() returns true: changed 16 can skip, while 17 or 0x50 always renders.
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.L()
        } else {
            if (o_2.H()) {
                o_2.Q(
                    -1400815175,
                    changed,
                    -1,
                    "kr.co.dralero.valrazo.presentation.search.ingredient_search.view.MyIngredientList.<anonymous>.<anonymous>.<anonymous> (IngredientSearch2Screen.kt:752)",
                )
            }
            // The click callback is passed through unchanged, with null and the fixed values 0 and
            // 2 after the composer.
            IngredientTextItem(
                onMyPageIngredientClick,
                null,
                composer,
                0,
                2,
            )
            if (o_2.H()) {
                o_2.P()
            }
        }
    }
}
