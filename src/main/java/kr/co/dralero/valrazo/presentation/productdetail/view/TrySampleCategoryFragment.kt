package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentTrySampleCategoryBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import navigation.SampleCategoryIntentFactory

/**
 * The product detail's try-sample section for goods whose category has sample goods
 * (sampleInfo.categoryId): the category's name and count of sample goods; a tap opens the sample
 * goods request screen on that category. Hidden otherwise.
 */
class TrySampleCategoryFragment : BaseFragment() {

    lateinit var factory: SampleCategoryIntentFactory

    private val viewModel: ProductDetailViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No Hilt base names this fragment: it is injected through its component's injector.
        if (!::factory.isInitialized) (FragmentComponentManager(this).generatedComponent() as TrySampleCategoryFragmentInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTrySampleCategoryBinding.inflate(inflater, container, false)
        binding.root.visibility = View.GONE
        (binding.root as ViewGroup).addView(ComposeView(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sampleInfo.observe(viewLifecycleOwner) { sampleInfo ->
            val categoryId = sampleInfo.categoryId
            view.visibility = if (categoryId == null) View.GONE else View.VISIBLE
            if (categoryId != null) ((view as ViewGroup).getChildAt(0) as ComposeView).setContent {
                OutlinedButton(onClick = { startActivity(factory.create(requireContext(), categoryId)) }) {
                    Text(stringResource(R.string.try_sample_category, sampleInfo.categoryName.orEmpty(), sampleInfo.categoryCount ?: 0))
                }
            }
        }
    }
}
