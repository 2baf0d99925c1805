/*
 * Forwards a string to the fragment's sendTabClickedLog unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.view

class SendTabClickedLogRef(private val fragment: TextSearchResultProductFragment) : Function1<String, Unit> {

    override fun invoke(p0: String) {
        fragment.sendTabClickedLog(p0)
    }
}
