package kr.co.dralero.valrazo.data.user

import app.api.ApiService

/**
 * Hands the REST API service to the user point lookups.
 */
class GetProductViewCountUseCase(private val webservice: ApiService) {
    fun getWebservice(): ApiService = webservice
}
