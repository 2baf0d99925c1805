package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentProductActionBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker

/**
 * The product detail's strip above its compare and wish buttons ([ProductActionRoute]): a divider,
 * or for a food the banner of the food comparison.
 */
class ProductActionFragment : BaseFragment() {

    lateinit var brazeTracker: BrazeTracker

    private val viewModel: ProductDetailViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No Hilt base names this fragment: it is injected through its component's injector.
        if (!::brazeTracker.isInitialized) (FragmentComponentManager(this).generatedComponent() as ProductActionFragmentInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProductActionBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(ComposeView(requireContext()).apply { setContent { ProductActionRoute(viewModel) } })
        return binding.root
    }
}
