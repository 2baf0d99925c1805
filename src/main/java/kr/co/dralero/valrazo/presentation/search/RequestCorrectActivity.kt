/*
 * Collects a product correction request. The caller's intent supplies the product id, brand, name
 * and image URL. The user picks a category, types content and may attach one photo from the camera
 * or the gallery. Image results come back through GalleryHelper; a picked or captured image is
 * re-encoded as a PNG in the cache directory, its file URI is stored in
 * ProductCorrectionViewModel, and the bitmap is shown in attachedImage. submitRequest checks the
 * category and the content, pushes both into the view model and asks for confirmation before
 * submitCorrection runs. The view model's correctionResult and loading LiveData then drive the
 * closing dialog, the app restart on failure and the loading spinner.
 */
package kr.co.dralero.valrazo.presentation.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityRequestCorrectBinding
import imageconfig.ImageSize
import imageloading.ImageBindingAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.search.viewmodel.ProductCorrectionViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import logging.AppLogger
import permission.PermissionHelper
import permission.Permissions
import resources.R

@AndroidEntryPoint
class RequestCorrectActivity : Hilt_RequestCorrectActivity() {

    private var screenName = "product_correct_request"

    private val viewModel: ProductCorrectionViewModel by viewModels()

    /**
     * Inflated once, on first access in onCreate; every later view lookup goes through this same
     * binding.
     */
    private val binding: ActivityRequestCorrectBinding by lazy {
        ActivityRequestCorrectBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var userRepository: UserRepositoryImpl

    @Inject
    lateinit var applicationUtil: ApplicationUtil

    private val imagePicker: GalleryHelper by lazy { GalleryHelper() }

    /**
     * Stays null until the first loading emission, then is reused for every later show and
     * dismiss.
     */
    private var loadingSpinner: LoadingSpinner? = null

    /**
     * Built on the first tap of a bitmap attachment. The click listener refers to imagePopup
     * itself, which works because the listener can only run after the lazy value exists. Tapping
     * the popup closes it, and its size is set again each time it is shown.
     */
    private val imagePopup: PopupWindow by lazy {
        val view = View.inflate(this, R.layout.popup_image, null)
        view.setOnClickListener { imagePopup.dismiss() }
        PopupWindow(view).apply {
            isOutsideTouchable = false
        }
    }

    /**
     * Request code 1 here must match the case handled in onRequestPermissionsResult.
     */
    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(
            this,
            Permissions.requiredPermission(),
            1
        )
    }

    /**
     * Image URL from the last bound intent, or "" when the extra is missing.
     */
    private var imageUrl: String = ""

    /**
     * Read again on every bind, so a later intent without the extra resets it to null.
     */
    private var fromActivityName: String? = null

    /**
     * Becomes true after a denial once the system no longer asks for a rationale. It is passed to
     * permissionHelper on the next gallery tap and reset in onCreate.
     */
    private var permissionDenied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.applyBackgroundAndImePadding()

        binding.toolbarWrapper.apply {
            setupNavigation()
            setTitle(R.string.requestcorrect_title)
        }

        // Runs on every layout pass of the scroll view, for example when the keyboard resizes it,
        // so the focused input is pulled above the visible bottom edge.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener { scrollToFocusedView() }

        binding.descriptionText.text = getText(R.string.requestcorrect_description)

