package kr.co.dralero.valrazo.data.ingredient.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class LegacyIngredientDto
