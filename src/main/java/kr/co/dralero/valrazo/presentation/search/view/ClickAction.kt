package kr.co.dralero.valrazo.presentation.search.view

/**
 * 클릭 콜백을 named class로 감싼다.
 */
private class ClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Delegates directly; any exception from onClick reaches the caller.
     */
    override fun invoke() {
        onClick()
    }
}
