package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression

/** The free trials' banner that asks for a review: a tap opens the review form; its first showing under each [key] is reported. */
@Composable
fun ReviewBanner(key: () -> String, onReviewBannerClick: () -> Unit, onReviewBannerImpression: () -> Unit) {
    Text(
        text = stringResource(R.string.pd_review_write),
        modifier = Modifier.fillMaxWidth().impression(key()) { onReviewBannerImpression() }
            .clickable(onClick = onReviewBannerClick).padding(horizontal = 20.dp, vertical = 12.dp),
    )
}
