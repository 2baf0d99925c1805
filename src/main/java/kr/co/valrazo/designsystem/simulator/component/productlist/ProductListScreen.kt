/*
 * Builds a scrollable showcase screen that renders the product-list design-system components with
 * fixed and random sample values. ProductListScreen is the only non-private composable; it stacks
 * the private section composables in a fixed order inside one vertically scrolling Column, with
 * thin horizontal dividers between most of them. Each section lays out labelled rows of component
 * calls and passes either the ProductListSamples object or its nested BuyInfo or PriceInfo member
 * as the model. Thumbnail previews flow from ThumbnailImage through ThumbnailImageVariants, which
 * picks one image url per size from its vararg list, into ThumbnailImageItem, which draws a
 * product variant and a goods variant side by side. Sections share no state; each scroll container
 * remembers its own scroll state.
 */
package kr.co.valrazo.designsystem.simulator.component.productlist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import divider.DividerOrientation
import divider.DividerThickness
import kotlin.random.Random
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.productlist.AddInfoAnnotatedText
import kr.co.valrazo.designsystem.component.productlist.AddInfoText
import kr.co.valrazo.designsystem.component.productlist.FloatRateStar
import kr.co.valrazo.designsystem.component.productlist.PointBadge
import kr.co.valrazo.designsystem.component.productlist.PriceBadge
import kr.co.valrazo.designsystem.component.productlist.PriceInfoItem
import kr.co.valrazo.designsystem.component.productlist.PriceRow
import kr.co.valrazo.designsystem.component.productlist.ProductAddInfoText
import kr.co.valrazo.designsystem.component.productlist.ProductInfoText
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.ItemKind
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.OutlineStyle
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.PriceInfo.SpecialTag
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.PriceType
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.ThumbnailType
import kr.co.valrazo.designsystem.component.productlist.ProductNameText
import kr.co.valrazo.designsystem.component.productlist.RateStar
import kr.co.valrazo.designsystem.component.productlist.ShippingCondition
import kr.co.valrazo.designsystem.component.productlist.ShippingFee
import kr.co.valrazo.designsystem.component.productlist.SpecialTagGroup
import kr.co.valrazo.designsystem.component.productlist.SpecialTagItem
import kr.co.valrazo.designsystem.component.productlist.SpecialTagList
import kr.co.valrazo.designsystem.component.productlist.SpecialTagRow
import kr.co.valrazo.designsystem.component.productlist.ThumbnailImageSpace
import kr.co.valrazo.designsystem.component.productlist.ThumbnailItemSample
import kr.co.valrazo.designsystem.component.productlist.appendStyledText
import kr.co.valrazo.designsystem.component.productlist.thumbnailSize
import kr.co.valrazo.designsystem.component.selectionlabel.SelectionLabel
import kr.co.valrazo.designsystem.foundation.spacing.Spacer
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import res.R
import theme.AppColors
import typography.LabelSize
import typography.LabelWeight
import kotlinx.collections.immutable.immutableListOf

/**
 * Section for the name and subtitle text components: three name samples without a brand, with a
 * brand, and with brandNameVisible set, then a default subtitle and a singleLine subtitle.
 */
