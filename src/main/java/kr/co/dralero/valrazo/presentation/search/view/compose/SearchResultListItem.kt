/*
 * Builds the rows of a search result list in Compose: brand rows, goods and product rows, review
 * cards and a "show all" button. Goods and product rows inflate data-binding layouts through
 * AndroidViewBinding and push their data into the binding on each update. Review cards are stacked
 * from private pieces: user attributes, then rating and metadata, then text and thumbnail, then a
 * product link. Review and product text passes through toHighlightedAnnotatedString, which bolds
 * em-tagged spans. Clicks and impressions go back out through callbacks, so the only state held
 * here is the expand transition of the recommendation panel.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import brand.Brand
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import colors.BackgroundColorTokens
import colors.DotColor
import colors.FilterHighlightColor
import colors.OutlineColor
import colors.RatingColor
import colors.SurfaceColor
import colors.TextColorTokens
import colors.WhiteColor
import app.databinding.SearchGoodsItemBinding
import app.databinding.SearchProductItemBinding
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import goods.Goods
import imageconfig.ImageSize
import placeholder.PlaceholderImages
import resources.R
import product.AwardProduct
import searchresult.ReviewItem
import typography.AppTypography
import typography.textStyleOf
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedRecommendProductList
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel

/**
 * A row for one brand that reports the whole brand to onClick when tapped, followed by a thick
 * horizontal divider.
 */
@Composable
fun BrandItem(
    brand: Brand,
    onClick: (Brand) -> Unit,
    modifier: Modifier = Modifier
) {
    Column {
        Row(
            modifier = modifier
                .clickable { onClick(brand) }
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An id of 0 marks a pseudo-brand with a bundled icon, so no remote image is loaded
            // for it.
            if (brand.id == 0) {
                Image(
                    painter = painterResource(R.drawable.search_brand_list_all_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Inside
                )
            } else {
                // Fallback and error use the same placeholder, so a null URL and a failed load
                // look the same.
                CoilImage(
                    model = brand.imageUrl,
                    contentDescription = null,
                    imageSize = ImageSize.S,
                    modifier = Modifier.size(32.dp),
                    fallback = painterResource(PlaceholderImages.image),
                    error = painterResource(PlaceholderImages.image),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Inside
                )
            }
            Spacer(Modifier.size(16.dp))
            Text(
                text = brand.name,
                style = textStyleOf(AppTypography.body1, TextColorTokens.primary)
            )
            Spacer(Modifier.size(2.dp))
            // A null or empty alias gives empty text; otherwise "Foo" becomes "(Foo)".
            val aliasText = if (brand.alias.isNullOrEmpty()) "" else "(${brand.alias})"
            // Only the alias takes weight(1f), so it fills the space left over and is the part cut
            // off with an ellipsis, while the brand name keeps its full width.
            Text(
                text = aliasText,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyleOf(AppTypography.body1, TextColorTokens.tertiary)
            )
            Spacer(Modifier.size(16.dp))
            Icon(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = TextColorTokens.tertiary
            )
        }
        Divider(DividerThickness.THICK, DividerOrientation.HORIZONTAL)
    }
}

/**
 * The update block below runs again on recomposition, so new goods, point or showReview values are
 * pushed into the same inflated binding.
 */
@Composable
fun GoodsListItem(
    goods: Goods,
    point: Int,
    showReview: Boolean,
    onClick: (Goods) -> Unit,
    modifier: Modifier = Modifier
) {
    AndroidViewBinding(
        factory = SearchGoodsItemBinding::inflate,
        modifier = modifier.clickable { onClick(goods) }
    ) {
        setGoods(goods)
        setPoint(point)
        setShowReview(showReview)
    }
}

/**
 * A bordered product link under a review that reports impressions and clicks through callbacks
 * with no arguments; ReviewListItem adds the review.
 */
@Composable
private fun ProductInfo(
    product: ReviewItem.Product,
    onClick: () -> Unit,
    onProductImpression: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The impression modifier sits before clickable, border, background and padding, so it tracks
    // the whole outlined box.
    Row(
        modifier = modifier
            .impression(product) {
                onProductImpression()
            }
            .clickable {
                onClick()
            }
            .border(1.dp, OutlineColor, RoundedCornerShape(8.dp))
            .background(SurfaceColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Brand and name are joined with a space before the em tags are turned into bold spans, so
        // a tag that crosses the join still works.
        val text = "${product.brandName} ${product.name}".toHighlightedAnnotatedString()
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyleOf(AppTypography.caption1, TextColorTokens.primary)
        )
        // The thumbnail and its spacer appear only for a non-blank URL; otherwise the arrow
        // follows the text directly.
        if (!product.imageUrl.isNullOrBlank()) {
            Spacer(Modifier.size(8.dp))
            CoilImage(
                model = product.imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier
                    .size(28.dp)
                    .background(WhiteColor, RoundedCornerShape(2.dp))
                    .clip(RoundedCornerShape(2.dp)),
                fallback = painterResource(PlaceholderImages.image),
                error = painterResource(PlaceholderImages.image)
            )
        }
        Spacer(Modifier.size(4.dp))
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = TextColorTokens.tertiary
        )
    }
}

