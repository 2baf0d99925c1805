package cj

import com.google.gson.annotations.SerializedName

/**
 * The body of a wish request: the goods wished for.
 */
data class PolicyState(@SerializedName("goods_id") val goodsId: Int)
