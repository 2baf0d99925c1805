/*
 * Maps a product response to a NoticeEntity using the companion's from() extension.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import entity.ProductResponse

object GoodsMapper {

    fun convert(response: ProductResponse): NoticeEntity = with(NoticeEntity) {
        response.from()
    }
}
