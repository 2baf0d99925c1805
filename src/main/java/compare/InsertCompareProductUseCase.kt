package compare

import app.product.ProductType
import compareresult.InsertCompareResult

/**
 * Puts a product in the compare box, which holds up to [MAX_COUNT] products of one kind (cosmetics
 * or foods): devices and tools are not compared, a product is there once, and a product of the
 * other kind replaces the box's products only when forced.
 */
class InsertCompareProductUseCase(private val repository: CompareProductRepository) {
    operator fun invoke(entity: CompareEntity, force: Boolean): InsertCompareResult {
        val products = repository.products
        if (entity.productType == ProductType.DEVICE.value || entity.productType == ProductType.TOOL.value) {
            return InsertCompareResult.NotSupported(entity.productType)
        }
        if (products.any { it.productId == entity.productId }) return InsertCompareResult.AlreadyAdded
        val isFood = entity.productType == ProductType.FOOD.value
        if (products.any { (it.productType == ProductType.FOOD.value) != isFood }) {
            if (!force) return if (isFood) InsertCompareResult.TypeDivergedFood else InsertCompareResult.TypeDivergedCosmetic
            products.clear()
        }
        if (products.size >= MAX_COUNT) return InsertCompareResult.Full
        products.add(entity)
        return InsertCompareResult.Success
    }

    companion object {
        const val MAX_COUNT = 3
    }
}
