/*
 * Hosts the review write and edit screen in Compose and turns each effect from
 * ReviewWriteViewModel into a dialog, toast, activity launch or log event, while user results
 * (permissions, picked or edited images, back presses, confirmations) go back to the view model as
 * Actions. handleIntent reads the launch extras and chooses edit mode (a reviewId is present) or
 * write mode (a product id, possibly null). Image picks go through one GalleryHelper. Its result
 * listener is registered in onCreate and receives results both from imagePickerLauncher and from
 * onActivityResult. Posting needs a confirm dialog; the Posted effect then logs, sets RESULT_OK,
 * finishes and opens a completion web page. Unsaved changes are saved as a draft from the draft
 * dialog and whenever the app status callbacks report this activity as started.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appstatus.AppStatusLifecycleCallbacks
import com.appsflyer.AppsFlyerLib
import domain.ReviewType
import gallery.GalleryType
import javax.inject.Inject
import kotlin.coroutines.resume
import kr.co.dralero.valrazo.common.extension.isNetworkUnavailable
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.review.view.write.ReviewWriteBottomSheet
import kr.co.dralero.valrazo.presentation.review.view.write.ReviewWriteDraftDialog
import kr.co.dralero.valrazo.presentation.review.view.write.ReviewWriteRestrictionDialog
import kr.co.dralero.valrazo.presentation.review.view.write.ReviewWriteScreen
import kr.co.dralero.valrazo.presentation.review.view.write.ReviewWriteWarningDialog
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel
import kr.co.dralero.valrazo.presentation.search.view.CommunityFilter
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import kr.co.dralero.valrazo.presentation.util.notifyReviewCompleted
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import model.ReviewPostResponse
import app.navigation.StringIntentFactoryB
import app.navigation.LaunchIntentFactory
import app.navigation.MultiStringIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.SelectionIntentFactory
import app.navigation.StringIntentFactory
import permission.PermissionHelper
import permission.Permissions
import res.R
import toast.MessageToast
import toast.ShortToast
import toast.StringResToast
import toast.TextToast

class ReviewWriteActivity : BaseReviewWriteActivity() {

    /**
     * Activity-scoped view model; it owns the form, photos and finish flag, and every effect
     * handled in setContent comes from its screenEvent.
     */
    private val viewModel: ReviewWriteViewModel by viewModels()

    /**
     * Set only in handleIntent, where the extra's default -1 becomes null; it is sent with the
     * Post action when the user confirms posting.
     */
    private var orderId: Int? = null

    @Inject
    lateinit var createReviewImagePreviewerIntent: StringIntentFactoryB

    @Inject
    lateinit var createSmartGalleryIntent: SelectionIntentFactory

    @Inject
    lateinit var createValraZoSimpleWebActivityIntent: LaunchIntentFactory

    @Inject
    lateinit var createMyWrittenReviewIntent: StringIntentFactory

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var appStatusLifecycleCallbacks: AppStatusLifecycleCallbacks

    /**
     * Base for the completion page link built in onReviewPosted, for example base +
     * "/42/write/complete" for review 42 in write mode.
     */
    @Inject
    lateinit var reviewCompleteUrl: String

    /**
     * A non-null result string is sent as AddTextImage, and ImageAddDone is sent after every
     * result, including a null one, so the view model can close its pending add state either way.
     */
    private val photoPickerLauncher =
        registerForActivityResult(
            CommunityFilter()
        ) { uri: String? ->
            if (uri != null) {
                viewModel.send(ReviewWriteViewModel.Action.AddTextImage(uri))
            }
            viewModel.send(ReviewWriteViewModel.Action.ImageAddDone)
        }
    /**
     * Every result from this launcher is passed to the helper as request code 101, which is the
     * gallery or camera branch of the listener in registerImagePickerCallback.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            photoPicker.onActivityResult(101, activityResult.resultCode, activityResult.data)
        }

    /**
     * One lazily built helper is shared by launchImagePicker, both result paths and the upload
     * request, so the listener set on it sees every pick.
     */
    private val photoPicker: GalleryHelper by lazy { GalleryHelper() }

    /**
     * Must run before any picker result can arrive, which is why onCreate calls it. Without it,
     * results reach the helper but nothing reacts to them.
     */
    private fun registerImagePickerCallback() {
        photoPicker.setOnResultListener { _, requestCode, resultCode, data ->
            if (data == null) return@setOnResultListener
            // A null intent or any result code other than RESULT_OK is dropped without a message,
            // so a cancelled pick sends nothing to the view model. Request codes not listed below
            // are ignored as well.
            if (resultCode != RESULT_OK) return@setOnResultListener
            when (requestCode) {
                // Gallery or camera result
                101 -> {
                    // The inner "requestCode" extra separates gallery (101) from camera (102). For
                    // the camera, the uri comes from GalleryHelper.getCapturedImageUri() rather than
                    // from the intent. Any other value uploads an empty list. For 101 the list is
                    // null when the extra is missing.
                    val paths = when (data.getIntExtra("requestCode", -1)) {
                        101 -> data.getParcelableArrayListExtra<Uri>("photoPathArray")
                        102 -> GalleryHelper.getCapturedImageUri()?.let { arrayListOf(it) } ?: arrayListOf()
                        else -> arrayListOf()
                    }
                    // The list may be null (gallery extra missing) or empty, and it is passed to
                    // the helper unchanged.
                    photoPicker.requestPhotoUpload(this, paths)
                }

                // Photo editor result
                104 -> {
                    // orEmpty treats a missing extra like an empty array, so both cases end in the
                    // upload error dialog rather than an EditPhotos action.
                    val editedPaths = data.getStringArrayExtra("photoEditArray").orEmpty()
                    if (editedPaths.isNotEmpty()) {
                        viewModel.send(ReviewWriteViewModel.Action.EditPhotos(editedPaths.toList()))
                    } else {
                        AlertDialogBuilder(this)
                            .setMessage(R.string.image_upload_error)
                            .setPositiveButton(R.string.dialog_positive) { dialog, _, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                }

                // Smart gallery result
                105 -> {
                    // A missing or empty list is ignored silently, unlike the editor branch, which
                    // shows an error dialog.
                    data.getParcelableArrayListExtra<Uri>("photoSmartArray")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { viewModel.send(ReviewWriteViewModel.Action.AddSmartPhotos(it)) }
                }
            }
        }
    }

    /**
     * Built lazily so it is only created once the activity exists. The 1 passed here is the only
     * request code that onRequestPermissionsResult handles.
     */
    private val permissionRequester by lazy { PermissionHelper(this, Permissions.requiredPermission(), 1) }
    /**
     * Kept as a single instance so that onDestroy unregisters the same object that
     * registerAppStatusCallbacks registered.
     */
    private val appStatusCallbacks = AppStatusCallbacks()

    /**
     * Non-null only while a spinner is showing; observeLoadingState sets and clears it.
     */
    private var loadingSpinner: LoadingSpinner? = null
    private var toolbar: Toolbar? = null
    private var screenName = "review_write"

    override fun getToolbar(): Toolbar? = toolbar

    override fun getScreenName(): String = screenName

    /**
     * Order matters: the content is set first, and then loading observation, the app status
     * listener and the image result listener are all in place before handleIntent sends the first
     * load action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0xFFFFFF))) {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars)
                ) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // No IME padding on API 28 and 29
                    ReviewWriteScreen(
                        if (sdkInt != 28 && sdkInt != 29) Modifier.imePadding() else Modifier,
                        viewModel
                    )
                }
            }
            // The same state is shown by the ImagePick effect and hidden by both bottom sheet
            // options before they act.
            val bottomSheetState = rememberBottomSheetState()
            // Lifecycle-aware collection; a null value means no pending effect.
            val screenEvent by viewModel.screenEvent.collectAsStateWithLifecycle()
            // One-off calls run in a LaunchedEffect keyed by the effect, so recomposition does not
            // repeat them. Dialogs are shown for as long as the effect stays current.
            when (val effect = screenEvent) {
                null -> Unit
                is ReviewWriteViewModel.Effect.Back -> LaunchedEffect(effect) { onBackPressed() }
                is ReviewWriteViewModel.Effect.DraftSave -> {
                    // Confirming the draft dialog logs, saves a draft if the form has unsaved
                    // changes, and then closes the screen.
                    ReviewWriteDraftDialog(effect.id) {
                        logDraftSaveClick()
                        onCloseRequested()
                        finish()
                    }
                    LaunchedEffect(effect) { logDraftSavePopupShow() }
                }
                is ReviewWriteViewModel.Effect.SearchProduct -> LaunchedEffect(effect) {
                    // SearchProduct and ChangeProduct launch the same contract with the same
                    // input; only the logged event differs.
                    photoPickerLauncher.launch(89)
                    logSearchProductClick()
                }
                is ReviewWriteViewModel.Effect.ChangeProduct -> LaunchedEffect(effect) {
                    photoPickerLauncher.launch(89)
                    logChangeProductClick()
                }
                is ReviewWriteViewModel.Effect.ProductPick -> LaunchedEffect(effect) {
                    // The effect's value is passed as the path of the image to preview.
                    openImagePreview(effect.value)
                }
                is ReviewWriteViewModel.Effect.ShowMessage -> {
                    MessageToast(effect.id, true, effect.message)
                }
                is ReviewWriteViewModel.Effect.Permission -> LaunchedEffect(effect) {
                    // The permission check ends in a PermissionGranted action, a rationale dialog
                    // or a system request, depending on the current grant state.
                    checkMediaPermission()
                    logPhotoAddButtonClick()
                }
                is ReviewWriteViewModel.Effect.ImagePick -> {
                    bottomSheetState.show()
                }
                is ReviewWriteViewModel.Effect.ShowNotice -> {
                    TextToast(effect.id, true, effect.message)
                }
                is ReviewWriteViewModel.Effect.Restriction -> {
                    // The callbacks are, in order: confirm, which only logs; my reviews, which
                    // opens the written review list with "all" and finishes; and a third one,
                    // which finishes only when the finish flag is set and then clears the flag.
                    ReviewWriteRestrictionDialog(
                        effect.id,
                        effect.value,
                        {
                            logRestrictionConfirmClick()
                        },
                        {
                            startActivity(createMyWrittenReviewIntent.create(this, "all"))
                            finish()
                            logRestrictionMyReviewClick()
                        },
                        {
                            // The flag comes from the "is_finish" extra, which the IntentFactory
                            // sets to true only when a product id is supplied.
                            if (viewModel.shouldFinish()) {
                                finish()
                                viewModel.setFinishFlag(false)
                            }
                        }
                    )
                    LaunchedEffect(effect) { logRestrictionPopupShow() }
                }
                is ReviewWriteViewModel.Effect.ApiError -> LaunchedEffect(effect) { showApiErrorDialog() }
                is ReviewWriteViewModel.Effect.NetworkError -> LaunchedEffect(effect) { showNetworkErrorDialog() }
                is ReviewWriteViewModel.Effect.PostConfirm -> LaunchedEffect(effect) {
                    logWriteClick()
                    showPostConfirmDialog()
                }
                is ReviewWriteViewModel.Effect.Posted -> LaunchedEffect(effect) { onReviewPosted(effect.response) }
                is ReviewWriteViewModel.Effect.Confirm -> {
                    // The effect carries a continuation from the view model. Accepting resumes it
                    // with true and declining with false, while the third callback does nothing.
                    ReviewWriteWarningDialog(
                        effect.id,
                        effect.message,
                        { effect.continuation.resume(true) },
                        { effect.continuation.resume(false) },
                        {}
                    )
                }
                is ReviewWriteViewModel.Effect.RequiredProduct -> {
                    // Each Required effect maps to one fixed string resource that names the
                    // missing form field.
                    StringResToast(effect.id, true, R.string.review_required_product)
                }
                is ReviewWriteViewModel.Effect.RequiredRating -> {
                    StringResToast(effect.id, true, R.string.review_required_rating)
                }
                is ReviewWriteViewModel.Effect.RequiredRecommend -> {
                    StringResToast(effect.id, true, R.string.review_required_recommend)
                }
                is ReviewWriteViewModel.Effect.RequiredGoodText -> {
                    StringResToast(effect.id, true, R.string.review_required_good_text)
                }
                is ReviewWriteViewModel.Effect.RequiredBadText -> {
                    StringResToast(effect.id, true, R.string.review_required_bad_text)
                }
                is ReviewWriteViewModel.Effect.ShowError -> {
                    ShortToast(effect.id, true, effect.message)
                }
                else -> Unit
            }
            // Both options hide the sheet first. The normal option goes through
            // checkWriteAvailability before the helper's picker opens, and the guide option goes
            // through openSmartGallery, which runs the same network and photo limit checks.
            ReviewWriteBottomSheet(
                state = bottomSheetState,
                onNormalPhotoAdd = {
                    bottomSheetState.hide()
                    logPhotoAddClick()
                    checkWriteAvailability()
                },
                onGuidePhotoAdd = {
                    bottomSheetState.hide()
                    logGuidePhotoAddClick()
                    openSmartGallery()
                }
            )
        }

        observeLoadingState()
        registerAppStatusCallbacks()
        registerImagePickerCallback()
        handleIntent(intent)
    }

    /**
     * Re-runs the whole intent handling, so a new intent switches between write and edit mode,
     * reloads, and overwrites orderId and the finish flag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        // Unregistered before super so the listener cannot call back into an activity that is
        // being destroyed.
        appStatusLifecycleCallbacks.unregister(appStatusCallbacks)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from startActivityForResult, such as the smart gallery's 105, come in here.
        // Every result is passed to the helper's listener, which acts only on the codes it knows.
        photoPicker.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Exactly one result that is granted counts as success; any denial or empty result
            // shows the rationale dialog, which offers the app settings.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.send(ReviewWriteViewModel.Action.PermissionGranted)
            } else {
                showMediaPermissionRationale()
            }
        }
    }

    override fun onBackPressed() {
        // With unsaved changes, back goes to the view model, which decides what happens. A Back
        // effect calls this method again, and the system back only runs once no unsaved changes
        // remain.
        if (viewModel.hasUnsavedChanges()) {
            viewModel.send(ReviewWriteViewModel.Action.BackPressed)
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        currentFocus?.let { currentFocus -> currentFocus.clearFocus() }
    }

    private fun registerAppStatusCallbacks() {
        appStatusLifecycleCallbacks.register(appStatusCallbacks)
    }

    private fun handleIntent(intent: Intent) {
        // Example: reviewId 42 selects edit mode with LoadReview(42) and the product id is not
        // used; without a reviewId the default -1 selects write mode and LoadProduct gets the
        // product id, which may be null. The text, rating and recommend extras written by
        // IntentFactory.create are not read here.
        val productId = intent.getStringExtra("encryptedProductId")
        val reviewId = intent.getIntExtra("reviewId", -1)
        intent.getIntExtra("orderId", -1).also {
            orderId = if (it == -1) null else it
        }

        viewModel.setFinishFlag(intent.getBooleanExtra("is_finish", false))

        if (reviewId > -1) {
            viewModel.markReviewEdit()
            viewModel.send(ReviewWriteViewModel.Action.LoadReview(reviewId))
        } else {
            viewModel.markReviewWrite()
            viewModel.send(ReviewWriteViewModel.Action.LoadProduct(productId))
        }
    }

    private fun checkWriteAvailability() {
        // The network is checked before the photo limit, so when offline the user sees the network
        // dialog even if the limit is already reached.
        if (isNetworkUnavailable()) {
            showNetworkErrorDialog()
            return
        }

        if (viewModel.isPhotoLimitReached()) {
            viewModel.send(ReviewWriteViewModel.Action.ShowPhotoLimit)
            return
        }

        launchImagePicker()
    }

    private fun openSmartGallery() {
        if (isNetworkUnavailable()) {
            showNetworkErrorDialog()
            return
        }

        if (viewModel.isPhotoLimitReached()) {
            viewModel.send(ReviewWriteViewModel.Action.ShowPhotoLimit)
            return
        }

        // Request code 105 matches the smart gallery branch of the helper's listener, and the
        // result reaches it through onActivityResult.
        startActivityForResult(
            createSmartGalleryIntent.create(this, viewModel.getPhotoCount(), viewModel.getSmartPhotos()),
            105
        )
    }

    private fun checkMediaPermission() {
        // The system request is only made when the permission is neither granted nor flagged for a
        // rationale. In the rationale case our own dialog appears instead of the system prompt.
        if (ContextCompat.checkSelfPermission(this, permissionRequester.permission) == PackageManager.PERMISSION_GRANTED) {
            viewModel.send(ReviewWriteViewModel.Action.PermissionGranted)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionRequester.permission)) {
            showMediaPermissionRationale()
        } else {
            requestMediaPermission()
        }
    }

    private fun requestMediaPermission() {
        // The request code comes from the helper; the result is handled in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permissionRequester.permission),
            permissionRequester.requestCode
        )
    }

    private fun showMediaPermissionRationale() {
        AlertDialogBuilder(this).apply {
            setTitle(getString(R.string.review_write_read_media_permission_title))
            setMessage(getString(R.string.review_write_read_media_permission_description))
            setNegativeButton(getString(R.string.review_write_read_media_permission_no)) { dialog, _, _ ->
                dialog.dismiss()
            }
            setPositiveButton(getString(R.string.review_write_read_media_permission_yes)) { dialog, _, _ ->
                dialog.dismiss()
                // The qualified super call reaches the base activity's openAppSettings from inside
                // the dialog lambda.
                super@ReviewWriteActivity.openAppSettings()
            }
        }.show()
    }

    private fun launchImagePicker() {
        // The current photo count and the launcher are passed to the helper, and the picker's
        // result comes back through imagePickerLauncher as code 101.
        photoPicker.show(
            this,
            viewModel.getPhotoCount(),
            launcher = imagePickerLauncher,
            galleryType = GalleryType.DEFAULT_REVIEW_WRITE
        )
    }

    private fun openImagePreview(path: String) {
        startActivity(
            createReviewImagePreviewerIntent.create(
                this,
                path
            )
        )
    }


    private fun onCloseRequested() {
        // A no-op when nothing has changed. It is called both by the draft dialog and by
        // AppStatusCallbacks, so a draft is only written when there are edits.
        if (!viewModel.hasUnsavedChanges()) return
        viewModel.saveDraft()
    }

    private fun showPostConfirmDialog() {
        logPostConfirmPopupShow()
        AlertDialogBuilder(this)
            .setMessage(R.string.review_write_dialog_message)
            .setNegativeButton(R.string.dialog_negative) { dialog, _, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.review_write_dialog_confirm_button) { dialog, _, _ ->
                dialog.dismiss()
                logEvent(
                    LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "post_review_confirm_btn")
                )
                // orderId is null unless the launch intent carried an orderId other than -1.
                viewModel.send(ReviewWriteViewModel.Action.Post(orderId))
            }
            .show()
    }

    private fun onReviewPosted(response: ReviewPostResponse) {
        // Write mode decides both whether the install-attribution event "write_review" is sent and
        // which path segment the completion link uses.
        val isWriteReview = viewModel.getReviewType()
            .value == ReviewType.WRITE
        logCompletePopupShow()
        notifyReviewCompleted(this)

        if (isWriteReview) {
            AppsFlyerLib.getInstance()
                .logEvent(this, "write_review", null)
        }
        // isRecommended is force-unwrapped, so posting must not succeed while the recommendation
        // is unset; a null value throws here. A missing product name or brand is sent as an empty
        // string.
        myBraze.logReviewWritten(
            this,
            response.productId,
            response.brandId,
            response.productName,
            viewModel.getPhotos().value.isNotEmpty(),
            viewModel.getForm().value.rating,
            viewModel.getForm().value.isRecommended!!,
            viewModel.getForm().value.product?.name ?: "",
            viewModel.getForm().value.product?.brand ?: "",
            response.reviewId
        )

        // Example: reviewId 42 gives ".../42/write/complete" in write mode and
        // ".../42/edit/complete" in edit mode.
        val reviewLink = if (isWriteReview) {
            "${reviewCompleteUrl}/${response.reviewId}/write/complete"
        } else {
            "${reviewCompleteUrl}/${response.reviewId}/edit/complete"
        }

        val intent = createValraZoSimpleWebActivityIntent.create(
            this,
            reviewLink,
            "",
            "review_write_complete",
            null,
            LaunchIntentFactory.LaunchMode.POPUP
        )
        // The result is set before finish so the caller receives RESULT_OK. The completion page is
        // started afterwards as a popup, and the activity instance can still launch it.
        setResult(RESULT_OK)
        finish()
        startActivity(intent)
    }

    private fun observeLoadingState() {
        // A true value while a spinner is already showing is ignored, so repeated true values do
        // not stack spinners. A false value dismisses the spinner and drops the reference.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                if (loadingSpinner?.isShowing == true) return@observe
                loadingSpinner = LoadingSpinner.show(this)
            } else {
                loadingSpinner?.dismiss()
                loadingSpinner = null
            }
        }
    }

    /**
     * A null positive listener is passed, so the dialog builder's default handling applies when
     * the button is pressed.
     */
    private fun showApiErrorDialog() {
        AlertDialogBuilder(this)
            .setTitle(R.string.empty_state_api_error)
            .setMessage(R.string.empty_state_retry_later)
            .setPositiveButton(R.string.dialog_positive, null)
            .show()
    }

    private fun showNetworkErrorDialog() {
        AlertDialogBuilder(this)
            .setTitle(R.string.network_error_title)
            .setMessage(R.string.network_error_message)
            .setPositiveButton(R.string.dialog_positive) { dialog, _, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showFinishActivitiesOffDialog() {
        AlertDialogBuilder(this).apply {
            setMessage(R.string.always_finish_activities_option_off_message)
            setPositiveButton(R.string.check, null)
        }.show()
    }

    /**
     * Each log helper sends one fixed "ui_name" value under UI_CLICK or UI_SHOW.
     */
    private fun logChangeProductClick() {
        logEvent(LogEventName.UI_CLICK, bundleOf("ui_name" to "change_review_product_btn"))
    }

    private fun logSearchProductClick() {
        logEvent(LogEventName.UI_CLICK, bundleOf("ui_name" to "search_review_product"))
    }

    /**
     * The normal and guide photo options share the same "event_name_hint" and differ only in
     * ui_name.
     */
    private fun logPhotoAddClick() {
        logEvent(
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "normal_review_photo_add",
                "event_name_hint" to "review_photo_add"
            )
        )
    }

    private fun logRestrictionPopupShow() {
        logEvent(LogEventName.UI_SHOW, bundleOf("ui_name" to "review_write_restriction_popup"))
    }

    private fun logGuidePhotoAddClick() {
        logEvent(
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "guide_review_photo_add",
                "event_name_hint" to "review_photo_add"
            )
        )
    }

    private fun logPhotoAddButtonClick() {
        logEvent(
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "review_photo_add_btn")
        )
    }

    private fun logCompletePopupShow() {
        logEvent(LogEventName.UI_SHOW, bundleOf("ui_name" to "review_write_complete_popup"))
    }

    private fun logPostConfirmPopupShow() {
        logEvent(LogEventName.UI_SHOW, bundleOf("ui_name" to "post_review_confirm_popup"))
    }

    private fun logRestrictionConfirmClick() {
        logEvent(LogEventName.UI_CLICK, bundleOf("ui_name" to "review_write_restriction_confirm_btn"))
    }

    private fun logRestrictionMyReviewClick() {
        logEvent(LogEventName.UI_CLICK, bundleOf("ui_name" to "review_write_restriction_popup_my_review_btn"))
    }

    private fun logDraftSaveClick() {
        logEvent(LogEventName.UI_CLICK, bundleOf("ui_name" to "draft_review_save_btn"))
    }

    private fun logDraftSavePopupShow() {
        logEvent(LogEventName.UI_SHOW, bundleOf("ui_name" to "draft_review_save_popup"))
    }

    private fun logWriteClick() {
        // Unlike the other helpers, this one logs under the REVIEW_WRITE event name rather than
        // UI_CLICK.
        logEvent(LogEventName.REVIEW_WRITE, bundleOf("ui_name" to "write_btn"))
    }

    /**
     * A nested, non-inner class, so it holds no reference to the activity. It reaches
     * onCloseRequested through the activity passed to each callback, which it checks by type.
     */
    private class AppStatusCallbacks : AppStatusLifecycleCallbacks.Listener {
        override fun onActivityCreated(activity: Activity) = Unit

        override fun onActivityStarted(activity: Activity) {
            if (activity is ReviewWriteActivity) {
                activity.onCloseRequested()
            }
        }
    }

    /**
     * Both builders set "is_finish" to true exactly when a product id is given. build also writes
     * orderId, and create also writes the prefill extras, leaving out any optional value that is
     * null.
     */
    class IntentFactory : OptionalIntentFactory, MultiStringIntentFactory {

        override fun build(
            baseContext: Context,
            encryptedProductId: String?,
            reviewId: Int?,
            orderId: Int?
        ): Intent {
            return Intent(baseContext, ReviewWriteActivity::class.java).also {
                if (encryptedProductId != null) {
                    it.putExtra("encryptedProductId", encryptedProductId)
                }
                it.putExtra("is_finish", encryptedProductId != null)
                if (reviewId != null) {
                    it.putExtra("reviewId", reviewId)
                }
                // Written even when null. When no orderId is present, handleIntent falls back to
                // -1, which it turns into null.
                it.putExtra("orderId", orderId)
            }
        }

        override fun create(
            baseContext: Context,
            encryptedProductId: String?,
            reviewId: Int?,
            goodText: String?,
            badText: String?,
            additionText: String?,
            ratingCount: Int,
            recommend: Boolean?
        ): Intent {
            return Intent(baseContext, ReviewWriteActivity::class.java).also {
                if (encryptedProductId != null) {
                    it.putExtra("encryptedProductId", encryptedProductId)
                }
                it.putExtra("is_finish", encryptedProductId != null)
                if (reviewId != null) {
                    it.putExtra("reviewId", reviewId)
                }
                if (goodText != null) {
                    it.putExtra("good_text", goodText)
                }
                if (badText != null) {
                    it.putExtra("bad_text", badText)
                }
                if (additionText != null) {
                    it.putExtra("addition_text", additionText)
                }
                // Always written, unlike the nullable extras around it.
                it.putExtra("rating_count", ratingCount)
                if (recommend != null) {
                    it.putExtra("recommend", recommend)
                }
            }
        }

    }

    companion object
}
