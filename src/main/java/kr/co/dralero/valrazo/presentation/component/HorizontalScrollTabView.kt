/*
 * Builds a horizontally scrolling row of text tabs from a list of labels and reports taps to a
 * TabItemClickListener, together with the tab group. setItems rebuilds every tab and then calls
 * setChecked. setChecked checks one tab and registers a GlobalLayoutListener, handing it the
 * group, this view and the position.
 */
package kr.co.dralero.valrazo.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import kr.co.dralero.valrazo.presentation.util.DimenUtil
import kr.co.dralero.valrazo.presentation.view.TabItemView
import app.databinding.ComponentHorizontalScrollTabBinding
import zn.ColorResources
import zn.DrawableResources
import zn.TabItemClickListener

class HorizontalScrollTabView : FrameLayout {
    //Apply viewbinding
    private val binding = ComponentHorizontalScrollTabBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        this.addView(binding.root)

        binding.scrollView.setDisableLeftFadingEdge(true)
    }

    //click listener(delegation)
    private fun onItemClick(itemClickListener: TabItemClickListener, item: TabItemView, index: Int, v: View) =
        itemClickListener.onTabClick(binding.tabItemsGroup, item, index)

    fun setItems(items: List<String>, selectedPosition: Int, itemClickListener: TabItemClickListener) {
        // The old tabs are removed and the check is cleared before rebuilding, so repeated calls
        // neither append duplicates nor keep a stale selection.
        binding.tabItemsGroup.removeAllViews()
        binding.tabItemsGroup.clearCheck()

        items.forEachIndexed { index, item ->
            TabItemView(context).apply {
                isClickable = true
                gravity = Gravity.CENTER_VERTICAL
                background = ContextCompat.getDrawable(context, DrawableResources.component_tab_selector)
                setTextColor(ContextCompat.getColorStateList(context, ColorResources.component_text_mint_selector))
                text = item
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    // Every tab, including the first, gets a 16dp start margin and no other
                    // margin.
                    setMargins(DimenUtil.dpToPx(context, 16), 0, 0, 0)
                }
                // index is captured separately for each tab, so the listener receives that tab's
                // position in items.
                setOnClickListener {
                    onItemClick(itemClickListener, this, index, it)
                }
            }.run {
                binding.tabItemsGroup.addView(this)
            }
        }
        // selectedPosition must index an existing tab. On an empty list or an out-of-range
        // position, getChildAt returns null and reading its id throws.
        setChecked(selectedPosition)
    }

    fun setChecked(position: Int) {
        binding.tabItemsGroup.check(binding.tabItemsGroup.getChildAt(position).id)
        with(binding.tabItemsGroup) {
            // The listener is added to the group's view tree on each call, and it receives the
            // position to act on when the next global layout pass happens.
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(this, this@HorizontalScrollTabView, position)
            )
        }
    }
}
