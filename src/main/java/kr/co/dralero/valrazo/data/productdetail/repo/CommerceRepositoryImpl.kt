/*
 * Reads goods products from the commerce service, turning an answer without a body into an empty
 * list and converting the RxJava 2 Single to RxJava 3. It also keeps a commerce-enabled flag in
 * shared preferences.
 */
package kr.co.dralero.valrazo.data.productdetail.repo

import android.content.SharedPreferences
import app.api.CommerceWebService
import entity.GoodsProduct
import io.reactivex.rxjava3.core.Single
import repository.CommerceRepository
import rxutil.toV3

/**
 * Goods products over the commerce API; whether commerce is shown is kept in the preferences.
 */
class CommerceRepositoryImpl(
    private val commerceWebservice: CommerceWebService,
    private val sharedPreferences: SharedPreferences
) : CommerceRepository {

    override fun getGoodsProducts(productId: Int, userId: Int): Single<List<GoodsProduct>> =
        commerceWebservice.getGoodsProducts(productId, userId)
            .map { it.body ?: emptyList() }
            .toV3()

    /**
     * Until setEnabled is first called, the flag reads true.
     */
    override fun isEnabled(): Boolean = sharedPreferences.getBoolean(KEY_COMMERCE_ENABLED, true)

    override fun setEnabled(enabled: Boolean) {
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next isEnabled sees it.
        sharedPreferences.edit().putBoolean(KEY_COMMERCE_ENABLED, enabled).apply()
    }

    companion object {
        private const val KEY_COMMERCE_ENABLED = "commerce_enabled"
    }
}
