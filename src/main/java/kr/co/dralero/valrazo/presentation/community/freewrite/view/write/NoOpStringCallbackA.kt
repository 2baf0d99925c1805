/*
 * Takes a String and discards it; invoke has no effect.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpStringCallbackA : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
