/*
 * Returns null for any argument, null included.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NullContentTypeMapper : Function1<Any?, Nothing?> {
	override fun invoke(p0: Any?): Nothing? = null
}
