/*
 * Stacks sample PagingIndicator calls in a scrollable, horizontally centred column, one for each
 * page count from 2 to 10. Each call passes a currentPage below its pageCount, and 10dp spacers
 * separate the samples and also sit above the first and below the last.
 */
package kr.co.valrazo.designsystem.simulator.component.indicator

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.paging_indicator.PagingIndicator

@Composable
fun PagingIndicatorScreen(
    modifier: Modifier = Modifier
) {

    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // verticalScroll comes before padding, so the 10dp inset scrolls with the content instead of
    // staying fixed at the viewport edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.height(10.dp))
        // From here through the 8-page sample, currentPage equals pageCount minus two; for
        // example, 3 pages use 1.
        PagingIndicator(pageCount = 2, currentPage = 0)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 3, currentPage = 1)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 4, currentPage = 2)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 5, currentPage = 3)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 6, currentPage = 4)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 7, currentPage = 5)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 8, currentPage = 6)
        Spacer(Modifier.height(10.dp))
        // In this sample and the 10-page one, currentPage equals pageCount minus one: 9 pages use
        // 8.
        PagingIndicator(pageCount = 9, currentPage = 8)
        Spacer(Modifier.height(10.dp))
        PagingIndicator(pageCount = 10, currentPage = 9)
        Spacer(Modifier.height(10.dp))

    }

}
