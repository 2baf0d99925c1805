/*
 * A fragment that only inflates the empty-tab layout and ties its binding to the view lifecycle,
 * setting no variables or observers.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.databinding.ProductEmptyTabBinding

class ProductEmptyTabFragment : BaseFragment() {

    private lateinit var binding: ProductEmptyTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductEmptyTabBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists, so any LiveData expressions in the layout follow the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
