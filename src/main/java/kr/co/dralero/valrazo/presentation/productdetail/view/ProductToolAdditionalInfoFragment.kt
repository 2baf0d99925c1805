/*
 * Shows a tool product's size, weight and material details, and only when the shared product
 * detail is a tool that is not a sample. The fragment shares ProductDetailViewModel with its host
 * activity and observes its product detail LiveData once the view exists. Each update goes to the
 * data binding, and then each field goes to a helper that inflates, shows or hides the matching
 * ViewStub. A section whose stub was never inflated and whose value is blank stays uninflated, so
 * it takes no layout space.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentProductToolAdditionalInfoBinding as ProductToolAdditionalInfoBinding
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import app.product.ProductType

@AndroidEntryPoint
class ProductToolAdditionalInfoFragment : Hilt_ProductToolAdditionalInfoFragment() {

    private lateinit var binding: ProductToolAdditionalInfoBinding
    /**
     * Scoped to the activity, so this fragment sees the same view model instance as the host
     * activity and its other fragments.
     */
    private val viewModel by activityViewModels<ProductDetailViewModel>()

    private fun showSize(value: String) {
        // Setting a ViewStub visible inflates it, after which viewStub is null and only root can
        // be toggled; the null-safe call below covers both states. Example: a first non-blank size
        // inflates the stub, a later blank size hides root, and a later non-blank size shows root
        // again.
        if (binding.size.isInflated && value.isBlank()) {
            binding.size.root.visibility = View.GONE
        } else if (value.isNotBlank()) {
            val viewStubProxy = binding.size.viewStub
            viewStubProxy?.visibility = View.VISIBLE
            if (binding.size.isInflated) binding.size.root.visibility = View.VISIBLE
        }
    }

    private fun showWeight(value: String) {
        if (binding.weight.isInflated && value.isBlank()) {
            binding.weight.root.visibility = View.GONE
        } else if (value.isNotBlank()) {
            val viewStubProxy = binding.weight.viewStub
            viewStubProxy?.visibility = View.VISIBLE
            if (binding.weight.isInflated) binding.weight.root.visibility = View.VISIBLE
        }
    }

    private fun showMaterials(value: String) {
        if (binding.material.isInflated && value.isBlank()) {
            binding.material.root.visibility = View.GONE
        } else if (value.isNotBlank()) {
            val viewStubProxy = binding.material.viewStub
            viewStubProxy?.visibility = View.VISIBLE
            if (binding.material.isInflated) binding.material.root.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductToolAdditionalInfoBinding.inflate(inflater).apply {
            // Lets bound LiveData expressions follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { productDetail ->
            val isTool = productDetail.product.type == ProductType.TOOL
            val isSampleGoods = productDetail.goods?.isSample ?: false

            // A null goods counts as not a sample, so a plain tool product shows this section.
            binding.root.visibility = if (isTool && !isSampleGoods) View.VISIBLE else View.GONE
            binding.productDetail = productDetail

            showSize(productDetail.product.size)
            // The weight section is filled from precautionsToolUse for tool products; any other
            // type passes an empty string, which hides an inflated weight stub or leaves it
            // uninflated.
            showWeight(
                productDetail.product.type
                    .takeIf { it == ProductType.TOOL }
                    ?.let { productDetail.product.precautionsToolUse }.orEmpty()
            )
            showMaterials(productDetail.product.material)
        }
    }
}
