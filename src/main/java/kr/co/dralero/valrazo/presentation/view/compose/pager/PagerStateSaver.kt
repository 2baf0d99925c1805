package kr.co.dralero.valrazo.presentation.view.compose.pager

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

// Saved as [currentPage, currentPageOffset, pageCount]; the page count is read lazily on restore.
val PagerStateSaver: Saver<PagerState, *> = listSaver<PagerState, Any>(
    save = { listOf(
        it.currentPage,
        it.currentPageOffset,
        it.pageCount
    ) },
    restore = {
        PagerState(
            initialPage = it[0] as Int,
            initialPageOffset = it[1] as Float,
            pageCount = {
                it[2] as Int
            }
        )
    }
)
