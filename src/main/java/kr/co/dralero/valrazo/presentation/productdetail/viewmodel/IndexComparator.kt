/*
 * Orders certifications by the position of their key in order; keys missing from the list get
 * Int.MAX_VALUE and sort last, so order [A, B] sorts keys X, B, A as A, B, X.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import qm.ProductCertification

/**
 * 인증 마크 순서 비교
 * 목록에 없는 항목은 맨 뒤로 정렬
 */
class IndexComparator(
    private val order: List<Any?>,
) : Comparator<ProductCertification.Certification> {
    override fun compare(
        first: ProductCertification.Certification,
        second: ProductCertification.Certification,
    ): Int {
        return compareValues(
            indexOf(first),
            indexOf(second),
        )
    }

    private fun indexOf(cert: ProductCertification.Certification): Int {
        return order.indexOf(cert.key).takeIf { it != -1 } ?: Int.MAX_VALUE
    }
}
