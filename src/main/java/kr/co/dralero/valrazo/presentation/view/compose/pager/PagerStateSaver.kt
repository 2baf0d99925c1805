package kr.co.dralero.valrazo.presentation.view.compose.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

// Saved as [currentPage, currentPageOffset, pageCount]; the page count is read lazily on restore.
val PagerStateSaver: Saver<PagerState, *> = listSaver<PagerState, Any>(
    save = { listOf(
        it.currentPage,
        it.currentPageOffsetFraction,
        it.pageCount
    ) },
    restore = {
        PagerState(
            currentPage = it[0] as Int,
            currentPageOffsetFraction = it[1] as Float,
            pageCount = {
                it[2] as Int
            }
        )
    }
)
