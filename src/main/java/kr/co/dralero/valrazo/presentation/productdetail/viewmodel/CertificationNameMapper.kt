/*
 * Maps a certification to its label; invoke forwards to toLabel, so the object can serve directly
 * as a function value, for example inside map.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import qm.ProductCertification

/**
 * 인증 마크 이름 추출
 */
object CertificationNameMapper : (ProductCertification.Certification) -> CharSequence {
    override fun invoke(certification: ProductCertification.Certification): CharSequence {
        return toLabel(certification)
    }

    fun toLabel(certification: ProductCertification.Certification): CharSequence {
        return certification.label
    }
}
