/*
 * Decides whether an offset lies strictly above zero.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

/**
 * 오프셋 양수 여부를 판별한다.
 */
private fun interface PositiveOffsetPredicate {
    operator fun invoke(offset: Float): Boolean
}

private class PositiveOffsetPredicateImpl : PositiveOffsetPredicate {
    /**
     * 0f and NaN both give false.
     */
    override fun invoke(offset: Float): Boolean = offset > 0
}
