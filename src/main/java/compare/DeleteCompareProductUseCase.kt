package compare

/** Takes a product out of the compare box. */
class DeleteCompareProductUseCase(private val repository: CompareProductRepository) {
    fun delete(entity: CompareEntity) {
        repository.products.removeAll { it.productId == entity.productId }
    }
}
