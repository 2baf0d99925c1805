package search

import com.google.gson.annotations.SerializedName
import searchmodel.SearchFilterGroup

/**
 * Model of the app's REST API (see app.api.ApiService): the review filters offered for a query.
 */
data class SearchReviewFilters(@SerializedName("filter_group") val filterGroup: SearchFilterGroup)
