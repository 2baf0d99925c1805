/*
 * Holds ready-made composable lambdas as singleton values: six emit nothing, and four are
 * lazy-list item bodies that each emit a 48 dp Spacer. Callers can pass the same instance on every
 * recomposition.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being an object, each value is created once, on first access, and then reused.
 */
internal object RankingListTypeLambdas {
    // Empty content slots
    val lambda1: @Composable () -> Unit = {
    }

    val lambda2: @Composable () -> Unit = {
    }

    val lambda3: @Composable () -> Unit = {
    }

    val lambda4: @Composable () -> Unit = {
    }

    val lambda5: @Composable () -> Unit = {
    }

    val lambda6: @Composable () -> Unit = {
    }

    // Bottom spacing items for the lazy lists
    val lambda7: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(48.dp))
    }

    /**
     * This spacer matches lambda7 but is a separate instance, so identity checks between them
     * fail.
     */
    val lambda8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(48.dp))
    }

    val lambda9: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(48.dp))
    }

    val lambda10: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(48.dp))
    }
}
