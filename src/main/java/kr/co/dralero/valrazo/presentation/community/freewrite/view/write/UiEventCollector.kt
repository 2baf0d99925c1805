/*
 * Collects a flow of MviState values and turns each ReportSubmitted event into a UI effect:
 * calling one of the supplied callbacks, showing one of three snackbars, or logging an analytics
 * event tagged with screenName. emit hands every value to handleEvent, which picks the branch by
 * the event's type.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import android.content.Context

import androidx.core.os.bundleOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.ReportSubmitted
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

import mvi.MviState

private class UiEventCollector(
	private val onDismiss: Function0<Unit>,
	private val snackBarState: SnackBarState,
	private val scope: CoroutineScope,
	private val errorSnackBarState: SnackBarState,
	private val onTextInput: Function1<String, Unit>,
	private val uploadSnackBarState: SnackBarState,
	private val onConfirm: Function0<Unit>,
	private val onCountChanged: Function1<Int, Unit>,
	private val onPhotoDeleted: Function1<String, Unit>,
	private val onRangeChanged: Function2<Int, Int, Unit>,
	private val onShowDialog: Function0<Unit>,
	private val context: Context,
	private val screenName: String
) : FlowCollector<MviState> {
	override suspend fun emit(value: MviState) {
		handleEvent(value)
	}

	/**
	 * The when is used as a statement, so any value matching no branch falls through and is
	 * ignored.
	 */
	private suspend fun handleEvent(event: MviState) {
		when (event) {
			is ReportSubmitted.Event.Dismiss -> {
				onDismiss()
			}

			is ReportSubmitted.Event.ShowSnackBar -> {
				// Each snackbar state receives the same shared scope to show itself in.
				snackBarState.show(scope)
			}

			is ReportSubmitted.Event.ShowErrorSnackBar -> {
				errorSnackBarState.show(scope)
			}

			is ReportSubmitted.Event.TextInput -> {
				onTextInput(event.text)
			}

			is ReportSubmitted.Event.ShowUploadSnackBar -> {
				uploadSnackBarState.show(scope)
			}

			is ReportSubmitted.Event.Confirm -> {
				onConfirm()
			}

			is ReportSubmitted.Event.CountReset -> {
				// A reset passes the fixed value -1, not anything read from the event.
				onCountChanged(-1)
			}

			is ReportSubmitted.Event.PhotoDeleted -> {
				onPhotoDeleted(event.path)
			}

			is ReportSubmitted.Event.RangeChanged -> {
				onRangeChanged(event.start, event.end)
			}

			is ReportSubmitted.Event.ShowDialog -> {
				onShowDialog()
			}

			is ReportSubmitted.Event.LogUiShow -> {
				// UI-show logs carry only the screen name, under the key ui_name.
				val bundle = bundleOf(
					"ui_name" to screenName
				)
				AnalyticsLogger.logEvent(
					context,
					LogEvent.LogEventName.UI_SHOW,
					bundle
				)
			}

			is ReportSubmitted.Event.LogProductClick -> {
				val productPreview = event.productPreview
				// Click logs add the product's id and name to the screen name.
				val bundle = bundleOf(
					"ui_name" to screenName,
					"item_id" to productPreview.id,
					"item_name" to productPreview.name
				)
				AnalyticsLogger.logEvent(
					context,
					LogEvent.LogEventName.UI_CLICK,
					bundle
				)
			}
		}
	}
}
