/*
 * Renders banners in a horizontal pager whose page count is read from banners(). Two effects keyed
 * to the pager state report viewing. One reports each new current page and the banner on it. The
 * other reports the first and last visible page indexes. Clicks report the banner, then open its
 * link when it has one.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import rollingbanner.HomeRollingBanner

/**
 * The home screen's rolling banner: one banner a page, each reported when its page is shown; a tap
 * reports the click and opens the banner's link. Nothing is drawn without banners.
 */
@Composable
fun HomeRollingBannerSection(
    isEmpty: () -> Boolean,
    banners: () -> List<HomeRollingBanner>,
    onPageChanged: (Int) -> Unit,
    onScrolled: (first: Int, last: Int) -> Unit,
    onBannerShown: (HomeRollingBanner, Int, Int) -> Unit,
    onBannerClick: (HomeRollingBanner, Int, Int) -> Unit,
    onBannerLinkClick: (Uri) -> Unit,
) {
    // Returns before rememberPagerState, so no pager state or effects exist while the list is
    // empty.
    if (isEmpty()) return
    // The page count is a lambda, so the pager follows the list's current size.
    val pagerState = rememberPagerState { banners().size }
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page, then only on change. For example, swiping from
        // page 0 to page 1 gives onPageChanged(1), then onBannerShown(banner 1, 1, size).
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
            // getOrNull skips the shown report when the list has shrunk below the current page.
            banners().getOrNull(page)?.let { onBannerShown(it, page, banners().size) }
        }
    }
    LaunchedEffect(pagerState) {
        // For example, with pages 2 and 3 partly on screen this calls onScrolled(2, 3). An empty
        // visible list during layout is skipped.
        snapshotFlow { pagerState.layoutInfo.visiblePagesInfo.map { it.index } }.collect { pages ->
            if (pages.isNotEmpty()) onScrolled(pages.first(), pages.last())
        }
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        val banner = banners()[page]
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(BANNER_RATIO)
                .clickable {
                    // The click is reported even when the banner has no landingUrl, and in that
                    // case no link is opened.
                    onBannerClick(banner, page, banners().size)
                    banner.landingUrl?.let { onBannerLinkClick(Uri.parse(it)) }
                },
        )
    }
}

/**
 * Width over height: a 400 px wide banner is drawn 320 px high and cropped to fit.
 */
private const val BANNER_RATIO = 1.25f
