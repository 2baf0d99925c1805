package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): whether a product may be requested (none
 * of that name is registered).
 */
class ProductRequestValidateResult(@SerializedName("isValid") val isValid: Boolean)
