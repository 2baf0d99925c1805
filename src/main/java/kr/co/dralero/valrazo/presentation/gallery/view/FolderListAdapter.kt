/*
 * Binds gallery folders to list rows using two layouts: position 0 always shows the camera row and
 * every other position shows a folder row. Declaring two view types keyed on position lets the
 * list hand back a recycled view only into a row of the same layout. The camera row is inflated
 * but never filled, while folder rows get a thumbnail, a name and an image count on each bind.
 */
package kr.co.dralero.valrazo.presentation.gallery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import gallery.GalleryFolder
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import imageconfig.ImageSize
import imageurl.ImageUrlBuilder
import resources.LayoutIds
import resources.R_id

class FolderListAdapter(context: Context, folders: List<GalleryFolder>) :
    ArrayAdapter<GalleryFolder?>(context, -1, folders) {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_VIEW_TYPE_CAMERA else ITEM_VIEW_TYPE_FOLDER
    }

    override fun getView(position: Int, cv: View?, parent: ViewGroup): View {
        var convertView = cv
        if (convertView == null) {
            // The layout is picked only when no recycled view arrives; a recycled view already
            // matches, since the list reuses views only within one view type.
            if (getItemViewType(position) == ITEM_VIEW_TYPE_CAMERA) {
                convertView = inflater.inflate(LayoutIds.item_gallery_camera, parent, false)
            } else {
                convertView = inflater.inflate(LayoutIds.item_gallery_folder, parent, false)
            }
        }
        // The camera row has no fields to fill, so the item at position 0 is never read or
        // dereferenced here.
        if (getItemViewType(position) != ITEM_VIEW_TYPE_CAMERA) {
            val folder = getItem(position)

            val imageView = convertView!!.findViewById<ImageView>(R_id.image_gallery_folder_item)
            // Loads the small (ImageSize.S) image from the folder's uri into the row.
            ImageLoader.load(imageView, ImageUrlBuilder.build(context, folder!!.uri, ImageSize.S))

            val textViewName = convertView.findViewById<TextView>(R_id.text_name_gallery_folder_item)
            textViewName.text = folder.name

            val textViewCount =
                convertView.findViewById<TextView>(R_id.text_count_gallery_folder_item)
            // count is a number, so it is turned into text; passing an Int to setText would be
            // treated as a string resource id.
            textViewCount.text = folder.count.toString()
        }
        return convertView!!
    }

    companion object {
        private const val ITEM_VIEW_TYPE_CAMERA = 0
        private const val ITEM_VIEW_TYPE_FOLDER = 1
    }
}
