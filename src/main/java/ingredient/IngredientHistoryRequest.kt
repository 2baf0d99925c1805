package ingredient

/**
 * Model of the app's REST API (see app.api.ApiService): the ingredient to add to the user's
 * ingredient history.
 */
class IngredientHistoryRequest(val ingredientId: Int)
