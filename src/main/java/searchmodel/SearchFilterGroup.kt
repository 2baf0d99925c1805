package searchmodel

import com.google.gson.annotations.SerializedName

/**
 * The filters offered for a query, with their values by filter name.
 */
data class SearchFilterGroup(@SerializedName("filters") val filters: Map<String, List<String>>)
