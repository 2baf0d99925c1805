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
        val companyMailsellinglicense: String
    )
}
