/*
 * Shows the ingredient section of a product detail screen and lets the user open an ingredient
 * help sheet and a sub-product picker. The selected product comes from an activity-shared view
 * model and is handled only while the fragment is resumed. Cosmetics load or refresh their
 * ingredients in the fragment's own view model, and other product types clear the list and hide
 * the section. Each ingredient state emission rebinds the description container together with
 * name, brand and combination read from the shared product detail view model.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import model.ProductItem
import app.product.ProductType
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.SimpleTextBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductIngredientViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductVariantViewModel
import app.databinding.FragmentIngredientBinding

class IngredientFragment : Hilt_IngredientFragment() {

    private lateinit var binding: FragmentIngredientBinding

    /**
     * Scoped to the activity, so it holds the same product detail the host screen loaded.
     */
    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()

    val ingredientViewModel: ProductIngredientViewModel by viewModels()

    private val ingredientSharedViewModel: ProductVariantViewModel by activityViewModels()

    /**
     * Lazy, so the title and message are read once, on first use, and the same sheet instance is
     * reused afterwards.
     */
    val ingredientInfoSheet by lazy {
        ingredientViewModel.getIngredientInfo().run {
            SimpleTextBottomSheet.newInstance(title, message)
        }
    }

    val subProductSheet: SubProductBottomSheet by lazy {
        SubProductBottomSheet.newInstance()
    }

    /**
     * Held in a field so that onPause can remove exactly the instance that onResume registered.
     */
    private val productSelectionObserver = Observer<ProductItem> { onProductSelected(it) }

    private fun onProductSelected(product: ProductItem) {
        // Pending requests are reset before any branch, so a late result from the previous product
        // cannot overwrite the new one.
        ingredientViewModel.resetRequests()

        if (product.type == ProductType.COSMETIC) {
            // Selecting the product that is already shown reloads it, keeping its sub-product.
            if (ingredientViewModel.state.value?.productId == product.id) {
                ingredientViewModel.refreshSelection()
            } else {
                ingredientViewModel.loadProduct(product.id)
            }
        } else {
            ingredientViewModel.clearIngredients()
        }
        // Non-cosmetic products hide the whole section with GONE, so it takes no layout space.
        binding.root.visibility = if (product.type == ProductType.COSMETIC) View.VISIBLE else View.GONE
    }

    fun bindDescriptionListeners() {
        binding.ingredientDescriptionContainer.apply {
            setOnIngredientInfoButtonClickListener {
                context.logEvent(
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "ingredient_help_btn"),
                )
                showIngredientInfoSheet()
            }

            setSubProductNameClickListener {
                context.logEvent(
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "sub_product_btn"),
                )
                showSubProductSheet()
            }
        }
    }

    fun setupSubProductSelection() {
        // Picking an option changes the sub-product id in the view model, and the next state
        // emission rebinds the container. The callback's second argument is ignored.
        subProductSheet.setOnSubProductSelected { subProduct, _ ->
            ingredientViewModel.selectSubProduct(subProduct.id)
            requireContext().logEvent(
                LogEvent.LogEventName.UI_CLICK,
                bundleOf("ui_name" to "sub_product_option", "item_id" to subProduct.id)
            )
        }
    }

    fun showIngredientInfoSheet() {
        // The isAdded guard keeps a quick double tap from adding the same dialog instance twice.
        if (!ingredientInfoSheet.isAdded) {
            ingredientInfoSheet.show(childFragmentManager, null)
        }
    }

    fun showSubProductSheet() {
        if (!subProductSheet.isAdded) {
            subProductSheet.show(childFragmentManager, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIngredientBinding.inflate(inflater, container, false).apply {
            // Gives the data-bound layout the view lifecycle, so its LiveData bindings stop when
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        ingredientSharedViewModel.selectedProduct.removeObserver(productSelectionObserver)
    }

    override fun onResume() {
        super.onResume()
        // A newly registered LiveData observer receives the current value, so every resume runs
        // onProductSelected again. For an already shown cosmetic, that calls refreshSelection.
        ingredientSharedViewModel.selectedProduct.observe(viewLifecycleOwner, productSelectionObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ingredientViewModel.state.observe(viewLifecycleOwner) { state ->
            binding.ingredientDescriptionContainer.setIngredients(state.summaries)
            // Product fields are read from the current value at the moment of emission. They stay
            // null if the detail has not loaded yet, and they are not rebound when only the detail
            // changes.
            binding.ingredientDescriptionContainer.bindProduct(state.productId, productDetailViewModel.productDetailLiveDataReadOnly.value?.product?.name, productDetailViewModel.productDetailLiveDataReadOnly.value?.product?.brand, productDetailViewModel.productDetailLiveDataReadOnly.value?.product?.combination, state.subProductId)
        }

        ImpressionTracker.track(binding.adTrackingTestView) {
            requireContext().logEvent(
                LogEvent.LogEventName.UI_IMPRESSION,
                bundleOf("ui_name" to "ingredient_bottom_margin"),
            )
        }

        bindDescriptionListeners()
        // Touching subProductSheet here creates the lazy sheet, so its selection callback exists
        // before the sheet is first shown.
        setupSubProductSelection()
    }
}
