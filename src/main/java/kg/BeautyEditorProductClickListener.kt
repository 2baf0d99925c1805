package kg

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A screen of the simulator's navigation graph: draws one destination for its back-stack entry. */
interface BeautyEditorProductClickListener {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry)
}
