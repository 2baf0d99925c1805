package kr.co.dralero.valrazo.presentation.common.adapter

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템 선택 기능을 제공하는 페이징 어댑터.
 */
abstract class SelectableAdapter(diffUtil: DiffUtil.ItemCallback<Selectable>) : PagingDataAdapter<SelectableAdapter.Selectable, RecyclerView.ViewHolder>(diffUtil) {

    var selectionChangeListener: ((selection: Boolean) -> Unit)? = null

    /**
     * Entries are copies with selected = true and are matched by id, never by equality with the
     * current item.
     */
    val selectedItems = mutableListOf<Selectable>()

    private var selectionEnabled = false

    /**
     * 선택형 아이템에 대한 매개체
     *
     * @param id
     * 아이템 식별값
     *
     * @param item
     * 아이템 객체
     *
     * @param selected
     * 선택 여부
     */
    data class Selectable(
        val id: Int,
        val item: Any?,
        val selected: Boolean
    )

    /**
     * [PagingData]에 대한 제출.
     *
     * @param lifecycle
     * 라이프 사이클
     *
     * @param items
     * [Selectable]로 구성된 [PagingData]
     */
    fun submitItems(lifecycle: Lifecycle, items: PagingData<Selectable>) = submitPagingData(lifecycle, items)

    /**
     * 아이템 리스트 제출 작업. 하위 클래스에서 구현한다.
     *
     * @param lifecycle
     * 라이프 사이클
     *
     * @param pagingData
     * [Selectable]로 구성된 [PagingData]
     */
    protected abstract fun submitPagingData(lifecycle: Lifecycle, pagingData: PagingData<Selectable>)

    /**
     * 선택된 아이템을 모두 제거한다.
     */
    fun clear() {
        selectedItems.clear()
        /**
         * Rebinds every row, because any visible row may have been selected.
         */
        notifyDataSetChanged()
    }

    /**
     * 선택 모드 활성화 여부에 대한 접근자
     */
    fun isSelectionEnabled() = selectionEnabled

    /**
     * 아이템 전체 선택에 대한 접근자
     */
    fun isAllSelected() = selectedItems.size == itemCount

    /**
     * 리스트 내 특정 아이템의 선택 여부
     *
     * @param position
     * 리스트 요소의 상대적 위치값
     */
    fun isSelected(position: Int): Boolean {
        checkPosition(position)
        val item = getItem(position)
        // A placeholder that is not loaded yet (null) is never reported as selected.
        return item != null && selectedItems.any { it.id == item.id }
    }

    /**
     * 특정 아이템의 위치값이 유효한지 검증한다. 검증에 실패할 경우 리턴값이 아닌 직접 예외를 던진다.
     *
     * @param position
     * 리스트 요소의 상대적 위치값
     */
    fun checkPosition(position: Int) {
        // Also throws for every position when the list is empty.
        if (position < 0 || position >= itemCount) {
            throw IllegalArgumentException("Cannot select item")
        }
    }

    /**
     * 특정 아이템 선택에 대한 사이드이펙트 처리. 전체 선택 여부가 바뀌면 리스너에 알린다.
     *
     * @param position
     * 리스트 요소의 상대적 위치값
     *
     * @param selected
     * 아이템에 대한 선택 여부인자, 'true'일 경우 선택,'false'일 경우 해당 아이템에 대한 선택 취소
     */
    fun setSelected(position: Int, selected: Boolean) {
        checkPosition(position)
        // Read before the change so that only a flip of the all-selected state reaches the
        // listener.
        val previousSelected = isAllSelected()
        // For a null placeholder nothing is stored, no row is notified and the listener is not
        // called.
        getItem(position)?.let { item ->
            if (selected) {
                if (selectedItems.none { it.id == item.id }) selectedItems.add(item.copy(selected = true))
            } else {
                selectedItems.removeIf { it.id == item.id }
            }
            notifyItemChanged(position)
            val currentSelected = isAllSelected().takeIf { previousSelected != it }
            currentSelected?.let { selectionChangeListener?.invoke(it) }
        }
    }

    /**
     * 선택 모드를 설정하고 선택된 아이템을 모두 해제한다.
     *
     * @param selectionEnabled
     * 선택 모드 활성화 여부
     */
    fun setSelectionEnabled(selectionEnabled: Boolean) {
        this.selectionEnabled = selectionEnabled
        // Turning selection mode on or off both drop the current selection.
        clear()
    }
}
