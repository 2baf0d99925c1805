/*
 * Collects the point-expire banner, rolling banners and shortcuts from ShoppingViewModel2's flows,
 * with lifecycle awareness. It lays them out in a LazyColumn: an optional banner item, an optional
 * pager, then rows of shortcuts. Each item has a fixed string key, so rows keep their identity
 * when the lists change. All taps are handed back to the caller through the three callbacks.
 */
package kr.co.dralero.valrazo.presentation.shopping.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ar.RollingBannerUiModel
import ar.ShortcutUiModel
import hn.PointExpireBannerEntity
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.shopping.adapter.ShoppingPointExpireBanner
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingViewModel2

/**
 * The shopping home: the expiring-points banner (when points expire), the rolling banners and the
 * shortcuts, five a row, as ShoppingViewModel2 holds them.
 */
@Composable
fun ShoppingHomeScreen(
    viewModel: ShoppingViewModel2,
    listState: LazyListState,
    onPointExpireBannerClick: (PointExpireBannerEntity) -> Unit,
    onBannerClick: (RollingBannerUiModel) -> Unit,
    onShortcutClick: (ShortcutUiModel) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // last value is kept meanwhile.
    val pointExpireBanner by viewModel.pointExpireBannerFlow.collectAsStateWithLifecycle()
    val banners by viewModel.rollingBannersFlow.collectAsStateWithLifecycle()
    val shortcuts by viewModel.shortcutsFlow.collectAsStateWithLifecycle()
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // The banner item exists only while some points are about to expire; an amount of 0
        // removes it.
        if (pointExpireBanner.pointAmount > 0) {
            item(key = "point_expire") {
                ShoppingPointExpireBanner(pointExpireBanner, onImpression = {}, onClick = onPointExpireBannerClick)
            }
        }
        // An empty list produces no pager at all, so the pager never has zero pages.
        if (banners.isNotEmpty()) {
            item(key = "rolling_banners") { ShoppingRollingBanners(banners, onBannerClick) }
        }
        // Shortcuts are split into rows of SHORTCUTS_PER_ROW. For example, 12 shortcuts give rows
        // of 5, 5 and 2, with keys shortcuts_0 to shortcuts_2.
        shortcuts.chunked(SHORTCUTS_PER_ROW).forEachIndexed { row, items ->
            item(key = "shortcuts_$row") { ShoppingShortcutRow(items, onShortcutClick) }
        }
    }
}

@Composable
private fun ShoppingRollingBanners(banners: List<RollingBannerUiModel>, onBannerClick: (RollingBannerUiModel) -> Unit) {
    // The page count is a lambda over banners.size, so it follows the current list length after
    // recomposition.
    val pagerState = rememberPagerState { banners.size }
    // page indexes into banners, and ranges from 0 to banners.size - 1.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        val banner = banners[page]
        CoilImage(
            model = banner.imageUrl,
            contentDescription = banner.title,
            imageSize = ImageSize.ORIGINAL,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(BANNER_RATIO)
                .clickable { onBannerClick(banner) },
        )
    }
}

@Composable
private fun ShoppingShortcutRow(shortcuts: List<ShortcutUiModel>, onShortcutClick: (ShortcutUiModel) -> Unit) {
    // A row of 2 shortcuts gets 3 spacers, so every cell keeps one fifth of the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Each shortcut column has weight 1, so cells share the row width equally with the
        // spacers.
        shortcuts.forEach { shortcut ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onShortcutClick(shortcut) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // An empty thumbnail path is passed as a null model rather than an empty string.
                CoilImage(
                    model = shortcut.thumbnailImagePath.ifEmpty { null },
                    contentDescription = null,
                    imageSize = ImageSize.S,
                    modifier = Modifier.size(48.dp),
                )
                Text(
                    text = shortcut.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // A short last row keeps the columns of the full rows above it.
        repeat(SHORTCUTS_PER_ROW - shortcuts.size) { Spacer(Modifier.weight(1f)) }
    }
}

/**
 * Used both to chunk the shortcuts and to count the filler spacers.
 */
private const val SHORTCUTS_PER_ROW = 5
/**
 * aspectRatio is width divided by height, so banners are half as tall as they are wide.
 */
private const val BANNER_RATIO = 2f
