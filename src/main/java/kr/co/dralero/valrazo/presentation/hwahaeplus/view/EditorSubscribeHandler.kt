/*
 * Applies the result of an editor subscription request. On failure it hands the activity to
 * AppRestarter.restart. On success it updates the bound editor, shows a toast and refreshes the
 * view model.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import event.SubscriptionResult
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import res.R

class EditorSubscribeHandler(
    private val activity: ValraZoPlusContentActivity,
    private val editor: Editor,
) : Function1<SubscriptionResult, Unit> {

    override fun invoke(response: SubscriptionResult) {
        if (!response.isSuccessful) {
            AppRestarter.restart(activity)
            return
        }

        // 구독에 성공한 경우 화면의 상태를 갱신합니다.
        activity.contentBinding().editor = editor
        // The toast reads the isSubscribed flag of the editor passed in: true shows the
        // subscribe-on message, false the subscribe-off message.
        ToastHelper.show(activity,
            if (editor.isSubscribed) R.string.editorinformation_toastsubscribe_on
            else R.string.editorinformation_toastsubscribe_off)

        activity.viewModel().refresh()
    }
}
