package kr.co.dralero.valrazo.presentation.search.view

import fn.SearchFilterGroup.SearchFilter

/**
 * 트리거 필터 클릭 액션이다.
 *
 * @property onClickTriggerFilter 상위 핸들러에 클릭을 전달한다.
 * @property filter 대상 필터 데이터.
 */
private class TriggerFilterClick(
    private val onClickTriggerFilter: (SearchFilter) -> Unit,
    private val filter: SearchFilter,
) : () -> Unit {
    /**
     * Forwards the filter fixed at construction, unchanged, to the parent handler on each click.
     */
    override fun invoke() {
        onClickTriggerFilter(filter)
    }
}
