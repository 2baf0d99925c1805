/*
 * Builds the album picker: one MediaStore image query, sorted newest first, becomes a list with a
 * camera entry, an all-images entry and one entry per bucket. Tapping the camera entry launches
 * the camera on a FileProvider file through GalleryHelper. Tapping any other entry opens
 * GalleryActivity for that folder, passing the selection settings read from the launching intent.
 * Any RESULT_OK coming back from either path is returned to the caller with a "requestCode" extra
 * and the smart-photo and pigment-category extras passed through, and the screen then finishes.
 * createIntent writes the extras that onCreate reads, so their keys must stay in step.
 */
package kr.co.dralero.valrazo.presentation.gallery.view

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.databinding.ActivityGalleryFolderListBinding
import gallery.GalleryEntryType
import gallery.GalleryFolder
import java.io.File
import javax.inject.Inject
import kr.co.dralero.valrazo.domain.pigmentreview.usecase.PigmentCategoryGuideEntity
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import resources.StringResources

class GalleryFolderListActivity : Hilt_GalleryFolderListActivity() {
    @Inject
    lateinit var applicationUtil: ApplicationUtil

    private val binding by lazy { ActivityGalleryFolderListBinding.inflate(layoutInflater) }
    /**
     * Both selection settings come from the launching intent in onCreate; 6 is kept when the
     * intent has no max-selection extra.
     */
    private var multiSelection: Boolean = false
    private var maxSelection: Int = 6
    /**
     * Camera results are routed to this same helper instance in onActivityResult, so it must
     * outlive the camera launch.
     */
    private val fileHelper by lazy { GalleryHelper() }

    /**
     * Held only so they can be copied back onto the result intent; this screen never reads their
     * contents.
     */
    var smartPhotoType: String? = null
    var pigmentPhotoCategory: PigmentCategoryGuideEntity? = null

