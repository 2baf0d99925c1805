package app.model

/**
 * Model of the app's REST API (see app.api.ApiService): the products that the member picked as
 * their own items, which replace the ones kept before.
 */
class PickProductRequest(val productIds: List<Int>)
