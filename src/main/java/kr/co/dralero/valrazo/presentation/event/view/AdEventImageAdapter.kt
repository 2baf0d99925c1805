/*
 * Shows a list of image URL strings in a RecyclerView, with one row per string. Each row inflates
 * the detail image layout, binds it, and passes the URL at its position to the binding's url
 * setter.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdEventImageBinding
import resources.LayoutIds

class AdEventImageAdapter(private val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AdEventImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: AdEventImageBinding = AdEventImageBinding.bind(view)
        fun bindImage(url: String) {
            binding.setUrl(url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout params resolve against it.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_ad_event_detail_image, parent, false)
        return AdEventImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item count equals the list size, so positions stay within 0 until size.
        // onCreateViewHolder only creates AdEventImageViewHolder, and the cast below relies on
        // that.
        val imageUrl = images[position]
        (holder as AdEventImageViewHolder).bindImage(imageUrl)
    }
}
