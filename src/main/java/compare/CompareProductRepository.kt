package compare

/** The products put in the compare box for the app's run; the launch and a sign-out empty it. */
class CompareProductRepository {
    private val productIds = mutableListOf<Int>()

    /** The compare box's products, oldest first. */
    val products = mutableListOf<CompareEntity>()

    fun clear() {
        productIds.clear()
        products.clear()
    }
}
