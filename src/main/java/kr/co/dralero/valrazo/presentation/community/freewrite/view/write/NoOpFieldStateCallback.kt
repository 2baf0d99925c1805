/*
 * Callback that takes a ReportSubmitted.AuthenticationResultCallback and forwards it to
 * onStateChanged, whose body is empty, so the value is discarded.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.ReportSubmitted

private object NoOpFieldStateCallback : Function1<ReportSubmitted.AuthenticationResultCallback, Unit> {
	override fun invoke(it: ReportSubmitted.AuthenticationResultCallback) {
		onStateChanged(it)
	}

	private fun onStateChanged(state: ReportSubmitted.AuthenticationResultCallback) {
	}
}
