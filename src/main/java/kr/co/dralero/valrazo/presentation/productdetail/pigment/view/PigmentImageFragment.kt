/*
 * Sits inside PigmentFragment and shares the activity's PigmentViewModel with it. Each emission of
 * pigments, already filtered by the selected shade, rebuilds a horizontal strip of thumbnails with
 * labels. A tap hands that same list and the tapped index back to the parent's openSlide.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentPigmentImageReviewBinding
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/**
 * The colour photos of the shade selected in [PigmentFragment] (its child): each photo with its
 * shade and skin tone; a tap opens the slide of the shown photos at it. None: a line that says so.
 */
class PigmentImageFragment : Hilt_PigmentImageFragment() {

    /**
     * This is the same instance the parent uses, so selectShade in PigmentFragment changes what
     * this observer receives.
     */
    private val viewModel: PigmentViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPigmentImageReviewBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(HorizontalScrollView(requireContext()).apply {
            addView(LinearLayout(requireContext()).apply { id = R.id.pigment_image_list })
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pigments.observe(viewLifecycleOwner) { pigments ->
            val list = view.findViewById<LinearLayout>(R.id.pigment_image_list)
            // Cleared on each emission so a new shade's photos replace the previous ones.
            list.removeAllViews()
            // With an empty list only this message is added; the loop below adds nothing.
            if (pigments.isEmpty()) list.addView(TextView(requireContext()).apply { setText(R.string.pigment_shade_empty) })
            pigments.forEachIndexed { position, pigment ->
                list.addView(LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    // Joins the non-null names, so shadeName "Rose" and skinToneName null give
                    // "Rose", and both null give an empty description. The visible label below
                    // uses the same text.
                    contentDescription = listOfNotNull(pigment.shadeName, pigment.skinToneName).joinToString(", ")
                    addView(ImageView(requireContext()).apply { ImageLoader.load(this, pigment.imageUrl) },
                        LinearLayout.LayoutParams(THUMBNAIL_SIZE, THUMBNAIL_SIZE))
                    addView(TextView(requireContext()).apply { text = listOfNotNull(pigment.shadeName, pigment.skinToneName).joinToString(", ") })
                    // Passes the list captured by this emission, so position matches the photo
                    // tapped. If the parent is not a PigmentFragment, the tap does nothing.
                    setOnClickListener { (parentFragment as? PigmentFragment)?.openSlide(pigments, position) }
                })
            }
        }
    }

    companion object {
        /**
         * Width and height for the thumbnails in LayoutParams, which are in pixels.
         */
        private const val THUMBNAIL_SIZE = 240
    }
}
