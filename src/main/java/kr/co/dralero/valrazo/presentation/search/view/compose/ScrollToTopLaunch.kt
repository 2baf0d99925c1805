package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 스크롤 맨 위로 이동 동작 구현
 *
 * @param coroutineScope 코루틴 스코프
 */
private class ScrollToTopLaunch(private val coroutineScope: CoroutineScope, private val lazyListState: LazyListState) : () -> Unit {
    /**
     * Returns at once; the jump to the first item runs in a launched coroutine, without animation.
     */
    override fun invoke() {
        coroutineScope.launch { lazyListState.scrollToItem(index = 0) }
    }
}
