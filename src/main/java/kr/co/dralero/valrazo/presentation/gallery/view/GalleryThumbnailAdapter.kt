/*
 * Binds gallery thumbnails to recycled grid cells and marks each selected cell with its 1-based
 * place in the selection order. The adapter's base list holds every thumbnail shown, while items
 * holds only the selected ones in pick order. The add and remove methods change items and ask for
 * a redraw, and getView reads items to set each cell's overlay and number.
 */
package kr.co.dralero.valrazo.presentation.gallery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import gallery.GalleryThumbnail
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import imageurl.ImageUrlBuilder
import imageconfig.ImageSize
import res.R

class GalleryThumbnailAdapter(
        context: Context,
        thumnails: MutableList<GalleryThumbnail>
) : ArrayAdapter<GalleryThumbnail>(context, -1, thumnails) {

    /**
     * Selected thumbnails in pick order, kept apart from the base list, so selecting never changes
     * which cells appear. Adding an entry already present appends it again, and removing drops
     * only the first equal one.
     */
    val items = arrayListOf<GalleryThumbnail>()

    private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun addSelectedThumbnail(thumbnail: GalleryThumbnail) {
        items.add(thumbnail)
        notifyDataSetChanged()
    }

    fun removeSelectedThumbnail(thumbnail: GalleryThumbnail) {
        items.remove(thumbnail)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val thumbnail = getItem(position)!!
        val view: View
        if (convertView != null) {
            view = convertView
        } else {
            view = inflater.inflate(
                    R.layout.item_gallery, parent, false
            )
        }

        val image = view.findViewById<ImageView>(R.id.image_item_gridview_square)
        val imageUrl = ImageUrlBuilder.build(image.context,
                thumbnail.url(),
                ImageSize.ORIGINAL)
        ImageLoader.load(image, imageUrl)

        // 선택한 이미지가 아직 없을 경우
        val selectedGalleryItemFrame = view.findViewById<FrameLayout>(R.id.frame_selected_gallery_item)
        val selectedGalleryItemText = view.findViewById<TextView>(R.id.text_order_gallery_item)
        // Each branch sets the overlay's visibility, because a recycled convertView may still show
        // the badge of the cell it held before.
        if (items.size == 0) {
            selectedGalleryItemFrame.visibility = View.GONE
        } else {
            if (items.contains(thumbnail)) {
                selectedGalleryItemFrame.visibility = View.VISIBLE
                // The number comes from the first equal entry: with items [B, A], cell A shows 2.
                selectedGalleryItemText.text = (items.indexOf(thumbnail) + 1).toString()
            } else {
                selectedGalleryItemFrame.visibility = View.GONE
            }
        }

        return view
    }

}
