/*
 * Hosts the Compose screen for writing a free community post, passes its callbacks to the view
 * model and to other screens, and runs the photo-attach flow. Picking a photo first checks the
 * media permission, then checks readiness, then opens the gallery through imageHelper with the
 * activity result launcher. Every result, from the launcher or from onActivityResult, is passed to
 * imageHelper, whose listener (set in onCreate) either sends edited paths to the view model or
 * hands picked URIs back to imageHelper. Back navigation from the system or the UI logs an event
 * and finishes the activity.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import imagepicker.ImagePickerType
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.isAlwaysFinishActivitiesOn
import kr.co.dralero.valrazo.presentation.community.freewrite.view.write.CommunityWriteRoute
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.CommunityWriteIntent
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import navigation.ContextIntentFactory
import app.navigation.FilteredIntentFactory
import navigation.ReviewImagePreviewerIntentFactory
import navigation.VoteUseRulesIntentFactory
import permission.PermissionHelper
import permission.Permissions
import resources.StringResources

@AndroidEntryPoint
class FreeWritePostActivity : HiltFreeWritePostActivity() {
    @Inject
    lateinit var createVotesDetailIntent: FilteredIntentFactory

    @Inject
    lateinit var createVoteUseRulesIntent: VoteUseRulesIntentFactory

    @Inject
    lateinit var createReviewImagePreviewerIntent: ReviewImagePreviewerIntentFactory
    private val viewModel: CommunityWriteViewModel by viewModels()

    /**
     * Lazy, so it is built on first use, after the activity exists. Request code 1 is the value
     * onRequestPermissionsResult checks, and requestMediaPermission sends
     * permissionHelper.requestCode, so the two must stay equal.
     */
    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(
            this,
            Permissions.requiredPermission(),
            1
        )
    }

    /**
     * Registered as a property initializer, so registration happens during construction. The
     * Activity Result API needs registration before the activity reaches STARTED, and registering
     * later would throw.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(result)
        }

    private var toolbar: Toolbar? = null
    private val screenName = "post_create"

    override fun getToolbar(): Toolbar? = toolbar

    override fun getScreenName(): String = screenName

    // Results from the launcher are handled as a gallery pick (request code 101)
    private fun handleActivityResult(result: ActivityResult) {
        // The listener's 101 branch then reads the "requestCode" extra inside the data to tell
        // gallery picks from camera captures.
        imageHelper.onActivityResult(101, result.resultCode, result.data)
    }

    /**
     * Lazy and declared below its first use in handleActivityResult, which is allowed because the
     * instance is only created when first read.
     */
    private val imageHelper: GalleryHelper by lazy { GalleryHelper() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The ripple colour has a zero alpha byte, so press feedback inside the route is
            // invisible.
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0x00FFFFFF))) {
                CommunityWriteRoute(
                    onIntent = viewModel::dispatchIntent,
                    viewModel = viewModel,
                    onPickImage = {
                        onPickImageRequested()
                    },
                    onPhotoPreview = ::openPhotoPreview,
                    onShowApiErrorDialog = ::showApiErrorDialog,
                    onShowErrorDialog = ::showMessageDialog,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onPost = ::logPostClick,
                    onFinishPost = {
                        setResult(it)
                        finish()
                    },
                    goToVoteEdit = { productId, score ->
                        val intent = createVotesDetailIntent.create(this, true, productId, score, null, null, null, false).apply {
                            // REORDER_TO_FRONT brings an existing instance of the target activity
                            // forward instead of stacking a new one. This screen then finishes, so
                            // it does not stay behind it.
                            setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                        startActivity(intent)
                        finish()
                    },
                    goToTermOfVoteRule = {
                        startActivity(createVoteUseRulesIntent.create(this))
                    }
                )
            }
        }
        // Sent after setContent, so the route is already observing the view model when
        // initialization starts.
        viewModel.dispatchIntent(CommunityWriteIntent.Initialize)
        // The listener must be in place before any picker result can arrive. Launcher results come
        // only after the activity is started, which is later than onCreate.
        registerImagePickerCallback()
        // The route's onBackPressed also goes through this dispatcher, so the UI back button and
        // the system back gesture both log SCREEN_BACK and finish.
        setupBackPressHandler()
    }

    private fun onPickImageRequested() {
        when {
            // If the permission is granted, go on to the readiness checks. If a rationale is due,
            // explain it. Otherwise ask. When the user has chosen not to be asked again, Android
            // denies the request at once, and onRequestPermissionsResult then shows the rationale
            // with its settings button.
            ContextCompat.checkSelfPermission(this, permissionHelper.permission) == PackageManager.PERMISSION_GRANTED ->
                checkPostReadiness()
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permissionHelper.permission
            ) -> showPermissionRationale()
            else -> requestMediaPermission()
        }
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this) {
            logBackClick()
            finish()
        }
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.SCREEN_BACK,
            parameters = bundleOf("ui_name" to "back_btn")
        )
    }

    private fun registerImagePickerCallback() {
        imageHelper.setOnResultListener { _, requestCode, resultCode, data ->
            data ?: return@setOnResultListener
            // A null intent or any result other than RESULT_OK is dropped without feedback.
            if (resultCode != RESULT_OK) return@setOnResultListener

            when (requestCode) {
                // edited photos come back as paths
                104 -> {
                    // A missing extra becomes an empty array, which then takes the error-dialog
                    // path.
                    val photoEditArray = data.getStringArrayExtra("photoEditArray")
                        ?: emptyArray()
                    if (photoEditArray.isNotEmpty()) {
                        viewModel.dispatchIntent(CommunityWriteIntent.PhotosSelected(photoEditArray.toList()))
                    } else {
                        AlertDialogBuilder(this)
                            .setMessage(StringResources.image_upload_error)
                            .setPositiveButton(StringResources.dialog_positive) { dialog, _, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                }
                // picked photos: 101 from the gallery, 102 from the camera
                101 -> {
                    // If the inner "requestCode" extra is missing, it reads as -1 and falls to the
                    // else branch. An empty list is still passed to handlePickedImages.
                    val uriList = when (data.getIntExtra("requestCode", -1)) {
                        101 ->
                            data.getParcelableArrayListExtra<Uri>("photoPathArray")

                        // A camera capture yields at most one URI. If no captured URI is stored,
                        // the list is empty.
                        102 ->
                            GalleryHelper.getCapturedImageUri()?.let { arrayListOf(it) } ?: arrayListOf<Uri>()

                        else -> arrayListOf<Uri>()
                    }
                    imageHelper.handlePickedImages(this, uriList)
                }
            }
        }
    }

    private fun checkPostReadiness() {
        // When isAlwaysFinishActivitiesOn reports true, the picker is never opened and a dialog
        // explains the option instead.
        if (isAlwaysFinishActivitiesOn(this)) {
            showNotSupportedDialog()
        } else {
            // The photo limit is checked before opening the picker. At the limit, the view model
            // shows the error instead.
            if (viewModel.isPhotoLimitReached()) {
                viewModel.dispatchIntent(CommunityWriteIntent.ShowPhotoLimitError)
            } else {
                openImagePicker()
            }
        }
    }

    private fun openPhotoPreview(photoPath: String) {
        val intent = createReviewImagePreviewerIntent.create(this, photoPath)
        startActivity(intent)
    }

    private fun openImagePicker() {
        // limitCount is whatever remains under the view model's limit, so the picker is capped at
        // the free slots.
        imageHelper.pickImages(
            activity = this,
            limitCount = viewModel.remainingImageCount(),
            activityResultLauncher = activityResultLauncher,
            type = ImagePickerType.DEFAULT_REVIEW_WRITE
        )
    }

    private fun requestMediaPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permissionHelper.permission),
            permissionHelper.requestCode
        )
    }

    private fun logPostClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf("ui_name" to "post_post_btn")
        )
    }

    private fun showApiErrorDialog() {
        AlertDialogBuilder(this)
            .setTitle(StringResources.empty_state_api_error)
            .setMessage(StringResources.empty_state_retry_later)
            .setPositiveButton(StringResources.dialog_positive, null)
            .show()
    }

    private fun showMessageDialog(message: String) {
        AlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(StringResources.dialog_positive) { _, _, _ ->
                finish()
            }
            .create()
            .show()
    }

    private fun showNotSupportedDialog() {
        val dialog = AlertDialogBuilder(this)
        dialog.setMessage(StringResources.always_finish_activities_option_off_message)
        dialog.setPositiveButton(StringResources.check, null)
        dialog.show()
    }

    private fun showPermissionRationale() {
        val dialog = AlertDialogBuilder(this).apply {
            setTitle(getString(StringResources.review_write_read_media_permission_title))
            setMessage(getString(StringResources.review_write_read_media_permission_description))
            setNegativeButton(
                getString(StringResources.review_write_read_media_permission_no)
            ) { dialog, _, _ -> dialog.dismiss() }
            setPositiveButton(getString(StringResources.review_write_read_media_permission_yes)) { dialog, _, _ ->
                dialog.dismiss()
                // The qualified super calls the base activity's openAppSettings, sending the user
                // to system settings where the permission can be granted by hand.
                super@FreeWritePostActivity.openAppSettings()
            }
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Unlike the launcher path, which always passes 101, this forwards the real request code.
        // That is how the listener's 104 branch can be reached from here.
        imageHelper.onActivityResult(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty grantResults array is treated as a denial, so the rationale is shown again.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPostReadiness()
            } else {
                showPermissionRationale()
            }
        }
    }

    class IntentFactory : ContextIntentFactory {
        override fun create(context: Context): Intent {
            // An explicit intent with no extras; the view model's Initialize intent starts the
            // screen without any input from the caller.
            return Intent(context, FreeWritePostActivity::class.java)
        }
    }

}
