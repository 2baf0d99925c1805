/*
 * All three view models are activity-scoped, so the selection, the submit state and the upload
 * result are shared with the form's activity and its other sections. Photos travel from the
 * gallery to the photo editor and then into selectionViewModel.addPhotos. Each selection change
 * recomputes whether submit is allowed. The send button is wired in onStart. Upload failures and
 * the finished upload come back through reviewViewModel and end in a toast or the complete page.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentEventPigmentImageUploadBinding
import base.BaseViewModel
import kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity
import kr.co.dralero.valrazo.presentation.gallery.view.PhotoEditActivity
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewWriteViewModel
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentSelectionViewModel
import res.R

/**
 * The pigment review form's second section: the product's shade and the kind of photo, and the
 * photos, picked in the app's gallery and saved by the photo editor (up to
 * [PigmentSelectionViewModel.MAX_PHOTOS]). The form's send button sends them once a product and a
 * photo are chosen; a send that fails says so, and one that succeeds shows the complete page.
 */
class EventPigmentImageUploadFragment : Fragment() {

    private val selectionViewModel: PigmentSelectionViewModel by activityViewModels()
    private val pigmentViewModel: PigmentReviewUploadCompleteViewModel by activityViewModels()
    private val reviewViewModel: PigmentReviewWriteViewModel by activityViewModels()

    /**
     * Adds the editor's paths only on RESULT_OK with a string array present; a cancel or a missing
     * extra adds nothing.
     */
    private val photoEditor = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayExtra("photoEditArray")?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { selectionViewModel.addPhotos(it.toList()) }
    }

    /**
     * Picked URIs are never added directly: a non-empty OK result is handed on to the photo
     * editor, and an empty or cancelled pick ends here.
     */
    private val gallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getParcelableArrayListExtra<Uri>("photoPathArray")
        if (result.resultCode == Activity.RESULT_OK && !picked.isNullOrEmpty()) {
            photoEditor.launch(Intent(requireContext(), PhotoEditActivity::class.java).putParcelableArrayListExtra("photoPathArray", picked))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEventPigmentImageUploadBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shadeGroup = view.findViewById<RadioGroup>(R.id.pigment_shade_group)
        val categoryGroup = view.findViewById<RadioGroup>(R.id.pigment_category_group)
        val addButton = view.findViewById<Button>(R.id.add_pigment_photos)
        val countText = view.findViewById<TextView>(R.id.pigment_photo_count)
        // Every new list rebuilds the whole group.
        selectionViewModel.shades.observe(viewLifecycleOwner) { shades ->
            fill(shadeGroup, shades.map { it.id to it.name }, selectionViewModel::selectShade)
        }
        selectionViewModel.categories.observe(viewLifecycleOwner) { kinds ->
            fill(categoryGroup, kinds.map { it.id to it.name }, selectionViewModel::selectCategory)
        }
        addButton.setOnClickListener {
            // Remaining slots, e.g. MAX_PHOTOS minus 2 when two photos are held; at zero or below
            // the click does nothing, so the gallery is never asked for more than fit.
            val left = PigmentSelectionViewModel.MAX_PHOTOS - selectionViewModel.selection().photoPaths.size
            if (left > 0) gallery.launch(GalleryFolderListActivity.createIntent(requireContext(), true, left))
        }
        selectionViewModel.selectionLiveData.observe(viewLifecycleOwner) { selection ->
            countText.text = getString(R.string.pigment_review_photo_count, selection.photoPaths.size, PigmentSelectionViewModel.MAX_PHOTOS)
            // Needs a product and at least one photo; shade and category choices do not affect it.
            pigmentViewModel.setSubmitEnabled(selection.product != null && selection.photoPaths.isNotEmpty())
        }
        pigmentViewModel.secondaryEnabled.observe(viewLifecycleOwner) { addButton.isEnabled = it }
        reviewViewModel.state().observe(viewLifecycleOwner) {
            // Any state payload other than NotAllowedEvent shows the upload error toast.
            if (it.payload() !is BaseViewModel.NotAllowedEvent) Toast.makeText(requireContext(), R.string.image_upload_error, Toast.LENGTH_SHORT).show()
        }
        reviewViewModel.uploaded.observe(viewLifecycleOwner) { count ->
            pigmentViewModel.uploaded(count)
            // Added over android.R.id.content rather than replacing it, so the form stays
            // underneath the complete page.
            parentFragmentManager.beginTransaction().add(android.R.id.content, PigmentReviewUploadCompleteFragment()).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // The send button is the form's (the activity's layout, whole once the form has started);
        // it sends what the sections hold.
        requireActivity().findViewById<View>(R.id.submit_button).setOnClickListener { pigmentViewModel.requestSubmit() }
    }

    /** Shows [choices] (id and name) as [group]'s buttons; a checked one goes to [onChecked]. */
    private fun fill(group: RadioGroup, choices: List<Pair<Int, String>>, onChecked: (Int) -> Unit) {
        // The listener is cleared before rebuilding and set again after, so buttons removed or
        // added here do not reach onChecked; the rebuilt group starts with nothing checked.
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        // Each button's view id is the choice's id, so the checkedId passed on is that id.
        choices.forEach { (id, name) -> group.addView(RadioButton(requireContext()).apply { this.id = id; text = name }) }
        group.setOnCheckedChangeListener { _, checkedId -> onChecked(checkedId) }
    }
}
