/*
 * Shows the shortcuts from the view model's LiveData list as a horizontally scrolling row, and
 * reports clicks, layout position and a one-time scroll event to the caller. HomeShortcuts
 * observes the list and hides itself entirely while the list is empty. It wraps each item in a
 * click handler that passes the item and its index. HomeShortcut draws one tile: an image with an
 * optional badge, above a single-line title. Scroll-tracking state is remembered inside the
 * column, so it starts over if the column leaves composition, for example when the list becomes
 * empty.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.layout.LayoutCoordinates
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import color.TextColorTokens
import imageconfig.ImageSize as ImageSizeType
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.util.ComposeRenderTrace
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeShortcutViewModel
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import shortcut.ShortcutItem
import res.R
import typography.AppTheme
import typography.textStyle

@Composable
fun HomeShortcuts(
    modifier: Modifier = Modifier,
    viewModel: HomeShortcutViewModel = hiltViewModel(),
    onGloballyPositioned: (coordinates: LayoutCoordinates) -> Unit = {},
    onShortcutClicked: (shortcut: ShortcutItem, index: Int) -> Unit = { _, _ -> },
    onShortcutScrolled: () -> Unit = {}
) {
    // The initial value is an empty list until the LiveData emits, so nothing is drawn on the
    // first frame.
    val shortcuts by viewModel.shortcuts.observeAsState(listOf())
    // The trace receives its name and a lambda that reports whether the list is still empty.
    ComposeRenderTrace("main_home_shortcuts_render_trace") { shortcuts.isEmpty() }
    if (shortcuts.isNotEmpty()) {
        Column(
            modifier = modifier.padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /**
             * * 처음 관찰된 마지막 보이는 아이템 인덱스를 shortcutScrolledLastItemIndex 에 저장
             * * 마지막 보이는 아이템 인덱스가 그 값 + 3 이상이 되면 한 번만 이벤트 전송
             */
            val scrollState = rememberLazyListState()
            // This flag ensures onShortcutScrolled fires at most once while this column stays in
            // composition.
            var shortcutScrolled by remember { mutableStateOf(false) }
            // The value -1 means no baseline has been recorded yet.
            var shortcutScrolledLastItemIndex by remember { mutableIntStateOf(-1) }
            val firstVisibleItemIndex by remember { derivedStateOf { scrollState.firstVisibleItemIndex } }
            val layoutInfo by remember { derivedStateOf { scrollState.layoutInfo } }
            // Both keys recreate the derived state when the first visible index or the visible
            // item count changes. For example, first visible 0 with 5 items visible gives a last
            // visible index of 4.
            val lastVisibleItemIndex by remember(firstVisibleItemIndex, layoutInfo.visibleItemsInfo.size) {
                derivedStateOf { firstVisibleItemIndex + layoutInfo.visibleItemsInfo.size - 1 }
            }
            // This reruns each time the computed last visible index changes. For example, if the
            // baseline is 4, scrolling to a last index of 5 or 6 does nothing, while 7 sends the
            // event.
            LaunchedEffect(lastVisibleItemIndex) {
                if (shortcutScrolled.not()) {
                    if (shortcutScrolledLastItemIndex < 0) {
                        // Before the row has laid out any items, the index is 0 + 0 - 1 = -1, so
                        // the baseline stays unset and the next change records it.
                        shortcutScrolledLastItemIndex = lastVisibleItemIndex
                    } else if (lastVisibleItemIndex >= shortcutScrolledLastItemIndex + 3) {
                        shortcutScrolled = true
                        onShortcutScrolled.invoke()
                    }
                }
            }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned(onGloballyPositioned),
                state = scrollState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {

                // The index is the item's position in the list and is passed with the item, so the
                // caller knows which slot was tapped.
                itemsIndexed(shortcuts) { index, shortcut ->
                    HomeShortcut(modifier = Modifier.noRippleClickable {
                        onShortcutClicked.invoke(shortcut, index)
                    }, shortcut = shortcut)
                }
            }
        }
    }
}

@Composable
fun HomeShortcut(shortcut: ShortcutItem, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The drawable is loaded and converted on every recomposition of the tile. If getDrawable
    // returns null, no placeholder or fallback painter is passed to the image.
    val placeholder = ContextCompat.getDrawable(
        context,
        R.drawable.ic_placeholder_home_shortcut
    )?.toBitmap()?.asImageBitmap()

    // The fixed 56dp width matches the image exactly: 48dp plus 4dp of padding on each side.
    Column(
        modifier = modifier
            .width(56.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            CoilImage(
                model = shortcut.imageUrl,
                null,
                ImageSizeType.ORIGINAL,
                modifier = Modifier
                    .padding(4.dp)
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = placeholder?.let { BitmapPainter(image = it) },
                fallback = placeholder?.let { BitmapPainter(image = it) }
            )
            // The badge appears only for non-null, non-blank text, and it is aligned TopEnd so it
            // overlaps the image's corner.
            if (!shortcut.badgeText.isNullOrBlank()) {
                Badge(
                    shape = BadgeShape.CAPSULE,
                    size = BadgeSize.S,
                    color = BadgeColor.DEEP_RED,
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    text = shortcut.badgeText
                )
            }
        }
        // A null title becomes an empty string. Long titles are cut to one line with an ellipsis
        // within the 56dp width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = shortcut.title.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(AppTheme.typography, TextColorTokens.primary),
            textAlign = TextAlign.Center
        )
    }
}
