package jq

/** The product of goods that are put into the cart: its brand, category and best-seller category. */
data class Product(
    val brand: Brand,
    val categoryCode: String,
    val bestSellerCategory: Category?
) {
    data class Brand(val id: Int, val name: String)

    data class Category(val id: Int, val name: String)
}
