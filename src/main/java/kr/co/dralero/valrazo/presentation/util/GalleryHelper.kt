package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.Fragment
import java.io.File
import kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity
import kr.co.dralero.valrazo.presentation.gallery.view.PhotoEditActivity
import java.io.FileOutputStream
import java.io.IOException

/**
 * The photo screens' helper: takes a photo with the camera app into a file the app shares, hands
 * each activity result on to the screen's listener, and loads, turns and saves the photos.
 */
class GalleryHelper {

    private var resultListener: ((GalleryHelper, Int, Int, Intent?) -> Unit)? = null

    /** The screen's handler of the results that come back through [onActivityResult]. */
    fun setOnResultListener(listener: (GalleryHelper, Int, Int, Intent?) -> Unit) {
        resultListener = listener
    }

    /**
     * Hands a result on to the listener, with this helper. A picture picked in the device's picker
     * ([openGallery]) comes as the app's gallery screen hands its pictures back: the "requestCode"
     * extra [REQUEST_GALLERY] and the picked uris (several come as clip data) in "photoPathArray".
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val clip = data?.clipData
        val picked = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
        if (requestCode == REQUEST_GALLERY && data != null && picked.isNotEmpty() && !data.hasExtra(EXTRA_PHOTOS)) {
            data.putExtra(EXTRA_REQUEST_CODE, REQUEST_GALLERY).putParcelableArrayListExtra(EXTRA_PHOTOS, ArrayList(picked))
        }
        resultListener?.invoke(this, requestCode, resultCode, data)
    }

    /**
     * Opens the camera app to write its photo to [uri] (a file provider's uri); the result comes
     * back as [REQUEST_CAMERA] and the uri stays readable through [getCapturedImageUri].
     */
    fun launchCamera(activity: Activity, uri: Uri) {
        capturedImageUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * Opens the device's picture picker through [activityResultLauncher], whose result the screen
     * hands to [onActivityResult] as [REQUEST_GALLERY]; [limitCount] pictures at most are asked for.
     */
    fun pickImages(
        activity: Activity,
        limitCount: Int,
        activityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>,
        type: imagepicker.ImagePickerType,
    ) {
        activityResultLauncher.launch(
            Intent(Intent.ACTION_PICK).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limitCount > 1)
        )
    }

    /**
     * Copies the picked pictures into the app's temporary photo folder and hands their paths to the
     * listener as [REQUEST_EDIT] with "photoEditArray", as the photo editor hands its photos back.
     */
    fun handlePickedImages(activity: Activity, uris: List<Uri>) {
        val dir = getTempDirectory(activity, PICKED_DIR) ?: return
        val paths = uris.mapNotNull { uri ->
            try {
                val file = File(dir, "picked_${System.nanoTime()}.jpg")
                activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                    ?: return@mapNotNull null
                file.absolutePath
            } catch (e: IOException) {
                null
            }
        }
        resultListener?.invoke(this, REQUEST_EDIT, Activity.RESULT_OK, Intent().putExtra(EXTRA_EDITED_PHOTOS, paths.toTypedArray()))
    }

    /** Opens the device's picture picker from [fragment]; the result comes back as [REQUEST_GALLERY]. */
    fun openGallery(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        fragment.startActivityForResult(intent, REQUEST_GALLERY)
    }