/**
 * A product row built from a data-binding layout; review topic chips are real TextViews added to a
 * container inside that layout.
 */
@Composable
fun ProductListItem(
    product: AwardProduct,
    point: Int,
    onClick: (AwardProduct) -> Unit,
    highlightRegexp: String? = null,
    modifier: Modifier = Modifier,
    onProductImpression: (AwardProduct) -> Unit = {}
) {
    // The context is read during composition because the update block builds topic views outside
    // composable scope.
    val context = LocalContext.current
    AndroidViewBinding(
        factory = SearchProductItemBinding::inflate,
        modifier = modifier
            .impression(product) {
                onProductImpression(product)
            }
            .clickable {
                onClick(product)
            }
    ) {
        setProduct(product)
        setPoint(point)
        // The update block runs on every recomposition with the same binding, so old chips are
        // removed first; without this the chips would pile up on each update.
        reviewTopicContainer.removeAllViews()
        // A null topic list adds nothing, and in that case, or with an empty list, the flag below
        // hides the topic area.
        product.reviewTopics?.map { topic -> context.reviewTopicViewWrapper(topic.name) }?.forEach { topicView ->
            reviewTopicContainer.addView(topicView)
        }
        setShowReviewTopics(!product.reviewTopics.isNullOrEmpty())
        setHighlightRegexp(highlightRegexp)
        // Applies the variables set above to the views right away instead of on the next frame, so
        // the row is measured with its current data.
        executePendingBindings()
    }
}

