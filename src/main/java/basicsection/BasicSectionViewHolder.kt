package basicsection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicSectionBinding
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.domain.shopping.usecase.GoodsAskEntity

/** The goods tab's questions row: how many questions the goods has, and its return guide. */
class BasicSectionViewHolder(private val binding: BasicSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int, goodsAsk: GoodsAskEntity) {
        binding.title.text = binding.root.context.getString(R.string.goods_ask_title, goodsAsk.goodsAskCnt)
        binding.body.text = goodsAsk.goodReturnGuide
        binding.body.visibility = if (goodsAsk.goodReturnGuide.isBlank()) View.GONE else View.VISIBLE
    }
}
