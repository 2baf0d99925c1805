/*
 * Runs the screen for writing a pigment review during an event, joining four view models to a
 * data-bound layout and to three dialogs. onCreate binds the layout, sets up the toolbar and
 * initializes the form, registers every observer, and only then starts the review session. The
 * selection-required signal decides whether the skin tone picker is offered or an existing tone is
 * reused, and then loads a stored review. A non-null confirm-dialog value asks a yes/no question:
 * yes restores a draft and its skin tone, no clears them and offers the picker again.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityEventPigmentReviewWriteBinding
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.pigment.model.SkinToneEntity
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewWriteViewModel
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentSelectionViewModel
import kr.co.dralero.valrazo.presentation.make_up.selectskintone.view.SkinToneDialogFragment
import kr.co.dralero.valrazo.presentation.make_up.selectskintone.viewmodel.SkinToneViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import model.PigmentReviewDraft
import resources.LayoutIds
import resources.StringResources

class EventPigmentReviewWriteActivity : HiltEventPigmentReviewWriteActivity() {
    private val reviewViewModel : PigmentReviewWriteViewModel by viewModels()
    private val skinToneViewModel : SkinToneViewModel by viewModels()
    private val pigmentViewModel : PigmentReviewUploadCompleteViewModel by viewModels()
    private val selectionViewModel: PigmentSelectionViewModel by viewModels()

    // The fourth parameter of newInstance keeps its default value.
    val skinToneDialog : SkinToneDialogFragment by lazy {
        SkinToneDialogFragment.newInstance(
            getString(StringResources.event_pigment_review_skin_tone_bottom_btn),
            true,
            "personal_color_selection",
            screenName = "personal_color_selection",
            eventName = "random_color_product_event",
            eventCategory = "random_color_product_event",
        )
    }

    private val progressDialog : ProgressDialogFragment by lazy { ProgressDialogFragment.newInstance() }
    lateinit var binding: ActivityEventPigmentReviewWriteBinding

    /**
     * Called only from the negative button of the confirm prompt. It empties the pigment selection
     * and resets the upload view model's state.
     */
    private fun clearWriteForm() {
        selectionViewModel.clearSelection()
        pigmentViewModel.resetState()
    }

    private fun observeSkinToneEntity() {
        skinToneViewModel.skinToneChanged().observe(this) {
            // skinToneChanged is used only as a signal; the tone itself is read from skinTone(). A
            // null value ends the handler without touching the review model or the secondary
            // section.
            val entity = skinToneViewModel.skinTone().value ?: return@observe
            reviewViewModel.setSkinTone(entity)
            setSecondaryVisible(true)
        }
    }

    private fun observeErrorState() {
        reviewViewModel.state().observe(this) {
            val payload = it.payload()
            // Only a NotAllowedEvent payload is acted on, by restarting the app; any other payload
            // is ignored here.
            if (payload is BaseViewModel.NotAllowedEvent) {
                AppRestarter.restart(this)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.setTitle(getString(StringResources.pigment_review_write_title))
        binding.toolbarWrapper.setupNavigation()
    }

    private fun loadPigmentReview() {
        pigmentViewModel.loadPigmentReview()
    }

    private fun hideSkinToneDialog() {
        // The isAdded guard keeps dismiss from running on a picker that is not currently attached.
        if (skinToneDialog.isAdded) {
            skinToneDialog.setDismissible(false)
            skinToneDialog.dismiss()
        }
    }

    private fun initReviewSession() {
        reviewViewModel.initSession()
    }

    private fun setPrimaryVisible(isVisible: Boolean) {
        binding.setPrimaryVisible(isVisible)
    }

    private fun setSecondaryVisible(isVisible: Boolean) {
        binding.setSecondaryVisible(isVisible)
    }

    private fun observeSelectionRequired() {
        reviewViewModel.selectionRequired().observe(this) {
            // When true, the picker is requested, but it still stays hidden if a tone or a confirm
            // value already exists. When false, the tone the review model already holds is copied
            // into the skin tone model. Either way loadPigmentReview runs afterwards.
            if (it) {
                showSkinToneDialogIfNeeded()
            } else {
                setSecondaryVisible(true)
                val existed = reviewViewModel.currentSkinTone()
                skinToneViewModel.setSkinTone(existed)
            }
            loadPigmentReview()
        }
    }

    private fun observeDraftState() {
        pigmentViewModel.draft().observe(this) {
            // With an empty draft, the secondary section is hidden and primary is enabled. With a
            // non-empty draft, the secondary section is shown and both primary and secondary are
            // disabled.
            setSecondaryVisible(!pigmentViewModel.isDraftEmpty())
            if (pigmentViewModel.isDraftEmpty()) {
                pigmentViewModel.setPrimaryEnabled(true)
            } else {
                pigmentViewModel.setPrimaryEnabled(false)
                pigmentViewModel.setSecondaryEnabled(false)
            }
        }
    }

    private fun observeProgressDialog() {
        pigmentViewModel.progressVisible().observe(this) {
            // Shown on true and dismissed on false; the isAdded checks stop the same fragment
            // from being added twice or dismissed while detached, which would throw.
            if (it && progressDialog.isAdded.not()) {
                progressDialog.showNow(supportFragmentManager, null)
            } else if (!it && progressDialog.isAdded) {
                progressDialog.dismiss()
            }
        }
    }

    private fun observeVisibilityFlag() {
        // The flag is passed directly to setPrimaryVisible through a method reference.
        pigmentViewModel.visibilityFlag().observe(this, this::setPrimaryVisible)
    }

    private fun observeSubmitEnabled() {
        pigmentViewModel.submitEnabled().observe(this) {
            binding.setSubmitEnabled(it)
        }
    }

    private fun observeSubmitTrigger() {
        pigmentViewModel.submitTrigger().observe(this) {
            if (it) {
                // Only a true trigger submits, passing the current selection. The lambda handed to
                // submit sets the form reset and disables both sections.
                reviewViewModel.submit(selectionViewModel.selection()) {
                    binding.setFormReset(true)
                    pigmentViewModel.setPrimaryEnabled(false)
                    pigmentViewModel.setSecondaryEnabled(false)
                }
            }
        }
    }

    private fun observeConfirmDialog() {
        pigmentViewModel.confirmDialog().observe(this) {
            // Null means no prompt is pending, so the picker may be offered. A value first hides
            // the picker, then builds a prompt that cannot be cancelled and names the product.
            if (it == null) {
                showSkinToneDialogIfNeeded()
            } else {
                hideSkinToneDialog()
                val message = String.format(getString(StringResources.temp_pigment_review_check_title), it.productName())

                AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(StringResources.valrazo_yes) { d, _ ->
                        pigmentViewModel.setDraft(PigmentReviewDraft(it.productId(), it.productName(), it.brandName(), it.imageUrl()))
                        // The tone is rebuilt from the prompt's skin tone id, with null as its
                        // second field.
                        skinToneViewModel.setSkinTone(SkinToneEntity(it.skinToneId(), null))
                    }
                    .setNegativeButton(StringResources.valrazo_no) { _, _ ->
                        pigmentViewModel.clearDraft()
                        // The draft is cleared before the picker check. That check also reads
                        // confirmDialog().value, so if it is still non-null at this point the
                        // picker stays hidden.
                        showSkinToneDialogIfNeeded()
                        clearWriteForm()
                    }
                    .show()
            }
        }
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupToolbar, getToolbar and any observer use it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_event_pigment_review_write)
        binding.lifecycleOwner = this
        binding.root.applyBackgroundPadding()
        setupToolbar()
        initializeForm()
        observeViewModels()
        // The session starts last, after all observers are registered.
        initReviewSession()
    }

    private fun initializeForm() {
        pigmentViewModel.initialize(true)
    }

    private fun observeViewModels() {
        observeSelectionRequired()
        observeSkinToneEntity()

        observeDraftState()
        observeVisibilityFlag()
        observeProgressDialog()
        observeSubmitEnabled()
        observeSubmitTrigger()
        observeErrorState()
        observeConfirmDialog()
    }

    private fun showSkinToneDialogIfNeeded() {
        // The method returns early if the picker is already added, a skin tone is set, or a
        // confirm value is pending. showNow adds the fragment synchronously, so a second call in
        // the same pass sees isAdded as true.
        if (skinToneDialog.isAdded || skinToneViewModel.skinTone().value != null || pigmentViewModel.confirmDialog().value != null) return
        skinToneDialog.showNow(supportFragmentManager, null)
    }
}
