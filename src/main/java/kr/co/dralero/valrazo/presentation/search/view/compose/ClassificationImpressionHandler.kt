/*
 * Impression callback adapter that always reports the classification fixed at construction, not
 * the string it is given.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

private class ClassificationImpressionHandler(
    private val onImpression: (String) -> Unit,
    private val selectedClassification: String,
) : (String) -> Unit {

    override fun invoke(classification: String) {
        onImpression(selectedClassification)
    }

}
