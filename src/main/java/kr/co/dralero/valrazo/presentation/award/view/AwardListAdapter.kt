/*
 * Adapter that shows a list of award summaries as data-bound rows. onCreateViewHolder inflates an
 * AwardItemBinding and gives each holder the shared click callback. onBindViewHolder binds the
 * award at that position and registers impression logging on the row's root view, so clicks and
 * impressions both report the position given at bind time.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AwardItemBinding
import pair.PairFactory
import entity.AwardSummary
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import bundle.BundleUtils

class AwardListAdapter(
    val context: Context,
    var awards: List<AwardSummary.Award>,
    private val itemClickListener: (AwardSummary.Award, Int) -> Unit,
) : RecyclerView.Adapter<AwardListAdapter.AwardViewHolder>() {

    class AwardViewHolder(
        val binding: AwardItemBinding,
        private val listener: (AwardSummary.Award, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the award and a click handler that reports this award with the bind-time position,
         * then applies the bindings at once instead of on the next frame.
         */
        fun bind(award: AwardSummary.Award, position: Int) {
            binding.apply {
                setAward(award)
                setListener { listener.invoke(award, position) }
                executePendingBindings()
            }
        }
    }

    override fun getItemCount() = awards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AwardViewHolder(
            AwardItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ), itemClickListener
        )

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {

        val award = awards[position]
        holder.bind(award, position)

        // Each bind registers a callback that logs UI_IMPRESSION with ui_name award_title, the
        // bind-time position as index and the award id as item_id.
        holder.binding.root.trackImpression {
            AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.UI_IMPRESSION,
                BundleUtils.toBundle(
                    PairFactory.create("ui_name", "award_title"),
                    PairFactory.create("index", position),
                    PairFactory.create("item_id", award.id),
                )
            )
        }
    }
}
