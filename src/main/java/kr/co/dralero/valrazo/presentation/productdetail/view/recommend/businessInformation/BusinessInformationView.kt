/*
 * Shows business information in a vertical white LinearLayout that wraps an inflated data-binding
 * layout with a collapsible company-info section. bind stores the data, decides whether the whole
 * view shows, passes the data to the binding, and registers the header's toggle. A header tap
 * flips the section through setExtended and then notifies the optional extend listener. A direct
 * setExtended call updates the UI without notifying the listener.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import businessmodel.BusinessInformationResponse.BusinessInformation

import app.databinding.BusinessInformationBinding

class BusinessInformationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: BusinessInformationBinding
    private var extendListener: ((isExtend: Boolean) -> Unit)? = null
    /**
     * Holds the last value given to bind. Outside code can read it but cannot set it.
     */
    var businessInformation: BusinessInformation? = null
        private set

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)

        // The layout is inflated without attaching, then added with explicit MATCH_PARENT width
        // and WRAP_CONTENT height.
        binding = BusinessInformationBinding.inflate(
                LayoutInflater.from(context),
                this,
                false,
        )
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The view shows only when both conditions hold. For example, (true, null) and (false, info)
     * both give GONE. The binding still receives the value, even when it is null.
     */
    fun bind(isGoods: Boolean, businessInformation: BusinessInformation?) {
        this.businessInformation = businessInformation
        this.visibility = if (isGoods && businessInformation != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.setBusinessInformation(businessInformation)
        bindExtendClick()
    }

    private fun bindExtendClick() {
        binding.companyInfoHeader.setOnClickListener {
            // The new state is the opposite of the current visibility. VISIBLE collapses, while
            // GONE or INVISIBLE expands.
            val isExtend = !(binding.companyInfo.visibility == View.VISIBLE)
            setExtended(isExtend)
            extendListener?.invoke(isExtend)
        }
    }

    /**
     * Keeps the section's real visibility and the binding's isExtend variable in step, so the
     * layout can reflect the expanded state.
     */
    fun setExtended(isExtend: Boolean) {
        binding.companyInfo.visibility = if (isExtend) {
            VISIBLE
        } else {
            GONE
        }
        binding.setIsExtend(isExtend)
    }

    fun setOnBusinessExtendListener(listener: ((isExtend: Boolean) -> Unit)?) {
        extendListener = listener
    }
}
