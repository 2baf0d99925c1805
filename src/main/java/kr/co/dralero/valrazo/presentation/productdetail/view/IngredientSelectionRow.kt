package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.GoodsListSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet of a goods list under its [title], the base of the product detail's goods
 * sheets: the subclass fills [binding]'s list.
 */
abstract class IngredientSelectionRow : BottomSheetDialogFragment() {

    open val title: String = ""

    lateinit var binding: GoodsListSheetBinding

    /** The sheet's title above its list. */
    open fun headerTitle(): String = title

    fun requireBinding(): GoodsListSheetBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoodsListSheetBinding.inflate(inflater, container, false)
        binding.tvTitle.text = headerTitle()
        return binding.root
    }
}
