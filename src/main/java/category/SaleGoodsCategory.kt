package category

import lj.Category

/**
 * Model of the app's REST API (see app.api.ApiService): the shop's sale-goods categories.
 */
class SaleGoodsCategory(val categories: List<Category> = emptyList())
