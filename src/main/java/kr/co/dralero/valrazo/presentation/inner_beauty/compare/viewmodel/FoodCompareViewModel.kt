/*
 * Loads a list of food products for side-by-side comparison and publishes them as state flows.
 * `setProductIds` must come before `fetchCompareProducts`. The fetch runs blocking loads on the IO
 * dispatcher and builds one `Product` per id. It then merges every food's materials into one line
 * per distinct material id. Each line holds one daily intake per food, in id order. An empty id
 * list emits a Fatal error without loading; a failed load sets `loadFailed` and emits a Network
 * error.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetMaterialsUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.SendOrdersUseCase
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.Brand
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.IngredientLine
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.Product
import model.OrderItem
import productinfo.FoodMaterialInfo
import repository.ProductRepository
import state.ErrorType

/**
 * The food comparison: the compared foods (their key information and the goods that sell them)
 * and their functional materials side by side, one line a material, in the order the foods list
 * them. A load that fails is a [ErrorType.Network] error; a comparison without foods is
 * [ErrorType.Fatal].
 */
class FoodCompareViewModel(
    private val productRepository: ProductRepository,
    private val getMaterialsUseCase: GetMaterialsUseCase,
    private val getProductBasedGoodsListUseCase: SendOrdersUseCase,
) : ViewModel() {

    /** An error of the screen, of its [type]. */
    data class ErrorEvent(val type: ErrorType)

    /**
     * Empty until `setProductIds` is called; only `fetchCompareProducts` reads it.
     */
    private var productIds: List<Int> = emptyList()

    private val mutableProducts = MutableStateFlow<List<Product>>(emptyList())
    val products: StateFlow<List<Product>> = mutableProducts

    private val mutableIngredientLines = MutableStateFlow<List<IngredientLine>>(emptyList())
    val ingredientLines: StateFlow<List<IngredientLine>> = mutableIngredientLines

    private val mutableSelectedTab = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = mutableSelectedTab

    private val mutableLoadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = mutableLoadFailed

    /** The material whose information sheet is open. */
    var selectedIngredient: IngredientLine? = null

    private val mutableErrorEvent = MutableLiveData<ErrorEvent>()
    val errorEvent: LiveData<ErrorEvent> = mutableErrorEvent

    /**
     * Only stores the ids; nothing is loaded until `fetchCompareProducts` runs.
     */
    fun setProductIds(ids: List<Int>) {
        productIds = ids
    }

    /** [fromScreen]: the comparison's own content asked for the tab, not the tab row. */
    fun selectTab(position: Int, fromScreen: Boolean) {
        mutableSelectedTab.value = position
    }

    fun fetchCompareProducts() {
        // Taken as a local copy, so a `setProductIds` call during the launched load does not
        // change the ids this load uses.
        val ids = productIds
        // The Fatal error is emitted synchronously, and the products, lines and `loadFailed` flows
        // keep their values.
        if (ids.isEmpty()) {
            mutableErrorEvent.value = ErrorEvent(ErrorType.Fatal)
            return
        }
        viewModelScope.launch {
            try {
                // The ids are loaded one after another on the IO dispatcher because `loadProduct`
                // blocks. If any id throws, the whole result is dropped and nothing partial is
                // published.
                val loaded = withContext(Dispatchers.IO) { ids.map { it to loadProduct(it) } }
                // Products come out in the same order as the ids.
                mutableProducts.value = loaded.map { it.second.first }
                mutableIngredientLines.value = ingredientLines(loaded.map { it.second.second })
                // Cleared on success, so a retry after a failure resets the flag.
                mutableLoadFailed.value = false
            } catch (e: Exception) {
                // The earlier products and lines stay as they were.
                mutableLoadFailed.value = true
                mutableErrorEvent.value = ErrorEvent(ErrorType.Network)
            }
        }
    }

    /**
     * Makes three blocking requests per id: the product pair, its goods list and its materials.
     * Missing fields become 0, 0.0 or an empty string. `goods` is null when the pair has none, and
     * its prices are 0 when `priceInfo` is missing.
     */
    private fun loadProduct(id: Int): Pair<Product, List<FoodMaterialInfo>> {
        val pair = productRepository.getPairByProductId(id).blockingGet()
        val goods = getProductBasedGoodsListUseCase.sendOrders(id, listOf(OrderItem.GOODS_TYPE, OrderItem.SALE_GOODS_INDEX_DESC))
            .blockingGet()
        val price = pair.goods?.priceInfo
        val product = Product(
            id = pair.product.productId,
            name = pair.product.name,
            brand = Brand(pair.product.brandId ?: 0, pair.product.brand.orEmpty()),
            categoryName = pair.product.categoryName.orEmpty(),
            capacity = pair.product.combination.orEmpty(),
            rating = pair.product.rating ?: 0.0,
            reviewCount = pair.product.reviewCount ?: 0,
            goods = pair.goods?.let { Product.Goods(it.id, price?.price ?: 0, price?.salePrice ?: 0, price?.discountRate ?: 0) },
            hasMultipleGoods = goods.size > 1,
        )
        // The materials are fetched last and are paired with the product for `ingredientLines`.
        return product to getMaterialsUseCase(id).blockingGet()
    }

    /**
     * Lines follow the first appearance of each id. For example, foods A [m1, m2] and B [m2, m3]
     * give m1 [A's intake, null], m2 [A's, B's] and m3 [null, B's]. A food that repeats an id
     * contributes only its first entry.
     */
    private fun ingredientLines(materials: List<List<FoodMaterialInfo>>): List<IngredientLine> =
        materials.flatten().distinctBy { it.id }.map { material ->
            IngredientLine(
                material.id, material.name.orEmpty(), material.functionality.orEmpty(),
                materials.map { food -> food.firstOrNull { it.id == material.id }?.dailyIntake }
            )
        }
}