        with(binding.categorySpinner) {
            val adapter = ArrayAdapter.createFromResource(
                this@RequestCorrectActivity, R.array.correct_cate,
                android.R.layout.simple_spinner_item
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(av: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                    if (v == null) return
                    //단종일경우 팝업
                    if (1 == pos && (v as TextView).text.contains("단종")) {
                        AlertDialogBuilder(this@RequestCorrectActivity).apply {
                            setMessage(getString(R.string.obsolete_popup_msg))
                            setPositiveButton(R.string.valrazo_yes) { dialog, _, _ ->
                                dialog.dismiss()
                                binding.contentInput.requestFocus()
                                val imm =
                                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(binding.contentInput, InputMethodManager.SHOW_IMPLICIT)
                            }
                            setNegativeButton(R.string.valrazo_no) { dialog, _, _ ->
                                dialog.dismiss()
                                // this@with is the spinner. Going back to 0 fires this listener
                                // again with pos 0, which takes neither branch.
                                this@with.setSelection(0)
                            }
                            show()
                        }
                    } else if (pos > 0) {
                        binding.contentInput.requestFocus()
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(binding.contentInput, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
        binding.imageHint.text = getText(R.string.requestcorrect_inputimagehint)

        // The focus listener covers the first focus. The click listener covers taps on an already
        // focused box, where no focus change fires.
        binding.contentInput.onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
            if (focused) scrollToFocusedView()
        }
        binding.contentInput.setOnClickListener {
            if (it.hasFocus()) scrollToFocusedView()
        }

        permissionDenied = false
        imagePicker.setOnResultListener { _, requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    // For outer request 101 the requestCode extra decides the path. Extra 101
                    // attaches the first URI of photoPathArray, and extra 102 goes through
                    // deleteTempImage. A null data, or a missing extra read as -1, does nothing.
                    101 -> {
                        var extra: Int? = null
                        if (data != null) extra = data!!.getIntExtra("requestCode", -1)
                        if (extra == null || extra != 102) {
                            if (extra != null && extra == 101 && data != null) {
                                try {
                                    val imageUris = data!!.getParcelableArrayListExtra<Uri>("photoPathArray")
                                    if (imageUris != null) {
                                        val imageUri = imageUris.firstOrNull()
                                        if (imageUri != null)
                                            saveBitmapToCache(imageUri)
                                    }
                                } catch (e: IOException) {
                                    AppLogger.e(e)
                                }

                            }
                        } else {
                            deleteTempImage()
                        }
                    }
                    // Outer request 102 always goes through deleteTempImage, which copies the
                    // captured file into the cache and then removes it.
                    102 -> deleteTempImage()
                }
            }
        }

        binding.cameraButton.setOnClickListener {
            // With no temp directory the tap does nothing. getUriForFile throws unless a
            // FileProvider is declared with the authority applicationId + ".provider".
            val cameraImagePath = GalleryHelper.getTempDirectory(this@RequestCorrectActivity, "temp")
            if (cameraImagePath != null) {
                val cameraImageUri = FileProvider.getUriForFile(
                    this@RequestCorrectActivity,
                    applicationUtil.applicationId + ".provider",
                    File(cameraImagePath, "correctImage")
                )
                imagePicker.launchCamera(this@RequestCorrectActivity, cameraImageUri)
            }
        }

        binding.galleryButton.setOnClickListener {
            // When the permission is already granted, the gallery opens directly. Otherwise the
            // request's outcome returns in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Permissions.requiredPermission()) == PackageManager.PERMISSION_GRANTED) {
                imagePicker.launchGallery(this)
            } else {
                permissionHelper.requestPermission(permissionDenied)
            }

        }

        binding.deleteImageButton.setOnClickListener {
            // Only a BitmapDrawable counts as an attachment, so an empty ImageView shows the
            // warning and keeps the current state.
            val bitmap: Bitmap? = (binding.attachedImage.drawable as? BitmapDrawable)?.bitmap

            if (bitmap == null) {
                AlertDialogBuilder(this)
                    .setMessage("사진이 첨부되지 않았습니다.")
                    .show()
                return@setOnClickListener
            }

            GalleryHelper.clearImage(binding.attachedImage)
            binding.attachedImage.setImageBitmap(null)
            viewModel.updateImageUrl(null)
            binding.imageHint.visibility = View.VISIBLE
        }

        binding.attachedImage.setOnClickListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // The top of the visible frame is used as the status bar height. The popup fills the
            // decor view minus that height and is shown shifted down by the same amount.
            val statusBarheight = rect.top
            val bitmap: Bitmap? = (it as ImageView).drawable.let { drawable ->
                if (drawable is BitmapDrawable) drawable.bitmap else null
            }

            if (bitmap != null) {
                imagePopup.apply {
                    width = window.decorView.width
                    height = window.decorView.height - statusBarheight
                    contentView.findViewById<ImageView>(R.id.iv_image).setImageBitmap(bitmap)
                    showAtLocation(window.decorView, Gravity.CENTER, 0, statusBarheight)
                }
            }
        }

        // The click is logged on every tap, before any validation runs.
        binding.requestButton.setOnClickListener {
            val params = Bundle()
            params.putString("ui_name", "product_correct_request_btn")
            AnalyticsLogger.logEvent(this@RequestCorrectActivity, LogEventName.UI_CLICK, params)
            submitRequest()
        }

