package home

/** The answer of ApiService.getLicense. */
typealias BusinessInformationResponse = businessmodel.BusinessInformationResponse
