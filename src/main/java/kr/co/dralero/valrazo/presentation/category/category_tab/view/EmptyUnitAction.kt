package kr.co.dralero.valrazo.presentation.category.category_tab.view

/**
 * 미처리 할 수 있는 액션에 대한 람다 안전 전달을 위한 Object.
 */
object EmptyUnitAction : () -> Unit {
	/**
	 * Does nothing, so it can be passed where a callback is required but no action is needed.
	 */
	override fun invoke() {}
}
