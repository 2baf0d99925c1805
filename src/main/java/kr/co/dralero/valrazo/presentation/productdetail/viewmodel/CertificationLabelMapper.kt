/*
 * Exposes a certification's label as a CharSequence; invoke forwards to toLabel, so the object can
 * be passed wherever a mapping function is expected.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import qm.ProductCertification

/**
 * 인증 마크 라벨 추출
 */
object CertificationLabelMapper : (ProductCertification.Certification) -> CharSequence {
    override fun invoke(certification: ProductCertification.Certification): CharSequence {
        return toLabel(certification)
    }

    fun toLabel(certification: ProductCertification.Certification): CharSequence {
        return certification.label
    }
}
