/*
 * Compose building blocks for a my-page screen: a user header with its loading skeleton, a row of
 * shopping shortcut tiles, and several titled sections made of tappable rows. Each section stacks
 * one MyPageItemTitle header over MyPageItemSubTitle rows, and each row shows its title, a count
 * when that count is above zero, and a badge when the badge text is not blank. Counts come from
 * the UserStats passed in. Taps and impressions go back to the caller through lambdas. The only
 * state held here is the remembered scroll position of the recently viewed products strip.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import colors.IconTint
import colors.EntryIconTint
import colors.ProfileBackground
import colors.SkeletonColor
import colors.SurfaceColor
import colors.TextColors
import imageconfig.ImageSize
import product.AwardProduct
import resources.DrawableResources
import resources.R
import resources.StringResources
import shadowstyle.ShadowDirection
import titlestyle.TitleSize
import titlestyle.TitleStyle
import typography.HwahaeTypography
import typography.toTextStyle
import mypage.UserStats
import profile.ProfileImage.RandomProfile
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableWithPadding
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.productlist.ProductList
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.icon.IconSet.ValrazoIcons
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer

/**
 * Activity section with a header and one row. The row gets a badge but no count, so the count
 * stays at its default of 0 and no number is drawn.
 */
@Composable
fun MyPageActivitySection(
    modifier: Modifier = Modifier,
    onClickBeautyItemShare: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        MyPageItemTitle(
            title = stringResource(StringResources.activity)
        )
        MyPageItemSubTitle(
            title = stringResource(id = StringResources.share_beauty_item_title),
            badgeText = stringResource(id = StringResources.my_page_share_beauty_badge),
            onClick = onClickBeautyItemShare
        )
    }
}

/**
 * My page's community entries: the board list, and the board list with its write form open.
 */
@Composable
fun MyPageCommunitySection(
    onClickCommunity: () -> Unit,
    onClickWrite: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        MyPageItemTitle(
            title = stringResource(StringResources.community_board_list_title)
        )
        // Neither row passes a count or badge, so each one shows only its title.
        MyPageItemSubTitle(
            title = stringResource(R.string.my_page_community_board),
            onClick = onClickCommunity
        )
        MyPageItemSubTitle(
            title = stringResource(R.string.my_page_community_write),
            onClick = onClickWrite
        )
    }
}

/**
 * Free-trial event card: a header, then one rounded text card that reports impressions and taps
 * through the two callbacks, followed by a 20dp bottom spacer.
 */
@Composable
fun MyPageEventSection(
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        MyPageItemTitle(
            title = stringResource(StringResources.free_trial),
        )
        VerticalSpacer(Spacing.SPACING_8)
        // The text joins three strings, and only the middle one gets the emphasis span style. A
        // space is added between the first and second strings but not between the second and
        // third. Any spacing before the third string must therefore come from that resource
        // itself.
        Text(
            text = buildAnnotatedString {
                append(stringResource(StringResources.my_page_event_slot_text1))
                append(" ")
                withStyle(HwahaeTypography.emphasis.toTextStyle().toSpanStyle()) {
                    append(stringResource(StringResources.my_page_event_slot_text2))
                }
                append(stringResource(StringResources.my_page_event_slot_text3))
            },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(SurfaceColor, RoundedCornerShape(16.dp))
                .impression(Unit) { onImpression() }
                .padding(20.dp)
                .clickableWithPadding(onClick = onClick),
            style = HwahaeTypography.body.toTextStyle(TextColors.secondary),
        )
        VerticalSpacer(Spacing.SPACING_20)
    }
}

/**
 * Shared row for every section. fillMaxWidth comes before the click modifier, so the whole width
 * is tappable. The 20dp/12dp padding comes after it, so the padding also falls inside the touch
 * area. The count is drawn only when it is above zero, so 0 or a negative value such as -5 shows
 * nothing. For example, 150,000,000 takes the capped label, while 1234 goes through toCommaString.
 */