@Composable
private fun BrandProductName() {
    // The 16dp horizontal padding on the section Column insets every label and sample in it; every
    // section except ThumbnailImage wraps itself the same way.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // The medium bold label is the section title, while the smaller bold labels below title
        // each sub-group.
        SelectionLabel(label = "Brand Product Name", size = LabelSize.M, weight = LabelWeight.BOLD)

        SelectionLabel(label = "Default", modifier = Modifier.padding(top = 16.dp), weight = LabelWeight.BOLD)
        // No brandName is passed, so this is the name-only case that the two following calls are
        // compared against.
        ProductNameText(
            model = ProductListSamples,
            productName = "브랜드명 없이 제품명만 나올 수 있습니다. " +
                    "제품/상품명은 최대 2줄까지 표현 가능합니다. 만약 2줄보다 더 긴 글자가 들어올 경우 말줄임으로 표현됩니다",
            modifier = Modifier.padding(top = 8.dp),
        )

        ProductNameText(
            model = ProductListSamples,
            productName = "제품/상품명은 최대 2줄까지 표현 가능합니다. 만약 2줄보다 더 긴 글자가 들어올 경우 말줄임으로 표현됩니다",
            brandName = "브랜드명",
            modifier = Modifier.padding(top = 8.dp),
        )

        // Differs from the previous call in its text and in passing brandNameVisible = true.
        ProductNameText(
            model = ProductListSamples,
            productName = "옵셔널하게 1줄로만 나올 수도 있습니다. 1줄보다 더 길 경우 말줄임으로 표현됩니다",
            brandName = "브랜드명",
            brandNameVisible = true,
            modifier = Modifier.padding(top = 8.dp),
        )

        SelectionLabel(label = "SubTitle", modifier = Modifier.padding(top = 16.dp), weight = LabelWeight.BOLD)

        ProductInfoText(
            model = ProductListSamples,
            content = "제품/상품의 추가적인 정보를 표현할 때 사용합니다. 최대 2줄까지 노출합니다. 길어질 경우 말줄임 합니다.",
            modifier = Modifier.padding(top = 8.dp),
        )

        // Same component as the first subtitle sample, but with singleLine = true and a longer
        // text.
        ProductInfoText(
            model = ProductListSamples,
            content = "옵셔널하게 1줄로만 나올 수도 있습니다. " +
                    "제품/상품의 추가적인 정보를 표현할 때 사용합니다. 최대 2줄까지 노출합니다. 길어질 경우 말줄임 합니다.",
            singleLine = true,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/**
 * Section for purchase details: capacity labels, shipping fee and condition, add-info lines with
 * and without an icon, and point badges at several widths. The function shares its name with
 * ProductListSamples.BuyInfo, and the model references stay qualified, so the two do not clash.
 */
@Composable
private fun BuyInfo() {
    Column(horizontalAlignment = Alignment.Start, modifier = Modifier.padding(horizontal = 16.dp)) {
        SelectionLabel(label = "Buy Info", size = LabelSize.M, weight = LabelWeight.BOLD)

        // Capacity
        SelectionLabel(
            label = "Capacity (용량)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )

        // SpaceBetween spreads the three samples over the full width, pinning the first to the
        // start edge and the last to the end edge; later three-item rows use the same arrangement.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Capacity strings are passed as plain text through the price parameter, so any
            // format, such as a combined cream-and-serum amount, can be shown.
            PriceInfoItem(model = ProductListSamples.BuyInfo, price = "100ml", modifier = Modifier.padding(top = 8.dp))
            PriceInfoItem(model = ProductListSamples.BuyInfo, price = "5ml 1매", modifier = Modifier.padding(top = 8.dp))
            PriceInfoItem(model = ProductListSamples.BuyInfo, price = "크림80ml+세럼12ml", modifier = Modifier.padding(top = 8.dp))
        }

        // Shipping Cost
        SelectionLabel(
            label = "Shipping Cost (배송비)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // A fee of 0 and a fee of 2500 cover the zero and non-zero cases; the third item uses
            // ShippingCondition with text instead of a number.
            ShippingFee(model = ProductListSamples.BuyInfo, fee = 0, modifier = Modifier.padding(top = 8.dp))
            ShippingFee(model = ProductListSamples.BuyInfo, fee = 2500, modifier = Modifier.padding(top = 8.dp))
            ShippingCondition(model = ProductListSamples.BuyInfo, text = "조건부 무료", modifier = Modifier.padding(top = 8.dp))
        }

        // Add Info
        SelectionLabel(
            label = "Add Info (추가정보)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        // Text-only variant with no iconRes, the baseline for the icon variants below.
        AddInfoText(
            model = ProductListSamples.BuyInfo,
            text = "기본적으로 얇은 검정색 글자로 나옵니다",
            modifier = Modifier.padding(top = 8.dp),
        )
        AddInfoText(
            model = ProductListSamples.BuyInfo,
            text = "추가정보는 왼쪽에 아이콘이 나올수도 있고 최대 1줄까지 나옵니다. 그보다 길어질 경우 말줄임으로 표시됩니다.",
            modifier = Modifier.padding(top = 8.dp),
            iconRes = R.drawable.hh_shipping,
        )

        // buildAnnotatedString appends the spans in call order; each appendStyledText call adds
        // one segment with optional color and bold, and the final plain append adds unstyled text.
        // iconTint recolors the bookmark drawable with the same accent color used by the second
        // emphasis span.
        AddInfoAnnotatedText(
            model = ProductListSamples.BuyInfo,
            text = buildAnnotatedString {
                appendStyledText("아이콘에 색상도 가능! ")
                // The three emphasis segments combine bold only, accent color with bold, and
                // secondary accent color without bold.
                appendStyledText("강조 ", bold = true)
                appendStyledText("강조 ", color = AppColors.accent(), bold = true)
                appendStyledText("강조 ", color = AppColors.accentSecondary())
                append("글자도 다양하게 넣을 수 있어요")
            },
            modifier = Modifier.padding(top = 8.dp),
            iconRes = R.drawable.bookmark_active,
            iconTint = ColorFilter.tint(AppColors.accent()),
        )

        // Point Info
        SelectionLabel(
            label = "Point Info (포인트정보)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )

        // Modifier order matters: padding comes first, so the 8dp top gap lies outside the border;
        // fillMaxWidth then border draws the 1dp outline around the full-width badge bounds so its
        // extent is visible.
        PointBadge(
            model = ProductListSamples.BuyInfo,
            point = 3000,
            modifier = Modifier.padding(top = 8.dp)
                .fillMaxWidth()
                .border(width = 1.dp, color = AppColors.border())
        )

        // 1234567890 still fits in an Int (maximum 2147483647), so this tests a ten-digit value at
        // full width.
        PointBadge(
            model = ProductListSamples.BuyInfo,
            point = 1234567890,
            modifier = Modifier.padding(top = 8.dp)
                .fillMaxWidth()
                .border(width = 1.dp, color = AppColors.border())
        )

        // The same ten-digit value inside a fixed 100dp width, with the border marking that bound.
        PointBadge(
            model = ProductListSamples.BuyInfo,
            point = 1234567890,
            modifier = Modifier.padding(top = 8.dp)
                .width(width = 100.dp)
                .border(width = 1.dp, color = AppColors.border())
        )
    }
}

/**
 * Section for ThumbnailItemSample, shown first at full width for several thumbNumber values and
 * then at a series of fixed widths with one thumbNumber.
 */
@Composable
private fun MoreProductsButton() {
    Column(horizontalAlignment = Alignment.Start, modifier = Modifier.padding(horizontal = 16.dp)) {
        SelectionLabel(label = "More Products Button", size = LabelSize.M, weight = LabelWeight.BOLD)

        // Each value becomes one full-width sample through the forEach below, so this yields three
        // items.
        val densitiesFixed = listOf(1, 7, 11)
        SelectionLabel(
            label = "가로 너비 가득",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        densitiesFixed.forEach {
            ThumbnailItemSample(
                model = ProductListSamples,
                thumbNumber = it,
                modifier = Modifier.padding(top = 8.dp),
                imageOverride = "https://i.pinimg.com/736x/30/1d/d7/301dd7919b7f45601d34231d5e69806f.jpg",
            )
        }

        // Widths in dp; the list drives both the label text and the sample loop, so the two stay
        // in step.
        val densities = listOf(110, 120, 130, 140, 160, 200)
        SelectionLabel(
            label = "고정 너비",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        // joinToString turns the list into "110 / 120 / 130 / 140 / 160 / 200", which is appended
        // to the label.
        SelectionLabel(
            label = "가로 너비 ${densities.joinToString(" / ")}",
            modifier = Modifier.padding(top = 16.dp),
        )

        densities.forEach {
            // width comes before padding, so each item's outer width is exactly it.dp and the 8dp
            // top padding sits inside that size; thumbNumber stays 11 so only the width varies
            // between items.
            ThumbnailItemSample(
                model = ProductListSamples,
                thumbNumber = 11,
                modifier = Modifier.width(it.dp).padding(top = 8.dp),
                imageOverride = "https://i.pinimg.com/736x/30/1d/d7/301dd7919b7f45601d34231d5e69806f.jpg",
            )
        }
    }
}

/**
 * Section comparing the three PriceType styles, one row each, with the same amounts in every row.
 */
@Composable
private fun Price() {
    Column(horizontalAlignment = Alignment.Start, modifier = Modifier.padding(horizontal = 16.dp)) {
        SelectionLabel(label = "Price", size = LabelSize.M, weight = LabelWeight.BOLD)
        // A shared list gives every price-type row the same three-, five- and six-digit amounts,
        // so the rows can be compared directly.
        val prices = listOf(100, 10000, 120300)

        SelectionLabel(
            label = "Discount Price (판매가)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Emits one badge per amount, three per row, spread by SpaceBetween.
            prices.forEach {
                PriceBadge(
                    model = ProductListSamples,
                    price = it,
                    priceType = PriceType.DISCOUNT,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }

        SelectionLabel(
            label = "Regular Price (정가)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            prices.forEach {
                PriceBadge(
                    model = ProductListSamples,
                    price = it,
                    priceType = PriceType.REGULAR,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }

        SelectionLabel(
            label = "Consumer Price (원가)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            prices.forEach {
                PriceBadge(
                    model = ProductListSamples,
                    price = it,
                    priceType = PriceType.CONSUMER,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
    }
}

/**
 * Section for price-info tags: discount rates, the model-only tag list and row, and the
 * special-tag groups.
 */
@Composable
private fun PriceInfo() {
    Column(horizontalAlignment = Alignment.Start, modifier = Modifier.padding(horizontal = 16.dp)) {
        SelectionLabel(label = "Price Info", size = LabelSize.M, weight = LabelWeight.BOLD)

        SelectionLabel(
            label = "Discount Rate Info (할인정보)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // 0 here and 100 at the end are fixed bounds that bracket the three random rates
            // between them.
            SpecialTagItem(
                model = ProductListSamples.PriceInfo,
                discountRate = 0,
                modifier = Modifier.padding(top = 8.dp),
            )

            // Random.nextInt(1, 99) excludes its upper bound, giving 1 to 98; the values are not
            // remembered, so a new set is drawn whenever this Row recomposes.
            repeat(3) {
                SpecialTagItem(
                    model = ProductListSamples.PriceInfo,
                    discountRate = Random.nextInt(1, 99),
                    modifier = Modifier.padding(top = 8.dp),
                )
            }

            SpecialTagItem(
                model = ProductListSamples.PriceInfo,
                discountRate = 100,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        SelectionLabel(
            label = "Sample Experience Info (샘플체험)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        // SpecialTagList and the SpecialTagRow below receive only the model and a modifier here.
        SpecialTagList(
            model = ProductListSamples.PriceInfo,
            modifier = Modifier.padding(top = 8.dp),
        )

        SelectionLabel(
            label = "Regular Info (정가)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        SpecialTagRow(
            model = ProductListSamples.PriceInfo,
            modifier = Modifier.padding(top = 8.dp),
        )

        SelectionLabel(
            label = "Lowest Limited Special Info (최저가 한정특가)",
            modifier = Modifier.padding(top = 16.dp),
            weight = LabelWeight.BOLD,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The first two groups hold a single tag each and the third holds both, listed LIMITED
            // before LOWEST.
            SpecialTagGroup(
                model = ProductListSamples.PriceInfo,
                labels = immutableListOf(SpecialTag.LOWEST),
                modifier = Modifier.padding(top = 8.dp),
            )
            SpecialTagGroup(
                model = ProductListSamples.PriceInfo,
                labels = immutableListOf(SpecialTag.LIMITED),
                modifier = Modifier.padding(top = 8.dp),
            )
            SpecialTagGroup(
                model = ProductListSamples.PriceInfo,
                labels = immutableListOf(SpecialTag.LIMITED, SpecialTag.LOWEST),
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

/**
 * Screen entry point. The caller's modifier comes first, then fillMaxSize and background, then
 * verticalScroll, so the background covers the whole viewport while the content scrolls inside it.
 * spacedBy(30.dp) puts a 30dp gap between every pair of children, dividers and spacers included,
 * so each divider sits 30dp from the sections on both sides.
 */
@Composable
internal fun ProductListScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.screenBackground())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the matching one at the end pad both ends of the scroll content, on top
        // of the 30dp arrangement gap.
        Spacer(Spacing.SPACING_10)

        // Section order: names, rate, price, price info, buy info, thumbnail item samples,
        // thumbnail images, then the list and carousel samples.
        BrandProductName()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        Rate()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        Price()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        PriceInfo()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        BuyInfo()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        MoreProductsButton()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        ThumbnailImage()
        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)

        // SampleList and SampleCarousel follow each other with no divider between them or after
        // them.
        SampleList()

        SampleCarousel()

        Spacer(Spacing.SPACING_10)
    }

}

/**
 * Section for rating stars: one fixed lower case, five random cases, and one fixed upper case,
 * which matches the label text below.
 */
@Composable
private fun Rate() {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        SelectionLabel(label = "Rate", size = LabelSize.M, weight = LabelWeight.BOLD)

        SelectionLabel(
            label = "첫번째와 마지막만 고정값이고 중간에 5개는 평점 0.1~4.9, 리뷰수 1~2000 사이 랜덤",
            modifier = Modifier.padding(top = 16.dp)
        )

        // The only call that uses FloatRateStar with a Float rate; the other samples use RateStar
        // with a Double. A zero rate with zero reviews is the lower edge.
        FloatRateStar(
            model = ProductListSamples,
            rate = 0.0F,
            reviewCount = 0,
            modifier = Modifier.padding(top = 8.dp)
        )

        // Random.nextDouble(0.1, 4.9) returns a value in [0.1, 4.9) and Random.nextInt(1, 2000) a
        // count from 1 to 1999; both are drawn again on every recomposition because nothing is
        // remembered.
        repeat(5) {
            RateStar(
                model = ProductListSamples,
                rate = Random.nextDouble(0.1, 4.9),
                reviewCount = Random.nextInt(1, 2000),
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // Fixed upper edge: a 5.0 rate with a five-digit review count.
        RateStar(
            model = ProductListSamples,
            rate = 5.0,
            reviewCount = 38948,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/**
 * Shows two card-style samples side by side, medium and large, each a thumbnail above
 * SampleContent.
 */
@Composable
private fun SampleCarousel() {
    Row {
        // The medium column applies thumbnailSize with the same PRODUCT_MEDIUM type as its
        // thumbnail; SampleContent below uses fillMaxWidth, so it takes this Column's width.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp)
                .thumbnailSize(ThumbnailType.Fixed.PRODUCT_MEDIUM),
        ) {
            // The plain "M" and "L" texts only mark which size each column shows.
            Text("M")
            ThumbnailImageSpace(
                model = ProductListSamples,
                imageUrl = "https://i.pinimg.com/736x/30/1d/d7/301dd7919b7f45601d34231d5e69806f.jpg",
                itemKind = ItemKind.GOODS,
                thumbnailType = ThumbnailType.Fixed.PRODUCT_MEDIUM,
                outlineStyle = OutlineStyle.OUTLINE,
                stampUrl = "https://stamp.example/ptamp_vertical.png",
            )
            SampleContent(modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        }

        // width(IntrinsicSize.Min) sizes this Column from the minimum intrinsic width of its
        // children rather than from the space the Row offers.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .wrapContentWidth()
                .padding(horizontal = 20.dp),
        ) {
            Text("L")
            ThumbnailImageSpace(
                model = ProductListSamples,
                imageUrl = "https://i.pinimg.com/736x/30/1d/d7/301dd7919b7f45601d34231d5e69806f.jpg",
                itemKind = ItemKind.GOODS,
                thumbnailType = ThumbnailType.Fixed.PRODUCT_LARGE,
                outlineStyle = OutlineStyle.OUTLINE,
                stampUrl = "https://stamp.example/ptamp_vertical.png",
            )
            // Content is as wide as the large thumbnail
            SampleContent(
                modifier = Modifier
                    .width(ThumbnailType.Fixed.PRODUCT_LARGE.size.dp)
                    .padding(top = 8.dp)
            )
        }
    }
}

/**
 * Stacks the text, tag, badge, price and shipping parts of a product card under a thumbnail; the
 * carousel columns and SampleList reuse it, and the caller's modifier sets its width and offset.
 * The opt-in is needed for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SampleContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
    ) {
        // FlowRow moves children onto a new line when they do not fit, with 4dp gaps both ways;
        // here it holds a single two-tag group.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            SpecialTagGroup(
                model = ProductListSamples.PriceInfo,
                labels = immutableListOf(SpecialTag.LIMITED, SpecialTag.LOWEST),
                modifier = Modifier,
            )
        }

        Spacer(Spacing.SPACING_8)

        // Fixed small rectangular deep-gray badge with sample text, placed between the tags and
        // the add-info line.
        Badge(BadgeShape.RECTANGLE, BadgeSize.S, BadgeColor.DEEP_GRAY, text = "단종")

        ProductAddInfoText(
            model = ProductListSamples,
            text = "추가정보가 여기 나오죠",
            modifier = Modifier.padding(top = 4.dp)
        )

        ProductNameText(
            model = ProductListSamples,
            productName = "제품명/상품명은 최대 두줄까지 표현되며 그 이상은 말줄임으로 표현합니다",
            brandName = "브랜드명",
            modifier = Modifier.padding(top = 4.dp),
        )

        ProductInfoText(
            model = ProductListSamples,
            content = "제품/상품 추가정보는 한줄 혹은 두줄까지 사용 가능 표현할 때 사용합니다 이하 말줄임으로 표현합니다",
        )

        RateStar(
            model = ProductListSamples,
            rate = 4.9,
            reviewCount = 10238,
        )

        // PriceRow takes its items as a content lambda: a 10% discount tag placed before a 10000
        // discount price.
        PriceRow(
            model = ProductListSamples,
            modifier = Modifier.padding(top = 4.dp).wrapContentWidth(),
        ) {
            SpecialTagItem(
                model = ProductListSamples.PriceInfo,
                discountRate = 10,
                modifier = Modifier,
            )
            PriceBadge(
                model = ProductListSamples,
                price = 10000,
                priceType = PriceType.DISCOUNT,
                modifier = Modifier,
            )
        }

        // Capacity and free shipping sit in a FlowRow, so in the narrow fixed-width columns the
        // second item can wrap onto its own line.
        FlowRow(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            PriceInfoItem(model = ProductListSamples.BuyInfo, price = "100ml", modifier = Modifier)
            ShippingFee(model = ProductListSamples.BuyInfo, fee = 0, modifier = Modifier)
        }

        // Closes the card with a ThumbnailItemSample using thumbNumber 8, padded 12dp from the
        // content above.
        ThumbnailItemSample(
            model = ProductListSamples,
            imageOverride = "",
            thumbNumber = 8,
            modifier = Modifier.padding(top = 12.dp),
        )
    }
}

/**
 * One list-style row: the thumbnail on the left and SampleContent on the right, both centered
 * vertically.
 */
@Composable
private fun SampleList() {
    // thumbnailSize is applied with ThumbnailType.PRODUCT to the whole Row, while the thumbnail
    // inside uses PRODUCT_MEDIUM.
    Row(
        modifier = Modifier
            .thumbnailSize(ThumbnailType.PRODUCT)
            .wrapContentWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThumbnailImageSpace(
            model = ProductListSamples,
            imageUrl = "https://i.pinimg.com/736x/30/1d/d7/301dd7919b7f45601d34231d5e69806f.jpg",
            itemKind = ItemKind.GOODS,
            thumbnailType = ThumbnailType.Fixed.PRODUCT_MEDIUM,
            stampUrl = "https://stamp.example/ptamp_horizontal.png",
        )

        // The 12dp start padding separates the content from the thumbnail.
        SampleContent(modifier = Modifier.padding(start = 12.dp))
    }
}

/**
 * The Column has no horizontal padding, so the colored bands drawn by ThumbnailImageVariants reach
 * both screen edges; only the title label gets its own 16dp inset.
 */
@Composable
private fun ThumbnailImage() {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        SelectionLabel(
            label = "Thumbnail Image",
            modifier = Modifier.padding(horizontal = 16.dp),
            size = LabelSize.M,
            weight = LabelWeight.BOLD,
        )

        // Spreading emptyArray passes zero thumbnails, so every getOrNull in
        // ThumbnailImageVariants returns null and each slot falls back to an empty url. outOfStock
        // follows the vararg in the signature, so it can only be passed by name.
        ThumbnailImageVariants(
            label = "No Outline",
            style = OutlineStyle.NO_OUTLINE,
            thumbnail = *emptyArray(),
            outOfStock = false,
        )

        // The four urls fill indices 0 to 3, which ThumbnailImageVariants uses for the small,
        // medium, large and flexible slots in that order.
        ThumbnailImageVariants(
            label = "Outline",
            style = OutlineStyle.OUTLINE,
            thumbnail = *arrayOf(
                "https://i.pinimg.com/736x/30/1d/d7/301dd7919b7f45601d34231d5e69806f.jpg",
                "https://i.pinimg.com/originals/b7/b7/15/b7b715190586b985db6b5c46997fc54c.jpg",
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTtghEgoavYPrbOvjHxsdIh35jZqdoV9S8pAagZkvA0UpH5xr9i3Uv3ERZHnr5S4dueYXo&usqp=CAU",
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT_6c_PFJolD0GH1utijIMu9P0gJIeQvmk-ML3TI1WU06Zqb85YfJRQvU4a9bQXAyF5IY4&usqp=CAU",
            ),
            outOfStock = true,
        )
    }
}

/**
 * Draws one colored, horizontally scrolling band holding a PRODUCT and a GOODS thumbnail of the
 * same url and type; only the goods variant gets the stamp and outOfStock flag.
 */
@Composable
private fun ThumbnailImageItem(
    thumbnail: String,
    style: OutlineStyle,
    type: ThumbnailType,
    stamp: String,
    outOfStock: Boolean,
) {
    // The first top padding comes before background, so it leaves an 8dp gap above the band, while
    // the 10dp vertical padding after background sits inside it; horizontalScroll comes last so
    // only the contents scroll. Bottom alignment lines up the two thumbnails by their bottom
    // edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(AppColors.thumbnailBackground())
            .padding(vertical = 10.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Each end spacer gets a 2dp width, and with the 8dp arrangement gap the first and last
        // thumbnails sit 2 + 8 = 10dp from the band's edges, the same inset the flexible block
        // gets from padding(10.dp).
        Spacer(Spacing.SPACING_2, Modifier.width(2.dp))
        ThumbnailImageSpace(
            model = ProductListSamples,
            imageUrl = thumbnail,
            itemKind = ItemKind.PRODUCT,
            thumbnailType = type,
            outlineStyle = style,
        )
        // The GOODS variant is the only one given stampUrl and outOfStock.
        ThumbnailImageSpace(
            model = ProductListSamples,
            imageUrl = thumbnail,
            itemKind = ItemKind.GOODS,
            thumbnailType = type,
            outlineStyle = style,
            stampUrl = stamp,
            outOfStock = outOfStock,
        )
        Spacer(Spacing.SPACING_2, Modifier.width(2.dp))
    }
}

/**
 * Emits one labelled group per fixed size (small, medium, large) and a flexible block, taking
 * thumbnail indices 0, 1 and 2 for the fixed sizes and index 3 for both flexible items. It has no
 * container of its own, so its labels and bands go straight into the caller's Column in call
 * order.
 */
@Composable
private fun ThumbnailImageVariants(
    label: String,
    style: OutlineStyle,
    vararg thumbnail: String,
    outOfStock: Boolean,
) {
    // The bold label names the outline variant; the unbolded labels below name each size.
    SelectionLabel(
        label = label,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        weight = LabelWeight.BOLD,
    )
    SelectionLabel(
        label = "Fixed S - Product / Goods",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    )

    // Missing thumbnails fall back to an empty url
    ThumbnailImageItem(
        thumbnail.getOrNull(0) ?: "",
        style = style,
        type = ThumbnailType.Fixed.PRODUCT_SMALL,
        stamp = "",
        outOfStock = outOfStock,
    )

    SelectionLabel(
        label = "Fixed M - Product / Goods",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    )

    // Each fixed size gets its own stamp: none for small, the horizontal stamp for medium and the
    // square stamp for large.
    ThumbnailImageItem(
        thumbnail.getOrNull(1) ?: "",
        style = style,
        type = ThumbnailType.Fixed.PRODUCT_MEDIUM,
        stamp = "https://stamp.example/ptamp_horizontal.png",
        outOfStock = outOfStock,
    )

    SelectionLabel(
        label = "Fixed L - Product / Goods",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    )

    ThumbnailImageItem(
        thumbnail.getOrNull(2) ?: "",
        style = style,
        type = ThumbnailType.Fixed.PRODUCT_LARGE,
        stamp = "https://stamp.example/ptamp_square.png",
        outOfStock = outOfStock,
    )

    SelectionLabel(
        label = "Flexible - Product / Goods (좌우 10 여백)",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    )

    // padding(10.dp) after background insets both flexible thumbnails 10dp on every side inside
    // the band, with 8dp between them; unlike the fixed rows, this block does not scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(AppColors.thumbnailBackground())
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Both flexible items use the same index-3 url, product first and then goods; only the
        // goods item gets the vertical stamp and outOfStock.
        ThumbnailImageSpace(
            model = ProductListSamples,
            imageUrl = thumbnail.getOrNull(3) ?: "",
            itemKind = ItemKind.PRODUCT,
            thumbnailType = ThumbnailType.PRODUCT,
            outlineStyle = style,
        )
        ThumbnailImageSpace(
            model = ProductListSamples,
            imageUrl = thumbnail.getOrNull(3) ?: "",
            itemKind = ItemKind.GOODS,
            thumbnailType = ThumbnailType.PRODUCT,
            outlineStyle = style,
            stampUrl = "https://stamp.example/ptamp_vertical.png",
            outOfStock = outOfStock,
        )
    }
}
