/*
 * Renders brand-ranking entries in Compose: BrandTitle builds a fixed-height header, and
 * BrandProduct builds a product row that reports impressions and clicks through caller callbacks.
 * BrandProduct places a thumbnail beside BrandProductInfo, which stacks name, rating and price
 * views and an optional rank badge. All data comes from the RankingProduct or plain values passed
 * in, and no state is kept between calls. BrandProductInfo prefers deal values over product values
 * wherever a deal exists.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import imagesize.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.dpFromDouble
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.dpFromInt
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankChange
import kr.co.valrazo.designsystem.component.productlist.BrandNumberUpDownRank
import kr.co.valrazo.designsystem.component.productlist.RankBadgeType
import model.RankingProduct
import placeholder.ImagePlaceholder
import resources.R

/**
 * The whole row is both the impression target and the click target, keyed by the given ranking.
 * Both callbacks default to no-ops, so callers may pass only the ones they need.
 */
@Composable
internal fun BrandProduct(
    ranking: RankingProduct,
    onProductClick: (RankingProduct) -> Unit = {},
    onProductImpression: (RankingProduct) -> Unit = {}
) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 16.dp)
            .impression(ranking) { onProductImpression(it) }
            .clickable {
                // The ranking captured from the parameter is passed on, so the click always
                // reports the product this row was built for.
                onProductClick(ranking)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 썸네일
        thumbnail(ranking.product.imageUrl)
        Spacer(Modifier.size(10.dp))
        BrandProductInfo(ranking)
    }
}

@Composable
private fun BrandProductInfo(
    ranking: RankingProduct
) {
    Column {
        aliasAndProductNameView(
            brandName = ranking.brand.name,
            productName = ranking.product.name
        )

        Spacer(Modifier.size(4.dp))

        productRatingView(
            averageRating = ranking.product.averageRating,
            ratingCount = ranking.product.ratingCount
        )

        Spacer(Modifier.size(6.dp))

        // Deal fields take priority and fall back to product fields one by one. For example, with
        // no deal and a product price of 10000, price is 10000 and the discount rate passed as
        // rank is null.
        productPriceView(
            rank = ranking.deal?.discountRate,
            originalPrice = ranking.deal?.originalPrice ?: ranking.product.originalPrice,
            price = ranking.deal?.price ?: ranking.product.price,
            isOutOfStock = ranking.product.isOutOfStock,
            isThumbnail = false
        )

        // The badge appears only when the product is out of stock and the deal rank is above zero.
        // For example, a rank of 3 on an out-of-stock product shows badge 3, while a rank of 0, a
        // null rank or an in-stock product shows nothing.
        if (ranking.product.isOutOfStock && ranking.deal?.rank != null && ranking.deal.rank > 0) {
            BrandNumberUpDownRank(
                RankBadgeType.Number,
                rank = ranking.deal.rank,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

/**
 * The row has a fixed height of 56dp. RankIndicator sits outside the clickable inner row, so
 * tapping the rank does not call onClick.
 */
@Composable
fun BrandTitle(
    rank: Int,
    rankStyle: RankChange,
    onClick: () -> Unit,
    imageUrl: String,
    brandName: String,
    alias: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RankIndicator(rank, rankStyle)
        // weight(1f) lets this row take the width left after the indicator. Because clickable
        // comes after padding, the 8dp start gap is not part of the touch area.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same painter serves as placeholder and error image
            val placeholder = painterResource(ImagePlaceholder.drawableRes)
            // The logo is fixed at 40dp with the small ImageSize requested. A null
            // contentDescription marks it as decorative for accessibility.
            CoilImage(
                model = imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier.size(40.dp),
                placeholder = placeholder,
                error = placeholder
            )
            // The span styles override the Text-level bold, 15 and black settings inside their
            // ranges, so those outer settings apply only to the separating space. Letter spacing
            // of -0.5 applies across the whole string. The weight pushes the arrow to the end of
            // the row.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.black),
                            fontWeight = FontWeight.Bold,
                            fontSize = dpFromInt(15)
                        )
                    ) {
                        append(brandName)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.gray4),
                            fontWeight = FontWeight.Normal,
                            fontSize = dpFromInt(13)
                        )
                    ) {
                        append(alias)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                fontWeight = FontWeight.Bold,
                fontSize = dpFromInt(15),
                fontStyle = FontStyle.Normal,
                color = colorResource(R.color.black),
                letterSpacing = dpFromDouble(-0.5),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = true))
            )
            // The padding is applied inside the 26 by 18 size, so the arrow draws in an 18 by 18
            // area after the 8dp gap.
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp, 18.dp)
                    .padding(start = 8.dp)
            )
        }
    }
}