@Composable
private fun MyPageItemSubTitle(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int = 0,
    badgeText: String? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithPadding(onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = HwahaeTypography.itemTitle.toTextStyle(TextColors.primary),
        )
        if (count > 0) {
            // Counts of 100,000,000 or more are shown as a capped label
            Text(
                text = if (count >= 100000000) "99,999,999+" else count.toCommaString(),
                style = HwahaeTypography.itemCount.toTextStyle(TextColors.highlight),
            )
        }
        // isNullOrBlank hides the badge for null, for an empty string and for whitespace-only text
        // such as "  ".
        if (!badgeText.isNullOrBlank()) {
            Badge(BadgeShape.CAPSULE, BadgeSize.M, BadgeColor.DEEP_RED, text = badgeText)
        }
    }
}

/**
 * Section header. The 8dp bottom padding is appended to the caller's modifier, so it always
 * applies on top of whatever the caller passes.
 */
@Composable
private fun MyPageItemTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Title(
        title,
        TitleSize.S,
        modifier.padding(bottom = 8.dp),
        TitleStyle.Default,
    )
}

/**
 * Service-center rows in a fixed order. Only the requested-product row carries a count.
 */
@Composable
fun MyPageServiceSection(
    userStats: UserStats,
    onClickRequestProduct: () -> Unit,
    onClickRequestedProduct: () -> Unit,
    onClickFaq: () -> Unit,
    onClickInquiry: () -> Unit,
    onClickSetting: () -> Unit,
    onClickChattingConsultation: () -> Unit,
    isVisibleChattingConsultation: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        MyPageItemTitle(
            title = stringResource(StringResources.company_servicecenter)
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.productrequest_title),
            onClick = onClickRequestProduct
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.requested_product),
            onClick = onClickRequestedProduct,
            count = userStats.requestedProductCount,
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.faq),
            onClick = onClickFaq
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.inquiry),
            onClick = onClickInquiry
        )
        // The chat consultation row is added only when the flag is true. Otherwise the settings
        // row follows the inquiry row directly.
        if (isVisibleChattingConsultation) {
            MyPageItemSubTitle(
                title = stringResource(id = StringResources.chatting_consultation),
                onClick = onClickChattingConsultation,
            )
        }
        MyPageItemSubTitle(
            title = stringResource(StringResources.setting),
            onClick = onClickSetting
        )
    }
}

/**
 * Three rows, each with its matching UserStats count. Each count is hidden when it is zero.
 */
@Composable
fun MyPageSubscribingSection(
    userStats: UserStats,
    onClickFollower: () -> Unit,
    onClickEditor: () -> Unit,
    onClickBeautyOnReview: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        MyPageItemTitle(
            title = stringResource(StringResources.subscription_scrap)
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.following_title),
            onClick = onClickFollower,
            count = userStats.followingCount,
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.subscribingeditor),
            onClick = onClickEditor,
            count = userStats.subscribingEditorCount,
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.scrap_beauty_on_review),
            onClick = onClickBeautyOnReview,
            count = userStats.scrapBeautyOnReviewCount,
        )
    }
}

/**
 * Profile header row. The whole row triggers onClickUserInfo. The profile image has its own
 * clickable, and as the inner clickable it takes taps on the image for onClickProfileImage.
 */
@Composable
fun MyPageUserInfo(
    userImageUrl: String?,
    randomProfile: RandomProfile?,
    nickName: String,
    tags: List<String>,
    followerCount: Int,
    onClickProfileImage: () -> Unit,
    onClickUserInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClickUserInfo() }
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(
            userImageUrl = userImageUrl,
            randomProfile = randomProfile,
            onClick = onClickProfileImage
        )
        // weight(1f) gives this column the width left over after the 60dp image, the 20dp arrow
        // and the 12dp gaps. This keeps the arrow pinned at the end and lets a long nickname
        // ellipsize.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Nickname(text = nickName)
            // The follower label is appended as the last tag only when followerCount is above
            // zero. For example, tags ["a"] with followerCount 3 becomes ["a", <formatted follower
            // string>]. With no tags and zero followers, both the 4dp spacer and the tag list are
            // skipped.
            var tagList = tags
            if (followerCount > 0) {
                tagList = tags + stringResource(StringResources.follower_count, followerCount)
            }
            if (tagList.isNotEmpty()) {
                Spacer(Modifier.size(4.dp))
                UserTagList(tags = tagList)
            }
        }
        // The arrow is decorative, so it has no content description. The row's click covers it.
        Icon(
            painter = painterResource(id = ValrazoIcons.ArrowRight.iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = IconTint,
        )
    }
}

