package product

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class ProductTopic(@SerializedName("name") val name: String = "")
