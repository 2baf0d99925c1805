/*
 * Installs a new OnSingleClickListener that ignores the clicked View.
 */
package kr.co.dralero.valrazo.presentation.view

import android.view.View

fun View.setOnSingleClickListener(block: () -> Unit) {
    setOnClickListener(OnSingleClickListener { block() })
}