/**
 * Loading placeholder. A 60dp circle matches ProfileImage's size, a full-width 24dp bar stands in
 * for the text column, and a 20dp square stands in for the arrow. It uses 16dp gaps and 16dp
 * vertical padding, whereas MyPageUserInfo uses 12dp gaps and no vertical padding.
 */
@Composable
fun MyPageUserInfoSkeleton(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(SkeletonColor, CircleShape)
        )
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(SkeletonColor, RoundedCornerShape(8.dp))
            )
        }
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(SkeletonColor, RoundedCornerShape(4.dp))
        )
    }
}

/**
 * Interest section: the recently viewed strip first, then four counted rows.
 */
@Composable
fun MyPageUserInterestSection(
    recentlyViewedProducts: List<AwardProduct>,
    userStats: UserStats,
    onClickRecentlyViewedProducts: () -> Unit,
    onClickProduct: (AwardProduct, Int) -> Unit,
    onProductImpression: (AwardProduct, Int) -> Unit,
    onClickWishedGoods: () -> Unit,
    onClickFavoriteProduct: () -> Unit,
    onClickFavoriteBrand: () -> Unit,
    onClickFavoriteIngredient: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        MyPageItemTitle(title = stringResource(StringResources.my_interest))
        RecentlyViewedProducts(
            products = recentlyViewedProducts,
            onClickRecentlyViewedProducts = onClickRecentlyViewedProducts,
            onClickProduct = onClickProduct,
            onProductImpression = onProductImpression
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.choice_product),
            onClick = onClickWishedGoods,
            count = userStats.wishedGoodsCount ?: 0
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.favorite_product),
            onClick = onClickFavoriteProduct,
            count = userStats.favoriteProductCount
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.favorite_brand),
            onClick = onClickFavoriteBrand,
            count = userStats.favoriteBrandCount,
        )
        MyPageItemSubTitle(
            title = stringResource(StringResources.favorite_ingredient),
            onClick = onClickFavoriteIngredient,
            count = userStats.favoriteIngredientCount
        )
    }
}

/**
 * Nickname is kept to one line and ellipsized, so a long name cannot push the layout taller.
 */
@Composable
private fun Nickname(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HwahaeTypography.nickname.toTextStyle(TextColors.primary),
    )
}

/**
 * A product image tile of 80dp. A null url is passed to Thumbnail as an empty string rather than
 * null. The click modifier comes before size, and both apply to the same 80dp box.
 */
@Composable
private fun ProductThumbnail(
    url: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ProductList.Thumbnail(
        url ?: "",
        ProductList.ContentType.PRODUCT,
        ProductList.Style.Preset.Default,
        modifier
            .clickable(onClick = onClick)
            .size(80.dp),
        ProductList.BorderType.OUTLINE,
    )
}

/**
 * Circular avatar with a camera badge. The 60dp circle is filled with the random profile's
 * background color, or ProfileBackground when there is no random profile. The image source is the
 * user URL, falling back to the random profile's id.
 */
@Composable
private fun ProfileImage(
    userImageUrl: String?,
    randomProfile: RandomProfile?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.clickable { onClick() }
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(randomProfile?.backgroundColor ?: ProfileBackground, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            CoilImage(
                userImageUrl ?: randomProfile?.id,
                null,
                ImageSize.S,
                modifier = Modifier
                    .size(if (userImageUrl == null) 52.dp else 60.dp)
                    .clip(CircleShape),
                placeholder = painterResource(DrawableResources.profile),
                contentScale = ContentScale.Crop,
            )
        }
        // Camera badge pinned to the bottom-end corner over the avatar. Its 20dp size includes the
        // 4dp padding on each side, so the icon itself is 12dp. The shadow and circle background
        // are drawn before that padding.
        Image(
            painter = painterResource(DrawableResources.camera_fill),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .shadow(ShadowDirection.BOTTOM)
                .background(ProfileBackground, CircleShape)
                .padding(4.dp)
                .align(Alignment.BottomEnd),
            colorFilter = ColorFilter.tint(IconTint),
        )
    }
}

