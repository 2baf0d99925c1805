package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import hn.GoodsItem
import `in`.ExpectedPointsMap

/**
 * 요청한 아이템(entities)과 적립금 계산 결과를 짝지어 반환합니다.
 * 아이템별 적립금은 이후 아이템 id로 찾아 매칭합니다.
 */
class EntityMatcher(
    private val entities: List<GoodsItem>
) {
    /**
     * Entities go first and points second; the related-goods subscriber destructures the result in
     * that order.
     */
    fun matchEntity(pointsMap: ExpectedPointsMap) = Pair(entities, pointsMap.points)
}
