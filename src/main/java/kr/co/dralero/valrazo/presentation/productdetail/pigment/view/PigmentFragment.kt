/*
 * Builds its views in onCreateView, hidden until the section has something to show, then wires
 * them to two activity-scoped view models in onViewCreated. Each product detail emission passes
 * the product id to PigmentViewModel.load. The summary, shades, selected shade and similar
 * products LiveData redraw their parts of the view. PigmentViewModel is shared with the child
 * PigmentImageFragment, which shows the filtered photos and calls back into openSlide when one is
 * tapped. The chip buttons feed the selection back through selectShade, so a tap redraws both the
 * chips and the child's photo strip.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentPigmentBinding
import app.navigation.CreateEventIntent
import app.navigation.GoodsIntentFactory
import app.navigation.ReviewIntentFactory2
import app.navigation.ReviewListIntentFactory2
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import review.ImageSource

/**
 * The product detail's colour section: the product's shades as chips (all, or one shade), the
 * colour photos of the selected shade ([PigmentImageFragment]; a photo opens the slide of them),
 * all the colour photos (the gallery), the colour review event and the products of a similar
 * colour. Hidden for a product without colour photos.
 */
class PigmentFragment : Hilt_PigmentFragment() {

    /** Opens the colour review event. */
    lateinit var owner: CreateEventIntent

    /** Opens the product's colour photos (the gallery). */
    lateinit var presenter: ReviewIntentFactory2

    /** Opens the colour photos' slide. */
    lateinit var navigator: ReviewListIntentFactory2

    /** Opens a product of a similar colour. */
    lateinit var queryHolder: GoodsIntentFactory

    /**
     * Logs the colour review event tap before the event screen opens.
     */
    lateinit var messageHandler: BrazeTracker

    /**
     * Scoped to the activity, so this fragment, its child PigmentImageFragment and
     * PigmentDetailFragment all read and change the same photos, shades and selection.
     */
    private val viewModel: PigmentViewModel by activityViewModels()

    /**
     * Supplies the product id for loading and navigation; its current value is read again at each
     * tap.
     */
    private val detailViewModel: ProductDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPigmentBinding.inflate(inflater, container, false)
        val context = requireContext()
        // Stays GONE until the summary observer sees a totalCount above zero.
        binding.root.visibility = View.GONE
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply {
                // Filled and refilled by showShadeChips; the HorizontalScrollView lets a long row
                // of shades scroll sideways.
                addView(LinearLayout(context).apply { id = R.id.pigment_shade_chips })
            })
            // Holds PigmentImageFragment, which onViewCreated adds into this container.
            addView(FrameLayout(context).apply { id = R.id.pigment_image_container })
            addView(Button(context).apply {
                id = R.id.pigment_all_button
                setText(R.string.show_all_pigment_image)
                setOnClickListener { openGallery() }
            })
            addView(Button(context).apply {
                id = R.id.pigment_event_button
                setText(R.string.pigment_gallery_event)
                setOnClickListener {
                    messageHandler.logCustomEvent(context, "pigment_review_event_click")
                    // The event id is read from remote config at the time of the tap, not when the
                    // view is built. owner is called directly as a function with the context and
                    // that id.
                    startActivity(owner(context, RemoteConfigManager.getInt("pigment_review_write_event_id")))
                }
            })
            addView(LinearLayout(context).apply { id = R.id.pigment_similar_list; orientation = LinearLayout.VERTICAL })
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the child fragment manager restores
        // PigmentImageFragment itself, and adding it again would put a second one in the
        // container.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.pigment_image_container, PigmentImageFragment()).commit()
        // Runs on every product detail emission; load returns early when the id has not changed,
        // so repeated emissions do not fetch again.
        detailViewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { viewModel.load(it.product.id) }
        viewModel.summary.observe(viewLifecycleOwner) { view.visibility = if (it.totalCount > 0) View.VISIBLE else View.GONE }
        // The chips depend on both the shade list and the selection, and either may arrive first.
        // Both observers redraw from the current values of both.
        viewModel.shades.observe(viewLifecycleOwner) { showShadeChips() }
        viewModel.selectedShadeId.observe(viewLifecycleOwner) { showShadeChips() }
        viewModel.similarProducts.observe(viewLifecycleOwner) { items ->
            val list = view.findViewById<LinearLayout>(R.id.pigment_similar_list)
            // Cleared on each emission so the new list replaces the old rows instead of adding to
            // them.
            list.removeAllViews()
            // The title appears only when there is at least one item. Items whose product is null
            // are skipped below, so the title can stand over fewer rows than items.
            if (items.isNotEmpty()) list.addView(TextView(requireContext()).apply { setText(R.string.pigment_similar_title) })
            items.forEach { item ->
                val product = item.product ?: return@forEach
                list.addView(TextView(requireContext()).apply {
                    // A null shade name or brand becomes an empty string in the formatted line.
                    text = getString(R.string.pigment_similar_item, item.shade?.name.orEmpty(), product.brand.orEmpty(), product.name)
                    // Opens the tapped product with "similar_color_product" as the source tag
                    // passed to the factory.
                    setOnClickListener { startActivity(queryHolder.create(requireContext(), product.id, null, "similar_color_product", false)) }
                })
            }
        }
    }

    /** A chip for all shades, then one for each of the product's shades; the selected one is marked. */
    private fun showShadeChips() {
        // Returns when the fragment has no view, so a call after the view is gone does nothing.
        val chips = view?.findViewById<LinearLayout>(R.id.pigment_shade_chips) ?: return
        chips.removeAllViews()
        // Null means "all shades", and the first chip's id is null. With selected 7 and shades (7,
        // Rose) and (9, Coral), the chips are All, Rose (selected) and Coral; with selected null,
        // All is the one marked.
        val selected = viewModel.selectedShadeId.value
        (listOf(null to getString(R.string.pigment_shade_all)) + viewModel.shades.value.orEmpty().map { it.id to it.name }).forEach { (id, name) ->
            chips.addView(Button(requireContext()).apply {
                text = name
                isSelected = id == selected
                // selectShade updates selectedShadeId, which redraws these chips through the
                // observer and refilters the photos in PigmentImageFragment.
                setOnClickListener { viewModel.selectShade(id) }
            })
        }
    }

    /** The product as the colour screens name it. */
    private fun reviewProduct(): PigmentReviewProductEntity? =
        detailViewModel.productDetailLiveDataReadOnly.value?.product?.let { PigmentReviewProductEntity(0, it.name, it.brand, null) }

    private fun openGallery() {
        // Returns without opening anything while the product detail has not loaded.
        val product = reviewProduct() ?: return
        // ImageSource.ALL opens the gallery on every skin tone.
        startActivity(presenter.create(requireContext(), detailViewModel.productDetailLiveDataReadOnly.value!!.product.id, ImageSource.ALL, product, false))
    }

    /** Opens the slide of the shown photos at [position] (PigmentImageFragment's photos). */
    fun openSlide(pigments: List<Pigment>, position: Int) {
        // position is the index within the pigments list that the child showed. The list is copied
        // into an ArrayList because the factory takes ArrayList<*>.
        val product = reviewProduct() ?: return
        startActivity(navigator.create(requireContext(), detailViewModel.productDetailLiveDataReadOnly.value!!.product.id, position, false,
            ArrayList(pigments), ImageSource.ALL, true, product, false))
    }
}
