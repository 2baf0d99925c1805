package repository

import io.reactivex.Single
import productinfo.FoodMaterialInfo

/**
 * The functional materials of a food product.
 */
interface MaterialRepository {
    fun getMaterials(productId: Int): Single<List<FoodMaterialInfo>>
}
