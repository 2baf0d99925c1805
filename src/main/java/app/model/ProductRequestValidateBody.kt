package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the name of a product to be requested.
 */
class ProductRequestValidateBody(@SerializedName("productName") val productName: String)
