package kr.co.dralero.valrazo.domain.productdetail.usecase

import android.content.SharedPreferences

/** How many times a user viewed goods, kept in the app's preferences. */
class GoodsViewCounter(private val preferences: SharedPreferences) {
    fun key(userId: String, goodsId: Int) = "goods_view_count_${userId}_$goodsId"

    fun count(userId: String, goodsId: Int) = preferences.getInt(key(userId, goodsId), 0)

    fun set(userId: String, goodsId: Int, count: Int) = preferences.edit().putInt(key(userId, goodsId), count).apply()
}
