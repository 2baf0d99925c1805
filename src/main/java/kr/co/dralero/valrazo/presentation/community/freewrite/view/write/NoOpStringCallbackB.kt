/*
 * String callback whose empty invoke ignores its argument.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpStringCallbackB : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
