package ranking

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class RankingDetails {
    /** One ranked entry. */
    class Item
}
