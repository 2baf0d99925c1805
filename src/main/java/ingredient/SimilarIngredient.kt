package ingredient

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class SimilarIngredient
