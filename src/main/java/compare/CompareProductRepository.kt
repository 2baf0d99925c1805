package compare

import app.api.ApiClient
import app.api.ApiService
import com.google.gson.Gson
import io.reactivex.Single

/** The products put in the compare box for the app's run; the launch and a sign-out empty it. */
class CompareProductRepository @JvmOverloads constructor(private val apiService: ApiService = ApiClient.apiService()) {
    private val productIds = mutableListOf<Int>()

    /** The compare box's products, oldest first. */
    val products = mutableListOf<CompareEntity>()

    fun clear() {
        productIds.clear()
        products.clear()
    }

    /** The given products side by side, in the order asked. */
    fun fetchCompareProducts(products: List<ProductCompareRequest>): Single<List<ProductCompare>> =
        apiService.compareProductsJson(Gson().toJson(products))
}
