package cj

import com.google.gson.annotations.SerializedName

/**
 * One cart entry made by an add-to-cart request.
 */
data class CartAddResult(@SerializedName("cart_id") val cartId: Int)
