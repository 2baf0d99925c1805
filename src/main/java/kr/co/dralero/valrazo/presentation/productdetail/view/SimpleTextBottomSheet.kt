/*
 * Shows a bottom sheet with a title and a message. newInstance stores both strings in the
 * arguments Bundle under the keys "title" and "message". onCreate reads them back into fields, and
 * onViewCreated copies them into the binding's variables of the same names.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.SimpleTextBottomSheetBinding

class SimpleTextBottomSheet : Hilt_TrySampleGoodsBottomSheetFragment() {

    private lateinit var binding: SimpleTextBottomSheetBinding
    private var title: String? = null
    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that
        // SimpleTextBottomSheetDialogTheme applies to it.
        setStyle(
            STYLE_NORMAL,
            kr.co.dralero.valrazo.R.style.SimpleTextBottomSheetDialogTheme
        )

        // requireArguments throws if there are no arguments, so create instances through
        // newInstance; a missing key only gives null.
        requireArguments().run {
            title = getString("title")
            message = getString("message")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SimpleTextBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The this@ qualifiers separate the fragment's fields from the binding variables that
            // share their names.
            this.title = this@SimpleTextBottomSheet.title
            this.message = this@SimpleTextBottomSheet.message

        }
    }

    companion object {

        fun newInstance(
            title: String,
            message: String
        ): SimpleTextBottomSheet {
            val simpleTextBottomSheet = SimpleTextBottomSheet()
            // Storing the strings in arguments lets them be restored when the fragment is
            // recreated.
            simpleTextBottomSheet.arguments = bundleOf(
                "title" to title,
                "message" to message
            )
            return simpleTextBottomSheet
        }
    }
}