    /** [openGallery] from an activity: the result comes back to [activity] as [REQUEST_GALLERY]. */
    fun launchGallery(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY)
    }

    /** [launchCamera] from a fragment: the result comes back to [fragment] as [REQUEST_CAMERA]. */
    fun openCamera(fragment: Fragment, uri: Uri) {
        capturedImageUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * The camera's photo at [uri] kept as a file in the temporary photos folder, as a file uri;
     * [uri] itself when the photo can't be read or kept.
     */
    fun createImageUri(context: Context, uri: Uri): Uri {
        val bitmap = loadBitmap(context, uri) ?: return uri
        val path = saveBitmap(context, bitmap, CAMERA_DIR, "camera_${System.currentTimeMillis()}")
        return path?.let { Uri.fromFile(File(it)) } ?: uri
    }

    /**
     * Lets the user pick pictures for a screen that holds [count] photos ([galleryType] names the
     * screen and its most photos): the app's gallery (its folder list, then a folder's pictures, or
     * the camera), started by [launcher], whose result the screen hands to [onActivityResult] as
     * [REQUEST_GALLERY].
     */
    fun show(activity: Activity, count: Int, launcher: androidx.activity.result.ActivityResultLauncher<Intent>, galleryType: gallery.GalleryType) {
        launcher.launch(GalleryFolderListActivity.createIntent(activity, true, galleryType.maxCount - count))
    }

    /**
     * Opens the photo editor ([PhotoEditActivity]) with the picked photos ([paths]); its result
     * comes back to [activity] as [REQUEST_EDIT] with the edited photos' paths in "photoEditArray".
     * With nothing picked, that result is handed on at once, with no photos.
     */
    fun requestPhotoUpload(activity: Activity, paths: List<Uri>?) {
        if (paths.isNullOrEmpty()) {
            resultListener?.invoke(this, REQUEST_EDIT, Activity.RESULT_OK, Intent().putExtra(EXTRA_EDITED_PHOTOS, arrayOf<String>()))
            return
        }
        val editor = Intent(activity, PhotoEditActivity::class.java).putParcelableArrayListExtra(EXTRA_PHOTOS, ArrayList(paths))
        activity.startActivityForResult(editor, REQUEST_EDIT)
    }

    /**
     * Opens the app's gallery for one photo of the kind [smartType] (a guided photo); the result
     * comes back to [activity] as [REQUEST_GALLERY] with the kind in "smartPhotoType".
     */
    fun openGallery(activity: Activity, smartType: String, trigger: tracking.LogTrigger) {
        activity.startActivityForResult(GalleryFolderListActivity.createIntent(activity, false, 1, smartPhotoType = smartType), REQUEST_GALLERY)
    }

    /**
     * Opens the photo editor with the picked photos ([uris]) of the kind [smartPhotoType], which
     * names the saved files; its result comes back to [activity] as [REQUEST_EDIT]. Nothing picked
     * opens nothing.
     */
    fun handleGalleryResult(activity: Activity, uris: ArrayList<Uri>?, smartPhotoType: String?) {
        if (uris.isNullOrEmpty()) return
        val editor = Intent(activity, PhotoEditActivity::class.java).putParcelableArrayListExtra(EXTRA_PHOTOS, uris)
        smartPhotoType?.let { editor.putExtra("smartPhotoType", it) }
        activity.startActivityForResult(editor, REQUEST_EDIT)
    }

    companion object {
        const val REQUEST_GALLERY = 101
        const val REQUEST_CAMERA = 102
        const val REQUEST_EDIT = 104
        private const val PICKED_DIR = "picked"
        private const val EXTRA_EDITED_PHOTOS = "photoEditArray"
        private const val CAMERA_DIR = "camera"
        private const val EXTRA_REQUEST_CODE = "requestCode"
        private const val EXTRA_PHOTOS = "photoPathArray"

        private var capturedImageUri: Uri? = null

        /** The uri that the last camera photo was written to, or null before any. */
        @JvmStatic
        fun getCapturedImageUri(): Uri? = capturedImageUri

        /**
         * The folder [name] for temporary photos, made when missing; inside the cache's camera
         * folder, which the app's file provider shares. Null when it can't be made.
         */
        @JvmStatic
        fun getTempDirectory(context: Context, name: String): File? {
            val dir = File(File(context.cacheDir, "camera"), name)
            return if (dir.isDirectory || dir.mkdirs()) dir else null
        }

        /** The photo at [uri], or null when it can't be read. */
        @JvmStatic
        fun loadBitmap(context: Context, uri: Uri): Bitmap? = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }

        /** The photo turned a quarter clockwise. */
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap): Bitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)

        /**
         * Saves the photo as JPEG [name].jpg in the temporary folder [dirName]; its path, or null
         * when it can't be written.
         */
        @JvmStatic
        fun saveBitmap(context: Context, bitmap: Bitmap, dirName: String, name: String): String? {
            val dir = getTempDirectory(context, dirName) ?: return null
            val file = File(dir, "$name.jpg")
            return try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                file.absolutePath
            } catch (e: IOException) {
                null
            }
        }

        /** Takes the shown photo off [imageView]. */
        @JvmStatic
        fun clearImage(imageView: ImageView) {
            imageView.setImageDrawable(null)
        }
    }
}
