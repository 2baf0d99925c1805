package kr.co.dralero.valrazo.presentation.hwahaeplus.view

/**
 * 아무 동작도 하지 않는 람다.
 */
internal object NoOpAction : () -> Unit {
    /**
     * A single shared instance for places that need a callback but no action.
     */
    override fun invoke() {}
}
