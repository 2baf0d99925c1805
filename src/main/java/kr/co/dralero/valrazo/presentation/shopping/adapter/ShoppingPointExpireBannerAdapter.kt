/*
 * Shows point-expiry banners in a RecyclerView, with each row drawn by Compose inside a
 * ComposeView. The adapter holds the impression and click callbacks. On bind it passes them,
 * together with the banner at that position, to the holder. The holder then replaces its
 * ComposeView content with ShoppingPointExpireBanner. Diffing compares whole banners with equals,
 * so a banner with any changed field is treated as a removal plus an insertion, not an in-place
 * update.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hn.PointExpireBannerEntity as PointExpireBanner

class ShoppingPointExpireBannerAdapter(
    private val onImpression: (PointExpireBanner) -> Unit,
    private val onClick: (PointExpireBanner) -> Unit,
) : ListAdapter<PointExpireBanner, ShoppingPointExpireBannerAdapter.PointExpireViewHolder>(
    object : DiffUtil.ItemCallback<PointExpireBanner>() {
        /**
         * Identity and content both use equals, so two banners are never "the same item with new
         * contents".
         */
        override fun areItemsTheSame(oldItem: PointExpireBanner, newItem: PointExpireBanner): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PointExpireBanner, newItem: PointExpireBanner): Boolean =
            oldItem == newItem
    }
) {

    class PointExpireViewHolder(
        private val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {

        init {
            composeView.apply {
                // Disposes the composition only when the view tree's lifecycle owner is destroyed,
                // not when the row is detached. A recycled holder therefore keeps its composition
                // between binds.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
        }

        fun bind(
            banner: PointExpireBanner,
            onImpression: (PointExpireBanner) -> Unit,
            onClick: (PointExpireBanner) -> Unit,
        ) {
            // Each bind calls setContent again, which replaces the previous banner's UI with the
            // newly bound item.
            composeView.setContent {
                // 0xFFFFFF has zero alpha, so the press ripple is invisible
                CompositionLocalProvider(
                    LocalIndication provides ripple(color = Color(0xFFFFFF))
                ) {
                    ShoppingPointExpireBanner(
                        banner = banner,
                        onImpression = onImpression,
                        onClick = onClick
                    )
                }
            }
        }
    }

    private fun bindItem(holder: PointExpireViewHolder, position: Int) {
        holder.bind(getItem(position), onImpression, onClick)
    }

    override fun onBindViewHolder(holder: PointExpireViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointExpireViewHolder {
        // Each row is a bare ComposeView built in code with no XML layout, and all of its content
        // arrives later in bind.
        val composeView = ComposeView(parent.context)
        return PointExpireViewHolder(composeView)
    }
}