        bindIntentExtras(intent)

        // On success the form is cleared right after the thanks dialog opens, and the activity
        // finishes only when that dialog is dismissed. A false result restarts the app instead.
        viewModel.correctionResult.observe(this) { isSuccess ->
            if (isSuccess) {
                AlertDialogBuilder(this@RequestCorrectActivity)
                    .setMessage("알려주셔서 감사합니다!")
                    .apply {
                        setOnDismissListener {
                            finish()
                        }
                        show()
                    }
                resetForm()
            } else {
                AppRestarter.restart(this@RequestCorrectActivity);
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            if (loadingSpinner == null) {
                loadingSpinner = LoadingSpinner(this)
            }
            if (isLoading) loadingSpinner?.show() else loadingSpinner?.dismiss()
        }
    }

    public override fun getScreenName(): String {
        return screenName
    }

    /**
     * Every result goes to imagePicker before super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imagePicker.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An open image popup takes the back press first, so the activity only closes when no popup is
     * showing.
     */
    override fun onBackPressed() {
        if (imagePopup.isShowing) imagePopup.dismiss() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The image is released while the binding's views still exist, before super.onDestroy.
        GalleryHelper.clearImage(binding.attachedImage)

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // Clears the previous input before rebinding to the new product.
        resetForm()
        bindIntentExtras(intent)
        super.onNewIntent(intent)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // On a grant, the gallery opens at once. On a denial where no rationale should be
                // shown, the flag is set so the next request behaves differently, and handleDenied
                // runs in both denial cases.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker.launchGallery(this)
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Permissions.requiredPermission()
                        )
                    ) {
                        permissionDenied = true
                    }
                    permissionHelper.handleDenied()
                }
            }
        }
    }

    /**
     * Copies the camera capture at GalleryHelper.getCapturedImageUri into the cache as the
     * attachment, then deletes the original through the content resolver. A null URI does nothing.
     * An IOException while copying is logged, and the delete is then skipped.
     */
    private fun deleteTempImage() {
        try {
            val tempImageUri = GalleryHelper.getCapturedImageUri()
            if (tempImageUri != null) {
                saveBitmapToCache(tempImageUri)
                contentResolver.delete(tempImageUri, null, null)
            }
        } catch (e: IOException) {
            AppLogger.e(e)
        }

    }

    @Throws(IOException::class)
    private fun saveBitmapToCache(uri: Uri) {
        // If the bitmap cannot be loaded, the current attachment and the view model stay as they
        // were.
        val bitmap = GalleryHelper.loadBitmap(this, uri) ?: return
        // The fixed name means each new attachment overwrites the last, so only one image is held
        // at a time.
        val file = File(this.cacheDir, "correct_image.png")

        if (!file.exists()) {
            file.createNewFile()
        }

        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } finally {
            // The stream is closed even when compress throws, and the exception still propagates
            // to the caller.
            fos?.close()
        }

        viewModel.updateImageUrl(Uri.fromFile(file).toString())
        binding.imageHint.visibility = View.GONE
        binding.attachedImage.setImageBitmap(bitmap)
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbarWrapper.toolbar
    }

    /**
     * Reads the extras written by createIntent. With a null intent, id stays 0 and the error
     * dialog is shown.
     */
    private fun bindIntentExtras(intent: Intent?) {
        var id: Int = 0
        var productName: String? = null
        var brandName: String? = null

        if (null != intent) {
            id = intent.getIntExtra("encryptedProductId", 0)
            brandName = intent.getStringExtra("brand")
            productName = intent.getStringExtra("name")
            imageUrl = intent.getStringExtra("imageUrl") ?: ""
            fromActivityName = intent.getStringExtra("fromActivityName")
        }

        // Id, brand and name must all be present. Since 0 is the default for a missing id, a real
        // id of 0 is also rejected.
        if (id != 0 && brandName != null && productName != null) {
            viewModel.initProductCorrection(id, brandName, productName)
            // The loader scales the image down to the thumbnail's size.
            ImageBindingAdapter.loadImage(binding.imageProductCorrectRequestActivity, imageUrl, ImageSize.S)

            binding.brandText.text = brandName
            binding.productNameText.text = productName

            if ("ingredientDetail" == this.fromActivityName) {
                // Ingredient-detail callers start with entry 7 of correct_cate already selected.
                binding.categorySpinner.setSelection(7)
            }
        } else {
            AlertDialogBuilder(this)
                .setMessage("제품의 정보를 가져오지 못했습니다. 다시 시도해 주세요.")
                .create()
                .show()
        }
    }

    /**
     * Scrolls down only when the visible bottom lies above the focused view's bottom plus a 50 px
     * margin. For example, scrollY 200 and height 800 give 1000; a parent top of 900 and a view
     * bottom of 150 give 1100, so the view scrolls by 100 to 300. When the visible bottom is
     * already at or below 1100, no scroll happens.
     */
    private fun scrollToFocusedView() {
        val focusedView = getCurrentFocus() ?: return
        val layoutLowest = binding.scrollView.scrollY + binding.scrollView.height
        val focusedViewBottom = (focusedView.parent as View).top + focusedView.bottom + 50
        if ((1..focusedViewBottom - 1).contains(layoutLowest)) {
            val scrollHeight = focusedViewBottom - layoutLowest
            binding.scrollView.smoothScrollTo(0, binding.scrollView.scrollY + scrollHeight)
        }
    }

    /**
     * submitCorrection only runs after Yes. No just closes the dialog and keeps the form as it is.
     */
    private fun showConfirmDialog(msg: String) {
        AlertDialogBuilder(this)
            .setMessage(msg)
            .setPositiveButton("예") { dialog, _, _ ->
                dialog.dismiss()
                viewModel.submitCorrection()
            }
            .setNegativeButton("아니요") { dialog, _, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * The checks run in order: category, then content, then confirmation. The category reaches the
     * view model even when the content check fails afterwards.
     */
    private fun submitRequest() {
        val contentText: String = binding.contentInput.text.toString()
        val categoryText: String = binding.categorySpinner.selectedItem.toString()
        // Line feeds are removed first because "." does not match line terminators, so matches()
        // would fail on any multi-line text.
        val contentWithoutLineFeed = contentText.replace("\n".toRegex(), "")
        // The text must contain at least one Latin letter or a character in U+3131..U+D7A3 (Hangul
        // jamo through syllables). "123 !!" fails, while "a1" passes.
        val matcher: Matcher = Pattern.compile(".*[a-zA-Z\u3131-\uD7A3]+.*").matcher(contentWithoutLineFeed)

        // When the selected entry's text equals this prompt string, the request stops here, before
        // anything is written to the view model.
        if ("카테고리를 선택해주세요" == categoryText) {
            AlertDialogBuilder(this@RequestCorrectActivity)
                .setMessage("카테고리를 선택해주세요")
                .show()
            return
        }

        viewModel.updateCategory(categoryText)

        if (!matcher.matches()) {
            AlertDialogBuilder(this)
                .setMessage("내용을 입력해주세요")
                .show()
            binding.contentInput.requestFocus()
            return
        }

        viewModel.updateContent(contentText)

        // Both branches show the same Yes/No confirmation; only the message changes when no image
        // is attached.
        if (viewModel.hasNoImage()) {
            showConfirmDialog("사진이 첨부되지 않았어요. 이대로 문의 내용을 보낼까요?")
        } else {
            showConfirmDialog("문의 내용을 보낼까요?")
        }
    }

    /**
     * Clears the content, the attached image, the spinner and the hint. The view model's stored
     * values are not touched here.
     */
    private fun resetForm() {
        binding.contentInput.setText("")
        GalleryHelper.clearImage(binding.attachedImage)
        binding.attachedImage.setImageBitmap(null)
        binding.categorySpinner.setSelection(0)
        binding.imageHint.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Builds the intent that bindIntentExtras reads back. A null brand or name leads to the
         * error dialog on arrival, and isIngredientDetail makes the spinner start at entry 7.
         */
        fun createIntent(
            context: Context,
            encryptedProductId: Int,
            brand: String?,
            name: String?,
            imageUrl: String,
            isIngredientDetail: Boolean = false
        ): Intent =
            Intent(context, RequestCorrectActivity::class.java).apply {
                putExtra("encryptedProductId", encryptedProductId)
                putExtra("brand", brand)
                putExtra("name", name)
                putExtra("imageUrl", imageUrl)
                if (isIngredientDetail) putExtra(
                    "fromActivityName",
                    "ingredientDetail"
                )
            }
    }
}
