/*
 * Two centred progress indicators for the ranking detail: one fills the screen, the other fills
 * the width under the list's padding. Both carry the same test tag, so tests find either one by a
 * single name.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The ranking detail while its ranking loads. */
@Composable
fun RankingLoadingScreen() {
    Box(modifier = Modifier.fillMaxSize().testTag("RankingDetailLoading"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The list's place while its entries load. */
@Composable
fun RankingLoadingList(paddingValues: PaddingValues) {
    // Only the width is filled, so the box is as tall as the indicator plus the given padding.
    Box(modifier = Modifier.fillMaxWidth().padding(paddingValues).testTag("RankingDetailLoading"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
