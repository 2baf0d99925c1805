package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R

/**
 * The home screen's search trends entry: shown while there are trends, a tap sends it on.
 */
@Composable
fun HomeSearchTrendsSection(
    isEmpty: () -> Boolean,
    onClickTrendItem: () -> Unit,
) {
    if (isEmpty()) return
    Text(
        text = stringResource(R.string.home_search_trends_title),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickTrendItem)
            .padding(horizontal = 20.dp, vertical = 16.dp),
    )
}
