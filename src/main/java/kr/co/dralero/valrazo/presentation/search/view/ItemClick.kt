package kr.co.dralero.valrazo.presentation.search.view

import fn.SearchFilterGroup.SearchFilter

/**
 * 필터 클릭 람다를 명시적 타입으로 래핑한다.
 *
 * @property onClickItem 필터 선택/해제 콜백.
 */
private class ItemClick(
    private val onClickItem: (SearchFilter) -> Unit,
    private val item: SearchFilter,
) : () -> Unit {
    /**
     * Passes the item fixed at construction to the selection callback.
     */
    override fun invoke() {
        onClickItem(item)
    }
}
