/*
 * Builds each row of a product request history list from a nullable ProductRequestHistoryItem, and
 * reports every bind to the onImpression callback. getView hands all work to bindView, which
 * reuses convertView when the list offers one and inflates the row layout otherwise. The item's
 * status picks the product image. A status of "R" shows the loaded thumbnail with the arrow and
 * registered icons. Any other status, including a null item, hides those icons and shows a fixed
 * failed or waiting drawable.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import imageurl.ImageUrlBuilder
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import model.ProductRequestHistoryItem
import res.R

class ProductRequestHistoryAdapter(
    context: Context,
    array: MutableList<ProductRequestHistoryItem?>,
    private val onImpression: (position: Int, itemId: String?) -> Unit = { _, _ -> },
) : ArrayAdapter<ProductRequestHistoryItem?>(context, 0, 0, array) {

    // Created once per adapter and shared by every inflated row.
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Passing parent with attachToRoot false applies the row's layout params without adding
        // the row to the list; the list adds it itself.
        val view = if (convertView == null) {
            inflater.inflate(R.layout.item_product_request_history, parent, false)
        } else {
            convertView
        }

        val item = getItem(position)

        // This runs on every bind, recycled rows included, so the callback receives this call's
        // position and item id.
        ImpressionTracker.track(view) {
            onImpression(position, item?.id)
        }

        val imageRightArrow = view.findViewById<View>(R.id.image_right_arrow_product_request_history) as ImageView
        val imageProduct = view.findViewById<View>(R.id.image_product_item_product_request_history) as ImageView
        val imageRegistered = view.findViewById<View>(R.id.image_registered_product_request_history) as ImageView

        // An item that is null, or has a null status, fails this test and takes the else branch.
        if ("R" == item?.status) {
            imageRightArrow.visibility = View.VISIBLE
            imageRegistered.visibility = View.VISIBLE

            val url = ImageUrlBuilder.buildImageUrlForProductThumbnail(
                context,
                item.imagePath ?: "",
                ImageSize.S
            )
            ImageLoader.loadImage(imageProduct, url)
        } else {
            // Rows are recycled, so both icons must be hidden here again; otherwise a row last
            // bound to an "R" item would keep them visible.
            imageRegistered.visibility = View.GONE
            imageRightArrow.visibility = View.GONE

            // "F" gets the failed drawable; every other non-"R" status, null included, gets the
            // waiting drawable.
            val resourceId = if ("F" == item?.status) {
                R.drawable.failed_product_request_history
            } else {
                R.drawable.waiting_product_request_history
            }
            imageProduct.setImageResource(resourceId)
        }

        val textBrand = view.findViewById<View>(R.id.text_brand_item_product_request_history) as TextView
        // When the item is null, all three text fields are set to null.
        textBrand.text = item?.brandName

        val textName = view.findViewById<View>(R.id.text_name_item_product_request_history) as TextView
        textName.text = item?.productName

        val textFailReason = view.findViewById<View>(R.id.text_fail_reason_item_product_request_history) as TextView
        textFailReason.text = item?.failReason

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Because getView is overridden, the resource id 0 given to ArrayAdapter is never used to
        // build rows.
        return bindView(position, convertView, parent)
    }

}
