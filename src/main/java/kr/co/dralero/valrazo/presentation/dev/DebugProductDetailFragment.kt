/*
 * Provides a debug screen with three buttons that each read a text field and open a product detail
 * activity through the injected GoodsIntentFactory. The goods-id button reads goodsIdInput. The
 * other two buttons share idInput: one passes it as a string to createByName, the other parses it
 * as an Int for create. When a field cannot be used, the tap is silently ignored.
 */
package kr.co.dralero.valrazo.presentation.dev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentDebugProductDetailBinding
import javax.inject.Inject
import app.navigation.GoodsIntentFactory

@AndroidEntryPoint
class DebugProductDetailFragment : Fragment() {

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    private lateinit var binding: FragmentDebugProductDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDebugProductDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goodsIdButton.setOnClickListener { openProductDetailByGoodsId(it) }
        binding.encryptedIdButton.setOnClickListener { openProductDetailByEncryptedId(it) }
        binding.productIdButton.setOnClickListener { openProductDetailByProductId(it) }
    }

    private fun openProductDetailByGoodsId(view: View) {
        // toIntOrNull returns null for text such as "abc" or "99999999999", which is out of Int
        // range, so the let block is skipped and nothing is launched.
        binding.goodsIdInput.text.toString().toIntOrNull()?.let {
            startActivity(
                createProductDetailIntent.createWithOptions(
                    requireContext(),
                    it, null, null, false
                )
            )
        }
    }

    private fun openProductDetailByEncryptedId(view: View) {
        // takeIf drops blank or whitespace-only text, so nothing is launched for it; any other
        // text is passed through untrimmed.
        binding.idInput.text.toString().takeIf { it.isNotBlank() }?.let {
            startActivity(createProductDetailIntent.createByName(requireContext(), it, null, null, false))
        }
    }

    private fun openProductDetailByProductId(view: View) {
        // This reads the same idInput as the encrypted-id button, so one typed value feeds both,
        // but this path only proceeds when that value parses as an Int.
        binding.idInput.text.toString().toIntOrNull()?.let {
            startActivity(createProductDetailIntent.create(requireContext(), it, null, null, false))
        }
    }
}
