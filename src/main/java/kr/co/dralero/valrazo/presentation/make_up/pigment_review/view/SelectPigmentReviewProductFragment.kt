package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentSelectPigmentReviewProductBinding
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentSelectionViewModel
import kr.co.dralero.valrazo.presentation.search.view.CommunityFilter
import res.R

/**
 * The pigment review form's first section: the product. Its button opens the product search for a
 * colour review's product (request code 92, which asks the server whether the product takes one);
 * the picked product, or the one of a review the form goes on with, is shown with its brand.
 */
class SelectPigmentReviewProductFragment : Fragment() {

    private val selectionViewModel: PigmentSelectionViewModel by activityViewModels()
    private val pigmentViewModel: PigmentReviewUploadCompleteViewModel by activityViewModels()

    private val productSearch = registerForActivityResult(CommunityFilter()) { encryptedProductId ->
        encryptedProductId?.let { selectionViewModel.selectProduct(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelectPigmentReviewProductBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = view.findViewById<Button>(R.id.select_pigment_product)
        val productText = view.findViewById<TextView>(R.id.selected_pigment_product)
        button.setOnClickListener { productSearch.launch(REQUEST_PIGMENT_PRODUCT) }
        pigmentViewModel.primaryEnabled.observe(viewLifecycleOwner) { button.isEnabled = it }
        pigmentViewModel.draft().observe(viewLifecycleOwner) { draft ->
            if (selectionViewModel.selectionLiveData.value?.product == null) draft?.let { selectionViewModel.selectProduct(it) }
        }
        selectionViewModel.selectionLiveData.observe(viewLifecycleOwner) { selection ->
            productText.text = selection.product?.let { listOfNotNull(it.brandName, it.productName).joinToString(" ") }
                ?: getString(R.string.pigment_review_product_hint)
        }
    }

    private companion object {
        /** The product search's request code for a colour review's product. */
        const val REQUEST_PIGMENT_PRODUCT = 92
    }
}