/**
 * Recently viewed strip. The header row counts the full list, but at most 10 thumbnails are drawn.
 * With 15 products, for example, the row shows 15 and the strip shows 10. When the list is empty,
 * only the header row remains, and its count is hidden because it is zero.
 */
@Composable
private fun RecentlyViewedProducts(
    products: List<AwardProduct>,
    onClickRecentlyViewedProducts: () -> Unit,
    onClickProduct: (AwardProduct, Int) -> Unit,
    onProductImpression: (AwardProduct, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        MyPageItemSubTitle(
            title = stringResource(StringResources.producthistory_title),
            onClick = onClickRecentlyViewedProducts,
            count = products.size
        )
        if (products.isNotEmpty()) {
            // The scroll state is created only while there are products. If the list becomes
            // empty, it leaves composition and the scroll position is lost.
            val scrollState = rememberScrollState()
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The 8dp edge spacers combine with the Row's 8dp spacedBy gap. That puts 16dp
                // before the first thumbnail and 16dp after the last. The Row itself has no
                // horizontal padding, so scrolled items run to the screen edges.
                Spacer(Modifier.size(8.dp))
                // Only the first 10 products are shown
                products.take(10).forEachIndexed { index, product ->
                    ProductThumbnail(
                        product.imageUrl(),
                        onClick = {
                            onClickProduct(product, index)
                        },
                        modifier = Modifier.impression(product) {
                            // The index passed to both callbacks is the position within the first
                            // 10 items (0 to 9). take keeps the list order, so it equals the index
                            // in the original list. The impression modifier is keyed on the
                            // product.
                            onProductImpression(product, index)
                        }
                    )
                }
                Spacer(Modifier.size(8.dp))
            }
        }
    }
}

/**
 * A shortcut tile with a 16dp icon and a label, centered together with a 4dp gap. The click
 * modifier comes before the background and padding, so the tap area covers the whole rounded tile.
 */
@Composable
private fun UserShoppingEntry(
    icon: IconSet,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickableWithPadding(onClick)
            .background(SurfaceColor, RoundedCornerShape(12.dp))
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(icon.iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = EntryIconTint,
        )
        Text(
            text = text,
            style = HwahaeTypography.body.toTextStyle(TextColors.primary),
        )
    }
}

/**
 * Three tiles, each with weight 1f, so they split the width equally. On a 360dp-wide row, each
 * tile is (360 - 40 padding - 24 gaps) / 3 ≈ 98.7dp.
 */
@Composable
fun UserShoppingEntries(
    onClickOrderDelivery: () -> Unit,
    onClickPoint: () -> Unit,
    onClickCoupon: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UserShoppingEntry(
            icon = ValrazoIcons.OrderDeliveryFill,
            text = stringResource(id = StringResources.order_delivery),
            onClick = onClickOrderDelivery,
            modifier = Modifier.weight(1f),
        )
        UserShoppingEntry(
            icon = ValrazoIcons.PointFill,
            text = stringResource(id = StringResources.point),
            onClick = onClickPoint,
            modifier = Modifier.weight(1f),
        )
        UserShoppingEntry(
            icon = ValrazoIcons.CouponFill,
            text = stringResource(id = StringResources.planningsummarybadge_coupon),
            onClick = onClickCoupon,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Tags are small gray rectangle badges that wrap onto new lines when the width runs out. Only
 * horizontal spacing of 4dp is set, so wrapped lines follow FlowRow's default vertical
 * arrangement.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun UserTagList(
    tags: List<String>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        tags.forEach {
            Badge(
                BadgeShape.RECTANGLE,
                BadgeSize.S,
                BadgeColor.LIGHT_GRAY,
                text = it
            )
        }
    }
}
