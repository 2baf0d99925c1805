package response

import com.google.gson.annotations.SerializedName

/**
 * Offset paging of a commerce list: [total] items in all, [count] in this answer.
 */
data class Pagination(@SerializedName("total") val total: Int, @SerializedName("count") val count: Int)
