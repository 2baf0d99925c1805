package businessmodel

import com.google.gson.annotations.SerializedName

/**
 * The seller's business information (the licence page of the REST API).
 */
data class BusinessInformationResponse(
    @SerializedName("businessInformation") val businessInformation: BusinessInformation
) {
    data class BusinessInformation(
        val businessName: String,
        val companyCeo: String,
        val companyAddress: String,
        val companyServicecenter: String,
        val companyServicecenterTime: String,
        val companyBusinesslicense: String,
        val companyEmail: String,
        val companyShopemail: String?,
        val companyMailsellinglicense: String,
        /** The page where companies ask for a partnership. */
        val allianceLink: String? = null
    ) {
        companion object {
            /** The information that the shopping use case reads ([oq.BusinessInfo.from]). */
            fun from(entity: kr.co.dralero.valrazo.domain.shopping.usecase.BusinessInformationEntity) = with(entity) {
                BusinessInformation(businessName, companyCeo, companyAddress, companyServicecenter, companyServicecenterTime,
                    companyBusinesslicense, companyEmail, companyShopemail, companyMailsellinglicense)
            }

            /** Information with every field empty, given when it could not be loaded. */
            fun empty() = BusinessInformation("", "", "", "", "", "", "", null, "")
        }
    }

    /** The partnership page's link; empty when none is given. */
    fun allianceLink(): String = businessInformation.allianceLink.orEmpty()
}