/**
 * A product row whose recently viewed recommendation panel can open beneath it, with a divider
 * shown only while the panel is closed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListItemWithRecentlyViewedRecommendProduct(
    product: AwardProduct,
    point: Int,
    showDivider: Boolean,
    state: RecentlyViewedViewModel.State,
    highlightRegexp: String? = null,
    isDimmed: Boolean = false,
    animated: Boolean = false,
    requester: BringIntoViewRequester = remember { BringIntoViewRequester() },
    onClick: (AwardProduct) -> Unit = {},
    onDispatchEvent: (RecentlyViewedViewModel.Event) -> Unit = {},
    requestDisallowInterceptTouchEvent: (Boolean) -> Unit = {},
    onProductImpression: (AwardProduct) -> Unit = {}
) {
    // A product with no id counts as never expanded, so it never shows the panel and never sends
    // finish events.
    val isExpanded = product.productId?.let { state.isExpanded(it) } ?: false
    // Remembered transition state that starts closed; assigning targetState on each recomposition
    // drives the panel's AnimatedVisibility toward the current expansion.
    val expandVisibilityState = remember { MutableTransitionState(false) }
    expandVisibilityState.targetState = isExpanded
    // True only once the panel is fully shown and no transition is running; with no enter
    // animation this turns true as soon as the transition settles.
    val animateFinish by remember {
        derivedStateOf { expandVisibilityState.currentState && expandVisibilityState.isIdle }
    }
    // Keyed on animateFinish, so it runs again each time the flag flips; the body acts only on the
    // false-to-true change and only for animated rows.
    LaunchedEffect(animateFinish) {
        if (animateFinish && animated) {
            product.productId?.let {
                onDispatchEvent(RecentlyViewedViewModel.Event.ExpandAnimationFinished(it))
            }
            // Scrolls the whole column, panel included, into view after the expansion ends.
            requester.bringIntoView()
        }
    }
    // The requester is attached to this column, which is what bringIntoView above scrolls to; the
    // dim alpha applies to the row and the panel alike.
    Column(
        modifier = Modifier.bringIntoViewRequester(requester).alpha(if (isDimmed) DIMMED_ALPHA else 1f)
    ) {
        // onClick is wrapped so the original product is always reported, whatever the inner row
        // passes.
        ProductListItem(
            product = product,
            point = point,
            onClick = { onClick(product) },
            highlightRegexp = highlightRegexp,
            onProductImpression = onProductImpression
        )
        // The divider and panel share one Box, so the panel opens where the divider was instead of
        // stacking under it.
        Box {
            // The divider appears with no animation; when animated it fades out as expansion
            // starts, otherwise it disappears at once.
            this@Column.AnimatedVisibility(
                visible = showDivider && !isExpanded,
                enter = EnterTransition.None,
                exit = if (animated) fadeOut(spring(stiffness = 200f)) else ExitTransition.None
            ) {
                Divider(DividerThickness.THICK, DividerOrientation.HORIZONTAL)
            }
            // Height grows from the top edge while the panel fades in; the fade uses a softer
            // spring (stiffness 100 vs 250), so it ends after the growth.
            val expandEnter = expandVertically(spring(stiffness = 250f), expandFrom = Alignment.Top) +
                fadeIn(spring(stiffness = 100f))
            // Uses the shared visibleState, so finishing this transition is what sets
            // animateFinish above.
            this@Column.AnimatedVisibility(
                visibleState = expandVisibilityState,
                enter = if (animated) expandEnter else EnterTransition.None,
                exit = ExitTransition.None
            ) {
                // If there is no recommendation, the panel expands with nothing in it.
                state.recommendation?.let { recommendation ->
                    RecentlyViewedRecommendProductList(
                        title = recommendation.title,
                        subtitle = stringResource(R.string.recently_viewed_recommended_product_tooltip),
                        products = state.products,
                        scrollState = state.scrollState ?: rememberScrollState(),
                        onTooltipClick = {
                            onDispatchEvent(RecentlyViewedViewModel.Event.ClickTooltip(recommendation, state))
                        },
                        onProductClick = {
                            onDispatchEvent(RecentlyViewedViewModel.Event.ClickProduct(recommendation, state))
                        },
                        onProductImpression = {
                            onDispatchEvent(RecentlyViewedViewModel.Event.ImpressProduct(recommendation, state))
                        },
                        onProductLinkImpression = {
                            onDispatchEvent(RecentlyViewedViewModel.Event.ImpressProductLink(recommendation, state))
                        },
                        requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent
                    )
                }
            }
        }
    }
}

/**
 * Review text in up to three lines, with an optional square thumbnail on the right.
 */
