package oq

/** The seller's business information that the product detail shows: the license answer's own fields under the name its view model uses. */
typealias BusinessInfo = businessmodel.BusinessInformationResponse.BusinessInformation
