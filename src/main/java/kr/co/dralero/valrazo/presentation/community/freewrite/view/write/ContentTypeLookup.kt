/*
 * Maps an index to contentType(items[index]); an out-of-range index throws.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private class ContentTypeLookup(
	private val contentType: Function1<String, Any?>,
	private val items: List<String>
) : Function1<Int, Any?> {
	override fun invoke(p0: Int): Any? =
		contentType(items[p0])
}
