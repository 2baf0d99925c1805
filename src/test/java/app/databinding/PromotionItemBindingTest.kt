/*
 * Checks under Robolectric that the goods row layout binds a Goods. Each test inflates a fresh
 * binding, hands it one Goods through setPromotionDetail and flushes the bindings. It then reads
 * the row's views, including the stamp text of the layout that the row includes.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import goodsmodel.Goods
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.shopping.model.PromotionStamp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionItemBindingTest {

    private fun inflate(): PromotionItemBinding {
        // The inflater gets a Material theme to resolve the layout's styles from. No parent is
        // given, so the row is not attached to any view.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            R.style.Theme_MaterialComponents_Light,
        )
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_goods_horizontal, null, false)
    }

    @Test
    fun setGoodsShowsInTheRowAndItsIncludedStamp() {
        val binding = inflate()

        binding.setPromotionDetail(
            Goods(title = "Moist toner", brandName = "Aqua", promotionStamp = PromotionStamp(label = "NEW")),
        )
        // Data binding applies a set variable only on a later frame unless flushed. Without this
        // call the assertions would read the views before the goods reached them.
        binding.executePendingBindings()

        assertEquals("Moist toner", binding.titleText.text.toString())
        assertEquals("Aqua", binding.brandNameText.text.toString())
        assertEquals("NEW", binding.promotionStamp.stampText.text.toString())
        assertEquals(View.VISIBLE, binding.promotionStamp.stampText.visibility)
    }

    @Test
    fun outOfStockHidesPricesAndShowsTheNotice() {
        val binding = inflate()

        binding.setPromotionDetail(Goods(title = "Cream", price = 12000, isOutOfStock = true))
        binding.executePendingBindings()

        assertEquals(View.GONE, binding.priceText.visibility)
        assertEquals(View.VISIBLE, binding.outOfStockText.visibility)
    }
}
