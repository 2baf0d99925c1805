/*
 * Draws the required star-rating section of a review form: a title with a mark, five tappable
 * stars, and a label that describes the chosen score. The caller passes the current and previous
 * rating as lambdas and receives taps as ChangeRating intents. It is expected to update both
 * values, which then flow back down to each star. Each star compares its own score with the new
 * and previous rating to decide whether to play its Lottie fill forward or backward. The stars are
 * staggered so the fill sweeps across only the range that changed.
 */
package kr.co.dralero.valrazo.presentation.review.view.write

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.common.extension.vibrate
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import mvi.UiIntent
import palette.EmphasisColor
import palette.IconColors
import palette.RatingLabelColor
import palette.TextColors
import resources.RawResources
import resources.StringResources
import typography.TheSkinTypography
import typography.textStyleOf

/**
 * The default requester is remembered per call site. Passing one in lets the caller scroll this
 * section into view.
 */
@Composable
fun RatingBar(
    requester: BringIntoViewRequester = remember { BringIntoViewRequester() },
    rating: () -> Int,
    previous: () -> Int,
    dispatchIntent: (UiIntent) -> Unit
) {
    val ratingint = rating()
    // The handler is remembered once and calls rating() at tap time rather than using ratingint,
    // so previousRating is the score shown when the star is tapped. With a rating of 2, tapping
    // star 4 dispatches ChangeRating(rating = 4, previousRating = 2).
    val onRating: (Int) -> Unit = remember {
        { score ->
            dispatchIntent(
                ReviewWriteContract.ViewIntent.ChangeRating(
                    rating = score,
                    previousRating = rating()
                )
            )
        }
    }
    // Only 1 to 5 have a label. A rating of 0 or any other value yields null, which hides the
    // label below.
    val ratingText = when (ratingint) {
        1 -> stringResource(id = StringResources.review_write_1_star)
        2 -> stringResource(id = StringResources.review_write_2_star)
        3 -> stringResource(id = StringResources.review_write_3_star)
        4 -> stringResource(id = StringResources.review_write_4_star)
        5 -> stringResource(id = StringResources.review_write_5_star)
        else -> null
    }
    Column(
        modifier = Modifier
            .bringIntoViewRequester(requester)
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .padding(
                top = 24.dp,
                bottom = 16.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                style = textStyleOf(TheSkinTypography.title, TextColors.primary),
                text = stringResource(id = StringResources.review_write_rating_title)
            )
            Text(style = textStyleOf(TheSkinTypography.mark, EmphasisColor), text = "*")
        }
        Spacer(modifier = Modifier.size(Spacing.titleGap))
        // Star i counts as selected when the rating is at least i, so a rating of 3 fills stars 1
        // to 3. Every star also receives the previous score so it can judge its own animation.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            (1..5).forEach { i ->
                StarIcon(
                    score = i,
                    selectedScore = ratingint,
                    previousScore = previous(),
                    selected = ratingint >= i,
                    onClick = onRating
                )
            }
        }
        if (ratingint > 0 && ratingText != null) {
            Spacer(modifier = Modifier.size(Spacing.labelGap))
            Text(style = textStyleOf(TheSkinTypography.label, RatingLabelColor), text = ratingText)
        }
    }
}

@Composable
private fun StarIcon(
    score: Int,
    selectedScore: Int,
    previousScore: Int,
    selected: Boolean,
    onClick: (Int) -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.review_star));
    val animatable = rememberLottieAnimatable()
    val context = LocalContext.current

    // Stars between the previous and the new score animate one after another, delayed by their distance.
    LaunchedEffect(selected) {
        // The effect reruns only when this star's selected flag flips, so stars whose state did
        // not change stay still. This branch handles stars losing selection, from previousScore
        // down to just above selectedScore. Going from 5 to 2, stars 5, 4 and 3 start after 0, 100
        // and 200 ms, so the emptying runs from the top down.
        if (!selected && selectedScore <= score && score <= previousScore) {
            context.vibrate(duration = 20, amplitude = -1)
            delay(100L * (previousScore - score))
            // Speed -1 plays frames 0 to 10 backwards, reversing the fill. The selection branch
            // below plays the same clip forward.
            animatable.animate(
                composition = composition,
                clipSpec = LottieClipSpec.Frame(
                    min = 0, max = 10
                ),
                speed = -1f
            )
        } else if (selected && previousScore <= score && score <= selectedScore) {
            // In the selection branch, going from 1 to 4, stars 2, 3 and 4 wait 100, 200 and 300
            // ms, so the fill sweeps left to right. Deselection and selection pass different
            // amplitude values to vibrate.
            context.vibrate(duration = 20, amplitude = 20)
            delay(100L * (score - previousScore))
            animatable.animate(
                composition = composition,
                clipSpec = LottieClipSpec.Frame(
                    min = 0, max = 10
                ),
                speed = 1f
            )
        }
    }

    // The whole 40 dp box is the tap target. It always reports this star's fixed score and does
    // not toggle it.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clickable { onClick(score) },
        contentAlignment = Alignment.Center,
    ) {
        // The static star icon is always drawn underneath, and the Lottie fill is layered over it.
        Icon(
            painter = IconSet.Rating.Score.painterResource(),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = IconColors.star
        )
        // The animated overlay is composed only once some score is selected. With a rating of 0,
        // only the static icons show.
        if (selectedScore != 0) {
            LottieAnimation(
                composition = composition,
                progress = { animatable.value },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
