/*
 * Holds an optional short notice and image URL; empty() sets both to null.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import entity.ProductResponse

data class NoticeEntity(
    val shortNotice: String?,
    val noticeImgUrl: String?
) {
    companion object {
        /**
         * An empty short notice becomes null; the image is the first goods URL, or null when there
         * are none.
         */
        fun ProductResponse.from(): NoticeEntity = NoticeEntity(
            if (!goods?.shortNotice.isNullOrEmpty()) goods?.shortNotice else null,
            goods?.imgUrls?.firstOrNull()
        )

        fun empty(): NoticeEntity {
            return NoticeEntity(
                shortNotice = null,
                noticeImgUrl = null
            )
        }
    }
}
