package product

/** The body of ApiService.updateProductCorrections. */
typealias ProductCorrectionsRequest = correction.ProductCorrectionBody
