/*
 * Renders one entry of the product review list. A header row with the author info is always shown.
 * Below it, isBlocked picks either a blurred placeholder or the full review body. All taps are
 * passed up through callbacks, and nothing here holds state, so the caller's review, myInfo and
 * isBlocked values decide what is drawn.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ei.User2
import gj.ProductReview
import gj.ProductReview.Photo as ReviewPhoto

import es.AppTypography
import es.toTextStyle
import bs.TextColorTokens
import bs.ColorTokens
import zn.DrawableResources
import resources.StringResources

/**
 * The modifier applies only to the outer column. The inner sections get their own fixed 20 dp side
 * padding, so callers can place the item without changing its inner layout.
 */
@Composable
fun ReviewListItem(
    myInfo: User2,
    review: ProductReview,
    isBlocked: Boolean,
    onClickUser: () -> Unit,
    onClickMore: () -> Unit,
    onClickScrap: () -> Unit,
    onClickProduct: (ProductReview.Product) -> Unit,
    onClickGgom: () -> Unit,
    onClickReviewContents: () -> Unit,
    onClickReviewImage: (ReviewPhoto, Int) -> Unit,
    onClickComment: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is drawn whether or not the review is blocked, so the user, more, scrap and
        // product callbacks stay reachable for blocked reviews too.
        ReviewUserInfo(
            myInfo = myInfo,
            review = review,
            onClickUser = onClickUser,
            onClickMore = onClickMore,
            onClickScrap = onClickScrap,
            onClickProduct = onClickProduct,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 24.dp),
        )

        // When blocked, the ggom, contents, image and comment callbacks are never wired to
        // anything. The indicator also replaces the 16 dp top and 24 dp bottom padding with its
        // own 10 dp vertical padding.
        if (isBlocked) {
            BlockedReviewIndicator()
        } else {
            // The bottom padding of 24 dp matches the header's 24 dp top padding, so neighbouring
            // items are spaced evenly.
            ReviewContentsInfo(
                review = review,
                onClickGgom = onClickGgom,
                onClickReviewContents = onClickReviewContents,
                onClickReviewImage = onClickReviewImage,
                onClickComment = onClickComment,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 24.dp),
            )
        }
    }
}

// Blurred placeholder shown in place of a blocked user's review contents.
@Composable
private fun BlockedReviewIndicator(
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min makes the box only as tall as its children's minimum intrinsic height,
    // which here comes from the blur image. Without it, the fillMaxSize column below could stretch
    // the box to all the space it is offered.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = DrawableResources.img_blur),
            contentDescription = null,
        )

        // This column fills the image-sized box, so the scrim covers the blur image exactly. It
        // stacks the title and body text in the centre, 8 dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorTokens.scrim),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = StringResources.block_user_review_title),
                style = AppTypography.notice.toTextStyle(TextColorTokens.title),
            )
            Text(
                text = stringResource(id = StringResources.block_user_review_content),
                style = AppTypography.notice.toTextStyle(TextColorTokens.content),
            )
        }
    }
}
