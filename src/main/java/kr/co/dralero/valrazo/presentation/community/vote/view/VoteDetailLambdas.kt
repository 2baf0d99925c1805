/*
 * Provides two composable lazy-list item bodies, stored as values on a singleton object so that
 * every use gets the same lambda instance. dividerContent draws one thick horizontal divider.
 * loadingContent stacks a thin divider above a partial loading indicator.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.partialloading.PartialLoadingComponent
import divider.DividerOrientation
import divider.DividerThickness

object VoteDetailLambdas {
    val dividerContent: @Composable LazyItemScope.() -> Unit = {
        Divider(
            thickness = DividerThickness.THICK,
            orientation = DividerOrientation.HORIZONTAL
        )
    }

    /**
     * The full-width Column centers its children horizontally, so the loading indicator sits
     * centered under the divider.
     */
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 20dp horizontal padding insets this thin divider, unlike the edge-to-edge thick
            // divider in dividerContent.
            Divider(
                thickness = DividerThickness.THIN,
                orientation = DividerOrientation.HORIZONTAL,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            PartialLoadingComponent()
        }
    }
}
