package compare

/** The products in the compare box, oldest first. */
class GetProductCompareUseCase(private val repository: CompareProductRepository) {
    operator fun invoke(): List<CompareEntity> = repository.products.toList()
}
