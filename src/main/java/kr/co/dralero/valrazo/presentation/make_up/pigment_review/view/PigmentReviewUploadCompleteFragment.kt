/*
 * Shows the screen that follows a pigment review upload. It takes its view model from the host
 * activity, so the upload state shown here is the same instance that the activity and its other
 * fragments share. The layout binds to that state, and the close button leaves for the pigment
 * history screen, ending the upload flow.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PigmentReviewUploadCompleteBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel
import navigation.CreatePigmentHistoryIntent

@AndroidEntryPoint
class PigmentReviewUploadCompleteFragment : Hilt_PigmentReviewUploadCompleteFragment() {

    @Inject
    lateinit var createPigmentHistoryIntent: CreatePigmentHistoryIntent

    private val viewModel: PigmentReviewUploadCompleteViewModel by activityViewModels()

    private lateinit var binding: PigmentReviewUploadCompleteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PigmentReviewUploadCompleteBinding.inflate(inflater, container, false).also {
            // The binding needs a lifecycle owner so that LiveData expressions in the layout
            // update the views.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        observeViewModel()
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            startActivity(createPigmentHistoryIntent.create(requireContext()))
            // Finishing the host activity keeps Back from returning to the upload flow. The safe
            // call skips this step if the fragment is already detached.
            activity?.finish()
        }
    }

    fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // it is registered again against the new binding when the view is recreated.
        viewModel.uploadState.observe(viewLifecycleOwner) { state ->
            binding.state = state
        }
    }
}
