/*
 * Boolean callback that runs replaceCompareItem only when given true; false does nothing.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

/**
 * Called with true -> replaceCompareItem()
 */
internal class ReplaceCompareItemOnTrue(
    private val replaceCompareItem: () -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        if (flag) {
            replaceCompareItem()
        }
    }
}
