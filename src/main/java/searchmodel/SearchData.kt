package searchmodel

import com.google.gson.annotations.SerializedName

/**
 * The summary of a product search.
 */
data class SearchData(@SerializedName("total_count") val totalCount: Int)