@Composable
private fun ReviewContents(
    text: String,
    imageUrl: String?,
    imageCount: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Em-tagged parts are bolded and the tags removed before display.
        val reviewText = text.toHighlightedAnnotatedString()
        Text(
            text = reviewText,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = textStyleOf(AppTypography.body2, TextColorTokens.primary)
        )
        if (!imageUrl.isNullOrBlank()) {
            Box(modifier = Modifier.size(64.dp)) {
                CoilImage(
                    model = imageUrl,
                    contentDescription = null,
                    imageSize = ImageSize.S,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SurfaceColor, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp)),
                    fallback = painterResource(PlaceholderImages.image),
                    error = painterResource(PlaceholderImages.image),
                    contentScale = ContentScale.Crop
                )
                // A single-image review shows no count; the badge appears only from two images up,
                // e.g. 3 draws "3".
                if (imageCount > 1) {
                    // Image count badge in the bottom-end corner of the thumbnail
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(20.dp)
                            .background(Color(0x66000000), RoundedCornerShape(bottomEnd = 8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = imageCount.toString(),
                            style = textStyleOf(AppTypography.caption1, WhiteColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Rating, author, date and an optional badge in one row, then the review body; tapping anywhere in
 * this block calls onClick.
 */
@Composable
private fun ReviewInfo(
    review: ReviewItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier
        .clickable {
            onClick()
        }
        .padding(bottom = 16.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ReviewRating(review.rating)
            val nickname = review.user.nickname
            // The nickname and the dot after it appear together, so without a nickname the date
            // follows the rating directly.
            if (nickname != null) {
                Text(
                    text = nickname,
                    style = textStyleOf(AppTypography.caption1, TextColorTokens.tertiary)
                )
                Box(
                    Modifier
                        .size(2.dp)
                        .background(DotColor, CircleShape)
                )
            }
            Text(
                text = review.date,
                style = textStyleOf(AppTypography.caption1, TextColorTokens.tertiary)
            )
            // The badge label comes from a string resource, and the badge shows only when the
            // review's flag is set.
            if (review.isGgomReview) {
                val text = stringResource(R.string.review_ggom_label)
                Badge(
                    BadgeShape.RECTANGLE,
                    BadgeSize.S,
                    BadgeColor.LIGHT_PURPLE,
                    text = text
                )
            }
        }
        Spacer(Modifier.size(12.dp))
        ReviewContents(
            text = review.content,
            imageUrl = review.imageUrl,
            imageCount = review.imageCount
        )
    }
}

/**
 * A full review card: optional user attributes, then review info, then a product link; each
 * section forwards this review to its own callback.
 */
@Composable
fun ReviewListItem(
    review: ReviewItem,
    onClickReview: (ReviewItem) -> Unit,
    onClickProduct: (ReviewItem) -> Unit,
    modifier: Modifier = Modifier,
    selectedFilterKeys: List<String> = emptyList(),
    onProductImpression: (ReviewItem) -> Unit = {}
) {
    Column(modifier = modifier.padding(vertical = 20.dp)) {
        // The attribute line is skipped only when age, skin type and skin color are all null.
        if (review.user.age != null || review.user.skinType != null || review.user.skinColor != null) {
            // A missing attribute gives a null key, which matches no entry in selectedFilterKeys,
            // so it is never marked as filtered.
            UserInfo(
                user = review.user,
                isAgeFiltered = selectedFilterKeys.contains(review.user.age?.key),
                isSkinFiltered = selectedFilterKeys.contains(review.user.skinType?.key),
                isColorFiltered = selectedFilterKeys.contains(review.user.skinColor?.key)
            )
        }
        ReviewInfo(
            review = review,
            onClick = {
                onClickReview(review)
            }
        )
        ProductInfo(
            product = review.product,
            onClick = {
                onClickProduct(review)
            },
            onProductImpression = {
                onProductImpression(review)
            }
        )
    }
}

/**
 * Five star icons: rating in the rating color, the rest in the disabled color; e.g. 3 gives three
 * colored and two grey.
 */
@Composable
private fun ReviewRating(rating: Int) {
    Row {
        repeat(rating) {
            Icon(
                painter = painterResource(R.drawable.ic_score),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = RatingColor
            )
        }
        // repeat draws nothing for a count of zero or less.
        repeat(5 - rating) {
            Icon(
                painter = painterResource(R.drawable.ic_score),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = BackgroundColorTokens.disabled
            )
        }
    }
}

/**
 * A large secondary button with a trailing right arrow; the design-system Button takes its
 * arguments in the order type, size, state, modifier, text, icon, click.
 */
@Composable
fun ShowAllButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        ButtonType.Secondary,
        ButtonSize.L,
        ButtonState.Enabled,
        modifier,
        text,
        ButtonIcon.Trailing(IconSet.Navigation.ArrowRight),
        onClick
    )
}

/**
 * Joins the user's age, skin type and skin color with slashes, and draws each one that matches an
 * active filter in the accent style.
 */
@Composable
private fun UserInfo(
    user: ReviewItem.User,
    modifier: Modifier = Modifier,
    isAgeFiltered: Boolean = false,
    isSkinFiltered: Boolean = false,
    isColorFiltered: Boolean = false
) {
    // Bold accent text on the filter highlight color, used only for attributes whose filter flag
    // is true.
    val emTextStyle = SpanStyle(
        color = TextColorTokens.accent,
        fontWeight = FontWeight.Bold,
        background = FilterHighlightColor
    )
    // Each part is wrapped in its own style, so only the filtered attributes are highlighted and
    // the slashes stay plain.
    val text = buildAnnotatedString {
        user.age?.let { age ->
            withStyle(if (isAgeFiltered) emTextStyle else SpanStyle()) { append(age.name) }
        }
        // The length check puts a slash only between parts: age null, skin type "Dry" and color
        // "Warm" gives "Dry/Warm", not "/Dry/Warm".
        user.skinType?.let { skinType ->
            if (length > 0) append("/")
            withStyle(if (isSkinFiltered) emTextStyle else SpanStyle()) { append(skinType.name) }
        }
        user.skinColor?.let { skinColor ->
            if (length > 0) append("/")
            withStyle(if (isColorFiltered) emTextStyle else SpanStyle()) { append(skinColor.name) }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        style = textStyleOf(AppTypography.caption1, TextColorTokens.secondary)
    )
}

/**
 * Builds one review topic chip as a plain TextView for ProductListItem to add to its binding's
 * container.
 */
private fun Context.reviewTopicViewWrapper(text: CharSequence): TextView {
    // The style resource goes in as the default style, so its attributes apply unless the lines
    // below set them.
    val view = TextView(this, null, 0, R.style.CategoryExploreProductReviewTopic)
    view.text = text
    // The Float setter takes scaled pixels, so the chip keeps 11sp and follows the user's font
    // scale.
    view.textSize = 11f
    view.background = ContextCompat.getDrawable(this, R.drawable.background_review_topic)
    // Wrap-content LinearLayout params make each chip only as large as its text.
    view.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    return view
}

// Renders the parts wrapped in <em></em> in bold and drops the tags.
fun String.toHighlightedAnnotatedString(): AnnotatedString {
    // openAnchor marks where unread text starts; each pass copies the plain text before a tag pair
    // and then the bold text inside it.
    val builder = AnnotatedString.Builder()
    var openAnchor = 0
    var closeAnchor: Int
    while (openAnchor < length) {
        val start = indexOf("<em>", openAnchor)
        // When start is -1 the result of this search is not used, because the check below ends the
        // loop first.
        closeAnchor = indexOf("</em>", start)
        // With no further opening tag, or no closing tag after it, the rest of the string is
        // copied as-is and the loop ends.
        // An empty string skips the loop and yields empty text.
        if (start == -1 || closeAnchor == -1) {
            builder.append(substring(openAnchor))
            break
        }
        // E.g. "a<em>b</em>c": start is 1 and closeAnchor is 6, so "a" is copied plain, "b" (from
        // 5 to 6) in bold, openAnchor becomes 11, and the next pass finds no tag and copies "c".
        builder.append(substring(openAnchor, start))
        builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(this@toHighlightedAnnotatedString.substring(start + 4, closeAnchor))
        }
        // Skips past the closing tag; if it ends the string, openAnchor equals length and the loop
        // stops without appending anything.
        openAnchor = closeAnchor + 5
    }
    return builder.toAnnotatedString()
}

/** How faint a product row is drawn when it can't be chosen. */
private const val DIMMED_ALPHA = 0.4f
