/*
 * Hands the seller's business information request straight to the REST service's license call,
 * adding no mapping, caching or threading of its own.
 */
package kr.co.dralero.valrazo.data.home.repo

import app.api.ApiService
import businessmodel.BusinessInformationResponse
import businessrepository.BusinessInformationRepository
import io.reactivex.Single

/**
 * The seller's business information over the REST API.
 */
class BusinessInformationRepositoryImpl(private val webservice: ApiService) : BusinessInformationRepository {
    override fun getBusinessInformation(): Single<BusinessInformationResponse> = webservice.getLicense()
}
