package commerce

import com.google.gson.annotations.SerializedName

/**
 * The body of an add-to-cart request.
 */
data class CartItemsRequest(@SerializedName("items") val items: List<AuthenticationResultCallback>)