    override fun getToolbar(): Toolbar {
        return binding.toolbarWrapper.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.applyBackgroundAndImePadding()

        binding.toolbarWrapper.setTitle(StringResources.album_selection)
        binding.toolbarWrapper.setupNavigation()

        if (intent != null) {
            multiSelection = intent.getBooleanExtra(EXTRA_IS_MULTI_SELECTION, false)
            // The current value serves as the default, so a caller that leaves out the extra gets
            // 6.
            maxSelection = intent.getIntExtra(EXTRA_MAX_SELECTION, maxSelection)
            smartPhotoType = intent.getStringExtra("smartPhotoType")
            pigmentPhotoCategory =
                intent.getParcelableExtra("pigmentPhotoCategory")
        }

        // Folders are loaded once, synchronously, when the screen is created; the list does not
        // refresh while it stays open.
        val adapter = FolderListAdapter(this, loadFolders())
        binding.folderList.adapter = adapter
        binding.folderList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onFolderItemClick(adapter, position)
            }
    }

    private fun loadFolders(): List<GalleryFolder> {
        val folders: MutableList<GalleryFolder> = mutableListOf()
        // Placeholder at index 0 with a null id and an empty uri; the adapter and the click
        // handler treat position 0 as the camera and never read these fields.
        folders.add(GalleryFolder(null, "카메라 촬영", 0, ""))

        // The getters in the companion find columns by position in this array: 0 image id, 1
        // bucket id, 2 bucket name.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )

        val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        try {
            // Sorting by DATE_ADDED descending makes the first row seen for each bucket its newest
            // image, and that image becomes the folder's thumbnail.
            contentResolver.query(
                baseUri,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                cursor.moveToFirst()
                // With no rows, reading this first row throws; the catch below logs it and only
                // the camera entry is returned.
                val firstId = getId(cursor, projection)
                // The all-images entry has a null id, so GalleryActivity receives a null folder id
                // for it, and its thumbnail is the newest image overall.
                val allFolder = GalleryFolder(
                    null,
                    "전체보기",
                    firstId,
                    ContentUris.withAppendedId(baseUri, getId(cursor, projection)).toString()
                )
                // Set directly from the total row count instead of being counted in the loop, so
                // it also includes rows that have no bucket id.
                allFolder.count = cursor.count
                folders.add(allFolder)

                val map = HashMap<String, GalleryFolder>()
                do {
                    // In a do-while, continue goes straight to the moveToNext() check, so a row
                    // without a bucket id is skipped without ending the loop.
                    val bucketId = getBucketId(cursor, projection) ?: continue
                    // An existing bucket only gains a count. A new bucket is created from this
                    // row, which is its newest image, and counted once. For example, three rows in
                    // bucket "b" give one folder with count 3.
                    map[bucketId]?.let {
                        it.increaseCount()
                    } ?: run {
                        val folder = GalleryFolder(
                            bucketId,
                            getBucketName(cursor, projection) ?: "",
                            getId(cursor, projection),
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                getId(cursor, projection)
                            )
                                .toString()
                        )
                        folder.increaseCount()
                        map[bucketId] = folder
                    }
                } while (cursor.moveToNext())

                // HashMap values come out in no set order, so bucket entries follow hash order,
                // not name or date; they always come after the camera and all-images entries.
                folders.addAll(map.values)
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
        return folders
    }

    private fun onFolderItemClick(adapter: FolderListAdapter, position: Int) {
        // The first entry opens the camera instead of a folder
        if (position == 0) {
            // With no temp directory the tap does nothing and the camera is not opened.
            val cameraDir: File = GalleryHelper.getTempDirectory(this, "temp") ?: return
            timber.log.Timber.tag("GalleryFolderList")
                .d(
                    "click 0: ${Build.VERSION.SDK_INT}, dir=$cameraDir, maxSelection=$maxSelection"
                )
            // The authority must match a FileProvider declared as applicationId + ".provider". The
            // file name includes maxSelection, so maxSelection 6 writes to temp/camera_6 and later
            // shots with the same setting reuse that path.
            val tempUri = FileProvider.getUriForFile(
                this,
                applicationUtil.applicationId + ".provider",
                File(cameraDir, "camera_$maxSelection")
            )
            fileHelper.launchCamera(this, tempUri)
        } else {
            val item = adapter.getItem(position)
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    Pair("ui_name", "photo_edit_method_popup_album_btn"),
                    Pair("index", position),
                    Pair("item_name", item?.name)
                )
            )
            // item is the GalleryFolder at this position: a bucket id for a bucket entry, or null
            // for the all-images entry.
            val dirId = item!!.id
            // The entry type is read from this activity's own launching intent and falls back to
            // DEFAULT when it is missing or of another type.
            val intent = GalleryActivity.createIntent(
                this,
                dirId,
                multiSelection,
                maxSelection,
                (this.intent.getSerializableExtra("extra_gallery_entry_type") as? GalleryEntryType)
                    ?: GalleryEntryType.DEFAULT
            )
            // The picked images come back in onActivityResult under REQUEST_CODE_GALLERY.
            startActivityForResult(intent, REQUEST_CODE_GALLERY)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper sees every result first, including the gallery's, before the shared RESULT_OK
        // handling below.
        fileHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful result, from the camera or from the gallery, ends this screen; callers
        // tell them apart by the "requestCode" extra. A cancelled result leaves the list open.
        if (resultCode == RESULT_OK) {
            // Reuses the returned data, so its extras are kept; when there is none, a fresh intent
            // carries only the extras added here.
            val resultIntent = data ?: Intent()
            resultIntent.putExtra("requestCode", requestCode)
            smartPhotoType?.let { resultIntent.putExtra("smartPhotoType", it) }
            pigmentPhotoCategory?.let {
                resultIntent.putExtra(
                    "pigmentPhotoCategory",
                    it
                )
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    companion object {
        private const val EXTRA_IS_MULTI_SELECTION: String = "extra_is_multi_selection"
        private const val EXTRA_MAX_SELECTION: String = "extra_max_selection"

        private const val REQUEST_CODE_GALLERY: Int = 101

        /**
         * getColumnIndex returns -1 when the column is absent, and the getters below pass that
         * index straight to the cursor.
         */
        private fun getIdColumnIndex(cursor: Cursor, projection: Array<String>): Int {
            return cursor.getColumnIndex(projection[0])
        }

        private fun getId(cursor: Cursor, projection: Array<String>): Long {
            return cursor.getLong(getIdColumnIndex(cursor, projection))
        }

        private fun getBucketIdColumnIndex(cursor: Cursor, projection: Array<String>): Int {
            return cursor.getColumnIndex(projection[1])
        }

        private fun getBucketId(cursor: Cursor, projection: Array<String>): String? {
            return cursor.getString(getBucketIdColumnIndex(cursor, projection))
        }

        private fun getBucketNameColumnIndex(cursor: Cursor, projection: Array<String>): Int {
            return cursor.getColumnIndex(projection[2])
        }

        private fun getBucketName(cursor: Cursor, projection: Array<String>): String? {
            return cursor.getString(getBucketNameColumnIndex(cursor, projection))
        }

        /**
         * A null maxSelection adds no extra, so onCreate keeps its default of 6. The optional
         * extras are written only when they are non-null.
         */
        fun createIntent(
            context: Context,
            multiSelection: Boolean,
            maxSelection: Int? = null,
            smartPhotoType: String? = null,
            pigmentPhotoCategory: PigmentCategoryGuideEntity? = null,
            galleryEntryType: GalleryEntryType = GalleryEntryType.DEFAULT,
        ): Intent {
            val intent = Intent(context, GalleryFolderListActivity::class.java)
            intent.putExtra(EXTRA_IS_MULTI_SELECTION, multiSelection)
            if (maxSelection != null) {
                intent.putExtra(EXTRA_MAX_SELECTION, maxSelection)
            }
            if (smartPhotoType != null) {
                intent.putExtra("smartPhotoType", smartPhotoType)
            }
            if (pigmentPhotoCategory != null) {
                intent.putExtra("pigmentPhotoCategory", pigmentPhotoCategory)
            }
            intent.putExtra("extra_gallery_entry_type", galleryEntryType)
            // With REORDER_TO_FRONT, an instance of this activity already in the task is brought
            // forward instead of a new one being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }
}
