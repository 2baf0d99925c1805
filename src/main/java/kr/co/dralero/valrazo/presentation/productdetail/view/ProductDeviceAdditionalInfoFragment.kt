/*
 * Shows the extra device fields (model name, size, weight and tech) for the product detail held by
 * the activity-scoped ProductDetailViewModel. On each emission of the detail LiveData, the whole
 * section is made visible only for device products whose goods info isn't hidden. The detail is
 * then handed to the binding, and each field's update method shows, hides or inflates its
 * ViewStub. Stubs are inflated lazily, only once a field has a non-blank value, so blank fields
 * never create views.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentProductDeviceAdditionalInfoBinding as ProductDeviceAdditionalInfoBinding
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import app.product.ProductType

@AndroidEntryPoint
class ProductDeviceAdditionalInfoFragment : Hilt_ProductDeviceAdditionalInfoFragment() {

    /**
     * Shared with the host activity, so this fragment sees the same detail as the activity and its
     * other fragments.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()

    private lateinit var binding: ProductDeviceAdditionalInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductDeviceAdditionalInfoBinding.inflate(inflater)
        // Lets bound expressions observe LiveData tied to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { detail ->
            val isVisible = detail.product.type == ProductType.DEVICE && detail.goods?.isInfoHidden != true
            binding.root.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val isDevice = detail.product.type == ProductType.DEVICE
            binding.productDetail = detail
            updateModelName(detail.product.modelName)
            updateSize(detail.product.size)
            // Non-device products pass an empty string, which keeps the weight stub hidden or
            // hides it.
            updateWeight(detail.product.weight.takeIf { isDevice } ?: "")
            updateTech(detail.product.tech)
        }
    }

    // Hides an inflated stub for a blank value, inflates the stub for a non-blank one.
    private fun updateModelName(modelName: String) {
        if (binding.modelNameStub.isInflated) {
            if (modelName.isBlank()) {
                binding.modelNameStub.root.visibility = View.GONE
                return
            }
            binding.modelNameStub.root.visibility = View.VISIBLE
        }
        if (!modelName.isBlank()) {
            // Setting a ViewStub visible inflates it; after inflation viewStub becomes null, so
            // the safe call does nothing on later passes.
            val stub = binding.modelNameStub.viewStub
            stub?.visibility = View.VISIBLE
        }
    }

    /**
     * Same show, hide or inflate rule as updateModelName, applied to the size stub.
     */
    private fun updateSize(size: String) {
        if (binding.sizeStub.isInflated) {
            if (size.isBlank()) {
                binding.sizeStub.root.visibility = View.GONE
                return
            }
            binding.sizeStub.root.visibility = View.VISIBLE
        }
        if (!size.isBlank()) {
            val stub = binding.sizeStub.viewStub
            stub?.visibility = View.VISIBLE
        }
    }

    private fun updateTech(tech: String) {
        if (binding.techStub.isInflated) {
            if (tech.isBlank()) {
                binding.techStub.root.visibility = View.GONE
                return
            }
            binding.techStub.root.visibility = View.VISIBLE
        }
        if (!tech.isBlank()) {
            val stub = binding.techStub.viewStub
            stub?.visibility = View.VISIBLE
        }
    }

    /**
     * Same rule for weight; here a blank value also covers every non-device product.
     */
    private fun updateWeight(weight: String) {
        if (binding.weightStub.isInflated) {
            if (weight.isBlank()) {
                binding.weightStub.root.visibility = View.GONE
                return
            }
            binding.weightStub.root.visibility = View.VISIBLE
        }
        if (!weight.isBlank()) {
            val stub = binding.weightStub.viewStub
            stub?.visibility = View.VISIBLE
        }
    }

}
