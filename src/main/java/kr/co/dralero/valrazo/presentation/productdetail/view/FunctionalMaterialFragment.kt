/*
 * The fragment is injected by hand in onAttach, then builds a hidden title, list and button in
 * onCreateView. The activity-scoped MaterialsViewModel drives them in onViewCreated: materials
 * fill the adapter and show or hide the section, and the count and hasMoreThanFour set the
 * button's text and visibility. Tapping the button uses the product id from ProductDetailViewModel
 * to open the full list.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentFunctionalMaterialBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.MaterialsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import navigation.MaterialIntentFactory

/**
 * The product detail's functional materials of a food: the first four (each one's name, daily
 * amount and what it does, [MaterialIngredientAdapter]) and, when it has more, a button that opens
 * the list of them all. Hidden for a product without functional materials.
 */
class FunctionalMaterialFragment : BaseFragment() {

    /**
     * Set by the injection in onAttach; it must be set before the "all" button is tapped.
     */
    lateinit var factory: MaterialIntentFactory

    private val viewModel: MaterialsViewModel by activityViewModels()

    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()

    /**
     * Created once per fragment and attached again each time the view is rebuilt, so a new view
     * shows the last submitted list.
     */
    private val adapter = MaterialIngredientAdapter()

    /**
     * The isInitialized check makes the injection run only once, even if the fragment attaches
     * again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No Hilt base names this fragment: it is injected through its component's injector.
        if (!::factory.isInitialized) (FragmentComponentManager(this).generatedComponent() as FunctionalMaterialFragmentInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFunctionalMaterialBinding.inflate(inflater, container, false)
        // Stays GONE until the materials observer receives a non-empty list.
        binding.root.visibility = View.GONE
        (binding.root as ViewGroup).addView(LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.functional_materials_title) })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@FunctionalMaterialFragment.adapter
            })
            // Stays GONE until hasMoreThanFour emits true.
            addView(Button(context).apply { id = R.id.functional_material_all; visibility = View.GONE })
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val allButton = view.findViewById<Button>(R.id.functional_material_all)
        viewModel.materials.observe(viewLifecycleOwner) { materials ->
            adapter.submitList(materials)
            // An empty list hides the whole section again.
            view.visibility = if (materials.isEmpty()) View.GONE else View.VISIBLE
        }
        // The total count of materials is formatted into the button's text.
        viewModel.materialCount.observe(viewLifecycleOwner) { allButton.text = getString(R.string.pd_functional_materials_all, it) }
        viewModel.hasMoreThanFour.observe(viewLifecycleOwner) { allButton.visibility = if (it) View.VISIBLE else View.GONE }
        allButton.setOnClickListener {
            // Does nothing while the product detail has not loaded.
            productDetailViewModel.productDetailLiveDataReadOnly.value?.let { startActivity(factory.create(requireContext(), it.product.id)) }
        }
    }
}
