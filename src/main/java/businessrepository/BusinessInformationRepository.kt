/*
 * Supplies the seller's business information as an Rx Single.
 */
package businessrepository

import businessmodel.BusinessInformationResponse
import io.reactivex.Single

/**
 * The seller's business information.
 */
interface BusinessInformationRepository {
    /**
     * Emits one answer or an error.
     */
    fun getBusinessInformation(): Single<BusinessInformationResponse>
}
