/*
 * Draws a section with a title, an auto-scrolling infinite carousel of shopping event banners and,
 * when there are several pages, a page indicator. The carousel's height comes from the event's
 * banner image size. Each banner image reports impressions and clicks upward as Intents carrying
 * the page index and the banner, through the optional dispatchEvent callback.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import color.SectionBackground
import color.TitleText
import icon.Drawables
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import androidx.compose.foundation.clickable
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel.Intent
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel.Intent.ShoppingTabBannerClick
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel.Intent.ShoppingTabBannerImpression
import kr.co.dralero.valrazo.presentation.view.compose.pager.InfiniteHorizontalPager
import kr.co.dralero.valrazo.presentation.view.compose.pager.PagerIndicator
import kr.co.dralero.valrazo.presentation.view.compose.pager.rememberInfinitePagerState
import kr.co.valrazo.designsystem.extentions.toFixedSp
import androidx.compose.ui.res.painterResource
import ar.ShoppingEvent

/**
 * Leaving dispatchEvent null still renders everything, but impression and click Intents go nowhere
 * because both calls use a safe invoke.
 */
@Composable
fun ShoppingTabBannerEvent(
    event: ShoppingEvent,
    modifier: Modifier = Modifier,
    dispatchEvent: ((Intent) -> Unit)? = null,
) {
    // The section background goes onto the caller's modifier, so any size or padding the caller
    // sets also bounds the coloured area.
    Column(
        modifier = modifier.background(SectionBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed header; its 8dp bottom padding is the only gap between the title and the pager.
        Text(
            text = "인기 기획전",
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp,
                    bottom = 8.dp,
                ),
            color = TitleText,
            fontSize = 17.toFixedSp(),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = true)),
        )

        // The pager is full width, and its height follows the banner's aspect ratio: for example,
        // a 1080 by 540 image gives 2.0, so the height is half the width. A zero or negative
        // dimension falls back to 2.0, which also avoids dividing by zero.
        val pagerModifier =
            if (event.bannerImageSize.width > 0 && event.bannerImageSize.height > 0) {
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(event.bannerImageSize.width.toFloat() / event.bannerImageSize.height)
            } else {
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.0f)
            }

        // The page count lambda reads event.banners.size. The page index is then used directly to
        // index event.banners, so the pager's pages must line up with that list.
        val pagerState = rememberInfinitePagerState(pageCount = { event.banners.size })
        InfiniteHorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
            autoScroll = true,
        ) { page ->
            val banner = event.banners[page]
            // The placeholder drawable is painted beneath the image with Fit scaling while the
            // remote image loads. The image itself uses Crop to fill the aspect-ratio box set
            // above.
            CoilImage(
                model = banner.imageUrl,
                contentDescription = null,
                imageSize = ImageSize.ORIGINAL,
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .paint(painterResource(Drawables.placeholder), contentScale = ContentScale.Fit)
                        .impression(banner) {
                            // The impression is keyed by the banner object and sends the page
                            // index together with the banner.
                            dispatchEvent?.invoke(
                                ShoppingTabBannerImpression(
                                    index = page,
                                    banner = banner,
                                ),
                            )
                        }
                        .clickable {
                            // A tap sends the same index and banner pair as the impression, so the
                            // two events can be matched.
                            dispatchEvent?.invoke(
                                ShoppingTabBannerClick(
                                    index = page,
                                    banner = banner,
                                ),
                            )
                        },
                contentScale = ContentScale.Crop,
            )
        }

        // With zero or one banner, both the spacer and the indicator are skipped.
        if (pagerState.pageCount > 1) {
            Spacer(modifier = Modifier.height(4.dp))
            PagerIndicator(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .padding(vertical = 8.dp),
            )
        }
    }
}
