package search

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class SearchResponse
