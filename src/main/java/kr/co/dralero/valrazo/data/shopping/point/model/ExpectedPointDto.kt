package kr.co.dralero.valrazo.data.shopping.point.model

import com.google.gson.annotations.SerializedName

/**
 * Expected points of one product or option; expectedPoint names the entry it is expected for.
 */
data class ExpectedPointDto(
    @SerializedName("id") val id: Int,
    @SerializedName("point") val point: Int,
    @SerializedName("expectedPoint") val expectedPoint: Int? = null
)
