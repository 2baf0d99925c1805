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
    )

    /** The partnership page's link; empty when none is given. */
    fun allianceLink(): String = businessInformation.allianceLink.orEmpty()
}
