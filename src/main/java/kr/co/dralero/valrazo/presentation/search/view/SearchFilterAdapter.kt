/*
 * Renders a list of search filters in a RecyclerView: chip filters become a titled group of
 * checkable chips, price filters become a titled range slider with a formatted label, and any
 * other filter type becomes an empty Space. The item's type picks the view type, the view type
 * picks the holder, and binding casts the item back to the type that holder expects, so these
 * three mappings must change together. Holders never edit the list themselves. Each user change
 * goes to the constructor callback as a copy of the filter that carries the new selection.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Space
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.slider.RangeSlider
import app.databinding.SearchFilterChipsBinding
import app.databinding.SearchFilterPriceBinding
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.util.setHtmlText
import res.ColorResources
import resources.StringResources
import searchmodel.SearchShoppingFilter

class SearchFilterAdapter(
    private val onChangedSelectedFilter: (SearchShoppingFilter) -> Unit,
) : ListAdapter<SearchShoppingFilter, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    /**
     * Any subtype other than Chips or Price maps to the space type and shows as an empty Space
     * rather than failing.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is SearchShoppingFilter.Chips -> VIEW_TYPE_CHIP
            is SearchShoppingFilter.Price -> VIEW_TYPE_PRICE
            else -> VIEW_TYPE_SPACE
        }
    }

    /**
     * The casts depend on getItemViewType having given this position the view type that created
     * this holder. Space holders bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ChipsViewHolder) {
            holder.bindChips(item as SearchShoppingFilter.Chips, onChangedSelectedFilter)
        } else if (holder is PriceViewHolder) {
            holder.bindPrice(item as SearchShoppingFilter.Price, onChangedSelectedFilter)
        }
    }

    /**
     * The else branch throws, but getItemViewType only returns the three values handled above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_CHIP -> ChipsViewHolder(
                SearchFilterChipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_PRICE -> PriceViewHolder(
                SearchFilterPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_SPACE -> SpaceViewHolder(
                Space(parent.context)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    companion object {
        private const val VIEW_TYPE_SPACE = -1
        private const val VIEW_TYPE_CHIP = 0
        private const val VIEW_TYPE_PRICE = 1

        /**
         * A row is matched by filter id, so a filter whose selection changed keeps its row and is
         * rebound when == reports any difference.
         */
        val ITEM_CALLBACK = object: DiffUtil.ItemCallback<SearchShoppingFilter>() {
            override fun areItemsTheSame(oldItem: SearchShoppingFilter, newItem: SearchShoppingFilter): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchShoppingFilter, newItem: SearchShoppingFilter): Boolean {
                return oldItem == newItem
            }
        }
    }

    class SpaceViewHolder(space: Space): RecyclerView.ViewHolder(space)

    class ChipsViewHolder(val binding: SearchFilterChipsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindChips(chips: SearchShoppingFilter.Chips, onChangedSelectedFilter: (SearchShoppingFilter) -> Unit) {
            binding.filterName.text = chips.name
            // Holders are recycled between chip filters, so the old chips are removed first;
            // otherwise each bind would add to the chips already there.
            binding.chipGroup.removeAllViews()
            chips.items.forEach {
                binding.chipGroup.addView(
                    createChip(
                        binding.root.context, it, onChangedSelectedFilter
                    )
                )
            }
            binding.executePendingBindings()
        }

        fun createChip(
            context: Context,
            chip: SearchShoppingFilter.Chip,
            onChangedSelectedFilter: (SearchShoppingFilter) -> Unit,
        ): Chip {
            // The chip is styled entirely in code. Its checked state and label are set before the
            // listener is attached, so building the chip reports no change.
            return Chip(context).apply {
                this.isCheckable = true
                this.isChecked = chip.isSelected
                applyChipText(isChecked, this, context, chip.name)
                setTextColor(context.getColorStateList(ColorResources.search_filter_chip_text))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                isCheckedIconVisible = false
                chipBackgroundColor = context.getColorStateList(ColorResources.search_filter_chip_background)
                shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(
                    dpToPx(8f)).build()
                this.height = 32.dpToPx()
                // Discard default padding
                this.chipEndPadding = 0f
                this.chipStartPadding = 0f
                chipStrokeColor = context.getColorStateList(ColorResources.search_filter_chip_border)
                chipStrokeWidth = dpToPx(1f)
                textEndPadding = dpToPx(10f)
                textStartPadding = dpToPx(10f)
                setPadding(0, 0, 0, 0)
                ensureMinTouchTargetSize = false
                // This runs on later toggles only. It restyles the label and reports a copy of the
                // bound chip with isSelected set to the new state.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    applyChipText(isChecked, buttonView, context, chip.name)
                    onChangedSelectedFilter(chip.copy(
                        isSelected = isChecked
                    ))
                }
            }
        }

        fun applyChipText(
            isChecked: Boolean, buttonView: CompoundButton, context: Context, text: String
        ) {
            // A checked chip shows its name inserted into the bold string resource and rendered as
            // HTML. An unchecked chip shows the plain name through the same HTML setter.
            if (isChecked) {
                buttonView.setHtmlText(
                    context.getString(StringResources.shopping_filter_bold, text)
                )
            } else {
                buttonView.setHtmlText(text)
            }
        }
    }

    class PriceViewHolder(val binding: SearchFilterPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindPrice(price: SearchShoppingFilter.Price, onChangedSelectedFilter: (SearchShoppingFilter) -> Unit) {
            binding.filterName.text = price.name

            // The bounds come from the filter's full range and are set before the two thumbs,
            // which come from the selected start and end.
            binding.rangeSlider.valueFrom = price.rangeStart
            binding.rangeSlider.valueTo = price.rangeEnd
            binding.rangeSlider.setValues(
                listOf(price.selectedStart, price.selectedEnd)
            )
            // A recycled holder still carries the listener of its previous binding
            binding.rangeSlider.clearOnChangeListeners()
            // The third argument is the slider's from-user flag. The label follows every change,
            // but only user drags report a copy with the thumb values, truncated to Int, as
            // minValue and maxValue. The listener is added after setValues, so binding itself
            // reports nothing.
            binding.rangeSlider.addOnChangeListener { slider, _, isFrom ->
                binding.rangeText.text = slider.formatRange()
                if (isFrom) {
                    onChangedSelectedFilter(price.copy(
                        minValue = slider.values.first().toInt(),
                        maxValue = slider.values.last().toInt()
                    ))
                }
            }
            // This sets the label for the initial values, because the listener only runs on later
            // changes.
            binding.rangeText.text = binding.rangeSlider.formatRange()
            binding.executePendingBindings()
        }

        /**
         * The label uses grouping separators from the default locale. For example, thumbs at 1000
         * and 5000 with valueTo 5000 give "1,000~5,000+", and both thumbs at 3000 with valueTo
         * 10000 give "3,000".
         */
        fun RangeSlider.formatRange(): String {
            val firstValue = values.first().toInt()
            val lastValue = values.last().toInt()
            val maxValue = valueTo.toInt()
            var text = if (firstValue == lastValue) {
                "%,d".format(lastValue)
            } else {
                "%,d~%,d".format(firstValue, lastValue)
            }
            // Max value
            if (lastValue >= maxValue) {
                text += "+"
            }
            return text
        }
    }
}
