/*
 * Shows a product's goods id, encrypted product id and product id in a bottom sheet, and tapping a
 * row copies its value to the clipboard. newInstance stores the three nullable values in the
 * arguments bundle. The getters read them back on every access when onViewCreated fills in the
 * rows.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf

import app.databinding.DialogProductIdBinding

import javax.inject.Inject

import kr.co.dralero.valrazo.common.extension.copyToClipboard

import app.navigation.GoodsIntentFactory

class ProductIdDialogFragment : HiltBottomSheetFragment() {

    lateinit var binding: DialogProductIdBinding
    /**
     * A missing key or a stored null yields null; the cast to Int? relies on newInstance having
     * stored an Int or nothing under this key.
     */
    private val goodsId: Int? get() = arguments?.get("goodsId") as Int?
    private val encryptedProductId: String? get() = arguments?.getString("encryptedProductId")
    private val productId: Int? get() = arguments?.get("productId") as Int?

    @Inject
    lateinit var logger: GoodsIntentFactory

    fun TextView.bindInfoRow(type: String, info: String?) {
        // A goodsId of 1234 shows as "상품번호 : 1234", and a null value shows only the label followed
        // by " : ".
        text = "$type : ${info ?: ""}"
        // Copies the shown value to the clipboard on tap
        setOnClickListener {
            // Rows without a value ignore taps rather than copying anything.
            if (info != null) {
                context.copyToClipboard(info)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProductIdBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        binding.tvGoodsId.bindInfoRow("상품번호", goodsId?.toString())
        binding.tvEncryptedProductId.bindInfoRow("제품번호", encryptedProductId)
        binding.tvProductId.bindInfoRow("제품번호", productId?.toString())
    }

    companion object {
        fun newInstance(
            goodsId: Int?,
            encryptedProductId: String?,
            productId: Int?
        ): ProductIdDialogFragment {
            val dialog = ProductIdDialogFragment()
            // Nulls are stored as they are, so a caller can leave out any id and that row then
            // shows only its label.
            dialog.arguments = bundleOf(
                "goodsId" to goodsId,
                "encryptedProductId" to encryptedProductId,
                "productId" to productId
            )
            return dialog
        }
    }
}
