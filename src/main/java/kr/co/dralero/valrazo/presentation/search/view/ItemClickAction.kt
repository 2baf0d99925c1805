package kr.co.dralero.valrazo.presentation.search.view

import fn.SearchFilterGroup.SearchFilter

/**
 * 필터 클릭 콜백을 아이템 단위로 고정해 전달하는 액션이다.
 *
 * @property onClickItem 상위에서 전달받은 아이템 클릭 핸들러.
 * @property item 현재 칩에 연결된 필터 데이터.
 */
private class ItemClickAction(
    private val onClickItem: (SearchFilter) -> Unit,
    private val item: SearchFilter,
) : () -> Unit {
    /**
     * The item is fixed at construction; every invoke passes that same item.
     */
    override fun invoke() {
        onClickItem(item)
    }
}
