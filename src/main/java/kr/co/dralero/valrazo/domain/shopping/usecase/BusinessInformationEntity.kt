/*
 * Flattens the seller details nested in a BusinessInformationResponse into nine string fields;
 * callers reach the from() extension by bringing the companion object into scope, as
 * BusinessInformationMapper does.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import businessmodel.BusinessInformationResponse

data class BusinessInformationEntity(
    val businessName: String,
    val companyCeo: String,
    val companyAddress: String,
    val companyServicecenter: String,
    val companyServicecenterTime: String,
    val companyBusinesslicense: String,
    val companyEmail: String,
    val companyShopemail: String,
    val companyMailsellinglicense: String
) {
    companion object {
        /**
         * Copies the fields in declaration order; a null shop email becomes an empty string, so
         * that field is never null here.
         */
        fun BusinessInformationResponse.from(): BusinessInformationEntity = BusinessInformationEntity(
            businessInformation.businessName,
            businessInformation.companyCeo,
            businessInformation.companyAddress,
            businessInformation.companyServicecenter,
            businessInformation.companyServicecenterTime,
            businessInformation.companyBusinesslicense,
            businessInformation.companyEmail,
            businessInformation.companyShopemail ?: "",
            businessInformation.companyMailsellinglicense
        )
    }
}
