package kr.co.dralero.valrazo.presentation.sample.model

import com.google.gson.annotations.SerializedName

/** A group of sample goods (one category's): its title, description and goods. */
data class SampleGroup(
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("goodsList") val goodsList: List<SampleGoods> = emptyList(),
)
