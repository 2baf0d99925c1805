/*
 * Lets the user pick photos for a review and hands them back to the calling screen. The launch
 * intent supplies a maximum selection count and any images already chosen; handleIntent passes
 * both to ReviewWriteViewModel, and the view model's UI effects then drive the screen: closing,
 * returning photos, showing a snackbar or opening the gallery. Opening the gallery first goes
 * through a runtime-permission check. Results come back through onActivityResult into
 * GalleryHelper, whose listener passes album or camera URIs on to the helper and adds edited photo
 * paths to the view model.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.SelectionIntentFactory
import permission.PermissionHelper
import permission.Permissions
import kr.co.dralero.valrazo.data.review.model.ReviewWriteImage
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import resources.AnimResources
import resources.StringResources
import tracking.LogTrigger

class SmartGalleryActivity : BaseSmartGalleryActivity() {

    private var toolbar: Toolbar? = null
    val viewModel: ReviewWriteViewModel by viewModels()
    /**
     * One lazily created helper serves both the result forwarding in onActivityResult and the
     * listener set in registerGalleryResultHandler, so both always refer to the same instance.
     */
    private val galleryHelper: GalleryHelper by lazy { GalleryHelper() }

    /**
     * Request code 1 here must equal the value checked in onRequestPermissionsResult, or a granted
     * permission would never reopen the gallery.
     */
    private val permissionHelper by lazy {
        PermissionHelper(this, Permissions.requiredPermission(), 1)
    }

    /**
     * The exit animation is set after super.finish so slide_out_down replaces the default close
     * animation; both the Close and the Done effects end here.
     */
    override fun finish() {
        super.finish()
        exitTransition()
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    /**
     * Results reach the listener set in onCreate only because they are forwarded to galleryHelper
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        galleryHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition()
        setScreenName("review_write")

        setContent {
            // A fully transparent ripple hides the press indication.
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0x00FFFFFF))) {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars)
                ) {
                    SmartGalleryScreen(viewModel)
                }
            }
            // Effects are collected only while the lifecycle is at least STARTED. The initial null
            // means no branch runs until the view model emits its first effect.
            val uiEffect by viewModel.uiEffect.collectAsStateWithLifecycle(initialValue = null)
            uiEffect?.let { effect ->
                when (effect) {
                    is ReviewWriteViewModel.UiEffect.Done -> {
                        logPhotoAddCompleted()
                        finishWithPhotos()
                    }

                    is ReviewWriteViewModel.UiEffect.Close -> {
                        finish()
                    }

                    is ReviewWriteViewModel.UiEffect.ShowSnackbar -> {
                        MarinSnackbar(
                            effect.message,
                            true,
                            effect.actionMessage
                        )
                    }

                    is ReviewWriteViewModel.UiEffect.OpenGallery -> {
                        // The index is logged before the gallery opens, so the click is recorded
                        // even if the permission check then shows a dialog instead of the gallery.
                        logPhotoAddClick(effect.index)
                        openGallery(effect.photoType.typeName)
                    }
                }
            }
        }

        // The listener is registered during onCreate, before any gallery or editor result can be
        // delivered to this activity.
        handleIntent(intent)
        registerGalleryResultHandler()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A missing max selection falls back to 0, and a missing image list becomes empty. onNewIntent
     * calls this again, so a reused activity is rebuilt from the new extras.
     */
    fun handleIntent(intent: Intent) {
        val selectedImages = intent.getParcelableArrayListExtra<ReviewWriteImage>(
            "extra_selected_images"
        )
        viewModel.change(
            ReviewWriteViewModel.UiEvent.CreateGalleryItem(
                intent.getIntExtra("extra_max_selection", 0),
                selectedImages ?: emptyList(),
            )
        )
    }

    private fun registerGalleryResultHandler() {
        // Results with no data or with a non-OK result code are dropped silently.
        galleryHelper.setOnResultListener { _, requestCode, resultCode, data ->
            data ?: return@setOnResultListener
            if (resultCode != RESULT_OK) {
                return@setOnResultListener
            }

            when (requestCode) {
                // Gallery result
                101 -> {
                    // The outer code 101 only says the gallery flow returned; this inner flag
                    // tells album from camera. For example, a flag of 102 with a captured URI
                    // gives a one-item list, a missing URI gives an empty list, and any other flag
                    // also gives an empty list.
                    val requestCodeFlag = data.getIntExtra("requestCode", -1)
                    val smartPhotoType = data.getStringExtra("smartPhotoType")
                    val arrayList = when (requestCodeFlag) {
                        // Album
                        101 ->
                            data.getParcelableArrayListExtra<Uri>("photoPathArray")

                        // Camera
                        102 ->
                            GalleryHelper.getCapturedImageUri()?.let { arrayListOf(it) } ?: arrayListOf<Uri>()

                        else -> arrayListOf<Uri>()
                    }
                    galleryHelper.handleGalleryResult(this, arrayList, smartPhotoType)
                }

                // Photo editor result
                104 -> {
                    // Only the first edited path is added. A null or empty array adds nothing.
                    data.getStringArrayExtra("photoEditArray")?.let {
                        it.getOrNull(0)?.let { path ->
                            viewModel.change(
                                ReviewWriteViewModel.UiEvent.AddItem(path)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun finishWithPhotos() {
        val result = Intent()
        // The current images are copied into an ArrayList because putParcelableArrayListExtra
        // takes only that type; the caller reads them under "photoSmartArray".
        ArrayList(viewModel.images.value).let {
            result.putParcelableArrayListExtra("photoSmartArray", it)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    fun openGallery(smartType: String) {
        // If the permission is granted, the gallery opens at once. If the system says a rationale
        // should be shown, the dialog appears. Otherwise the runtime request is made, and
        // onRequestPermissionsResult later retries this method.
        when {
            ContextCompat.checkSelfPermission(
                this,
                Permissions.requiredPermission()
            ) == PackageManager.PERMISSION_GRANTED -> {
                galleryHelper.openGallery(this, smartType, LogTrigger.SMART_REVIEW_WRITE)
            }

            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionHelper.permission) -> {
                showPermissionRationale()
            }

            else -> {
                requestPermission()
            }
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permissionHelper.permission),
            permissionHelper.requestCode
        )
    }

    /**
     * The positive button sends the user to the app's system settings through the base class. The
     * negative button only closes the dialog, so nothing opens.
     */
    private fun showPermissionRationale() {
        AlertDialogBuilder(this).apply {
            setTitle(getString(StringResources.review_write_read_media_permission_title))
            setMessage(getString(StringResources.review_write_read_media_permission_description))
            setNegativeButton(getString(StringResources.review_write_read_media_permission_no)) { dialog, _, _ ->
                dialog.dismiss()
            }
            setPositiveButton(getString(StringResources.review_write_read_media_permission_yes)) { dialog, _, _ ->
                dialog.dismiss()
                super.openAppSettings()
            }
            show()
        }
    }

    private fun enterTransition() {
        // API 34 and above use overrideActivityTransition; older versions use
        // overridePendingTransition. Both slide this screen up while the screen underneath stays
        // still.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                AnimResources.slide_in_up,
                AnimResources.no_anim
            )
        } else {
            overridePendingTransition(AnimResources.slide_in_up, AnimResources.no_anim)
        }
    }

    private fun exitTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                AnimResources.no_anim,
                AnimResources.slide_out_down
            )
        } else {
            overridePendingTransition(AnimResources.no_anim, AnimResources.slide_out_down)
        }
    }

    fun logPhotoAddClick(index: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "photo_add_btn",
                "index" to index
            )
        )
    }

    fun logPhotoAddCompleted() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "guide_review_photo_add_completed",
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Success needs exactly one result, and it must be granted. The gallery then reopens
            // for the view model's selected photo type, or does nothing if that type is null. Any
            // denial shows the settings dialog again.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.selectedPhotoType?.let { openGallery(it.typeName) }
            } else {
                showPermissionRationale()
            }
        }
    }

    /**
     * Builds the launch intent with the same extra keys that handleIntent reads. The list is
     * copied into an ArrayList because putParcelableArrayListExtra requires one.
     */
    class GalleryIntentFactory : SelectionIntentFactory {
        override fun create(
            context: Context,
            maxSelection: Int,
            selectedImages: List<Parcelable?>
        ): Intent {
            return Intent(context, SmartGalleryActivity::class.java).apply {
                putExtra("extra_max_selection", maxSelection)
                putParcelableArrayListExtra(
                    "extra_selected_images",
                    ArrayList(selectedImages)
                )
            }
        }
    }

    companion object
}
