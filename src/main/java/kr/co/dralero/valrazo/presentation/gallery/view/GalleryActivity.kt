/*
 * onCreate reads the selection mode, the maximum and the folder id from the extras that
 * createIntent writes, queries MediaStore once for that folder's image ids, and hands the result
 * to a GalleryThumbnailAdapter whose items list holds the current picks. Every grid tap goes
 * through onThumbnailClick, which either finishes at once or changes the adapter's picks and then
 * refreshes the Done button's counter. finishWith is the only place that sets a result: it turns
 * the chosen thumbnails into content uris under the key that callers read.
 */
package kr.co.dralero.valrazo.presentation.gallery.view

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.databinding.ActivityGalleryBinding
import gallery.GalleryEntryType
import gallery.GalleryThumbnail
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import res.R

/**
 * The pictures of one folder of the device (all of them for a null folder id), newest first, in a
 * grid; the folder list ([GalleryFolderListActivity]) opens it. With multi-selection a tap picks or
 * unpicks a picture, up to the maximum, numbered in the order picked, and "Done" hands them back;
 * otherwise a tap hands that one back. The result carries the pictures' uris as "photoPathArray".
 */
class GalleryActivity : Hilt_GalleryActivity() {
    private val binding by lazy { ActivityGalleryBinding.inflate(layoutInflater) }
    private val toolbarWrapper by lazy { binding.root.findViewById<CustomToolbarWrapper>(R.id.toolbar_wrapper) }
    private val doneButton by lazy { binding.root.findViewById<Button>(R.id.button_gallery_done) }
    /**
     * Set in onCreate before the grid, the Done button or updateDoneButton touch it; its items
     * list is the current selection that Done and the counter both read.
     */
    private lateinit var adapter: GalleryThumbnailAdapter
    private var multiSelection = false
    /**
     * Stays 1 when the caller passes no maximum; it limits picks only in multi-selection mode.
     */
    private var maxSelection = 1

    override fun getToolbar(): Toolbar = toolbarWrapper.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        toolbarWrapper.setTitle(R.string.gallery_photos_title)
        toolbarWrapper.setupNavigation()

        multiSelection = intent.getBooleanExtra(EXTRA_IS_MULTI_SELECTION, false)
        maxSelection = intent.getIntExtra(EXTRA_MAX_SELECTION, 1)
        adapter = GalleryThumbnailAdapter(this, loadThumbnails(intent.getStringExtra(EXTRA_DIR_ID)))
        val grid = binding.root.findViewById<GridView>(R.id.grid_gallery)
        grid.adapter = adapter
        grid.setOnItemClickListener { _, _, position, _ -> onThumbnailClick(adapter.getItem(position)!!) }
        // Done with no picks does nothing, so this path never returns an empty result.
        doneButton.setOnClickListener { if (adapter.items.isNotEmpty()) finishWith(adapter.items) }
        doneButton.visibility = if (multiSelection) View.VISIBLE else View.GONE
        // Must run after the adapter is assigned, because it reads the adapter's items; at start
        // it shows 0 against the maximum.
        updateDoneButton()
    }

    private fun loadThumbnails(dirId: String?): MutableList<GalleryThumbnail> {
        val thumbnails = mutableListOf<GalleryThumbnail>()
        val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the _ID column is fetched, because the uri is rebuilt from it below; a null cursor
        // leaves the list empty, and use closes the cursor even if reading throws.
        contentResolver.query(
            baseUri,
            arrayOf(MediaStore.Images.Media._ID),
            dirId?.let { MediaStore.Images.Media.BUCKET_ID + " = ?" },
            dirId?.let { arrayOf(it) },
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // The content uri is the base uri with the id appended, e.g. id 42 gives the
                // external images uri ending in /42.
                thumbnails.add(GalleryThumbnail(id, ContentUris.withAppendedId(baseUri, id)))
            }
        }
        return thumbnails
    }

    private fun onThumbnailClick(thumbnail: GalleryThumbnail) {
        when {
            !multiSelection -> finishWith(listOf(thumbnail))
            // The checks run in this order so a picked picture can be unpicked even at the
            // maximum: with a maximum of 3 and 3 picked, tapping a picked one removes it, while
            // tapping a new one shows the toast and adds nothing.
            thumbnail in adapter.items -> adapter.removeSelectedThumbnail(thumbnail)
            adapter.items.size >= maxSelection ->
                Toast.makeText(this, getString(R.string.gallery_max_selection, maxSelection), Toast.LENGTH_SHORT).show()
            else -> adapter.addSelectedThumbnail(thumbnail)
        }
        updateDoneButton()
    }

    private fun updateDoneButton() {
        // Filled with the number picked and the maximum, e.g. 2 and 5 after two picks with a
        // maximum of 5.
        doneButton.text = getString(R.string.gallery_done_count, adapter.items.size, maxSelection)
    }

    private fun finishWith(thumbnails: List<GalleryThumbnail>) {
        // The extra needs an ArrayList; the uris keep the order of the given list.
        val uris = ArrayList<Uri>(thumbnails.map { it.uri })
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_PHOTO_PATHS, uris))
        finish()
    }

    companion object {
        private const val EXTRA_DIR_ID = "extra_dir_id"
        private const val EXTRA_IS_MULTI_SELECTION = "extra_is_multi_selection"
        private const val EXTRA_MAX_SELECTION = "extra_max_selection"
        private const val EXTRA_GALLERY_ENTRY_TYPE = "extra_gallery_entry_type"
        private const val EXTRA_PHOTO_PATHS = "photoPathArray"

        /**
         * Callers build the screen's intent here so the keys match the ones that onCreate reads.
         */
        fun createIntent(
            context: Context,
            dirId: String?,
            multiSelection: Boolean,
            maxSelection: Int,
            galleryEntryType: GalleryEntryType,
        ): Intent = Intent(context, GalleryActivity::class.java)
            .putExtra(EXTRA_DIR_ID, dirId)
            .putExtra(EXTRA_IS_MULTI_SELECTION, multiSelection)
            .putExtra(EXTRA_MAX_SELECTION, maxSelection)
            .putExtra(EXTRA_GALLERY_ENTRY_TYPE, galleryEntryType)
    }
}
