package qm

/**
 * A product's certification marks, as the product detail's certification mappers read them: each
 * mark's [Certification.key] (the order they are shown in goes by it) and [Certification.label].
 */
class ProductCertification {
    data class Certification(val key: String, val label: String)
}
