/*
 * Exposes a shared content lambda that renders EventProfileContents, padded by whatever
 * PaddingValues the caller passes in.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object EventProfileActivityComposableSingletons {
    val profileActivityLambda: @Composable (PaddingValues) -> Unit = {
        EventProfileContents(
            modifier = Modifier.padding(it)
        )
    }
}
