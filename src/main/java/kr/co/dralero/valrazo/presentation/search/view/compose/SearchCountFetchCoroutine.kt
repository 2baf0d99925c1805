/*
 * Turns the current selectedFilters value into a query map at each call and passes it to
 * fetchSearchProductCount.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import searchfilter.FilterChip
import searchfilter.toQueryMap

//선택된 필터로 검색 상품 개수 요청
internal class SearchCountFetchCoroutine(
    private val fetchSearchProductCount: (Map<String, List<String>>) -> Unit,
    private val selectedFilters: MutableState<List<FilterChip>>,
) {

    suspend operator fun invoke() {
        fetchSearchProductCount(selectedFilters.value.toQueryMap())
    }
}
