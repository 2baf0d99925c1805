/*
 * Shows a list of AdPrize items in a RecyclerView. Each row's prize, its adapter position and one
 * shared, possibly null, EventClickListener go into that row's data binding. Every row receives
 * the same listener instance, so the bound position is what separates one row's binding from
 * another's.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import event.AdPrize
import app.databinding.ItemAdEventPrizeBinding as AdEventPrizeBinding
import resources.LayoutIds

/**
 * The listener may be null and is passed to the binding as is when absent.
 */
class AdEventPrizeAdapter(
    private val prizes: List<AdPrize>,
    private val listener: EventClickListener?
) : RecyclerView.Adapter<AdEventPrizeAdapter.AdEventPrizeViewHolder>() {

    inner class AdEventPrizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: AdEventPrizeBinding = AdEventPrizeBinding.bind(view)
        fun bindPrizeData(prize: AdPrize) {
            binding.setPrize(prize)
        }

        fun bindListener(listener: EventClickListener?) {
            binding.setListener(listener)
        }

        fun bindPosition(position: Int) {
            binding.setPosition(position)
        }
    }

    /**
     * Rows are recycled, and each bind rewrites the prize, the position and the listener together.
     * A reused row therefore keeps none of the values from its previous item.
     */
    override fun onBindViewHolder(holder: AdEventPrizeViewHolder, position: Int) {
        holder.bindPrizeData(prizes[position])
        holder.bindPosition(position)
        holder.bindListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdEventPrizeAdapter.AdEventPrizeViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_ad_event_prize, parent, false)
        return AdEventPrizeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return prizes.size
    }
}
