/*
 * Turns a Play Core update check into an UpdateState and delivers it once through an RxJava
 * SingleEmitter, by comparing the offered version code with the installed one given at
 * construction.
 */
package kr.co.dralero.valrazo.data.user

import am.UpdateState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.SingleEmitter

class AppUpdateInfoListener(
    private val oldVersionCode: Int,
    private val emitter: SingleEmitter<UpdateState>
) {
    fun onUpdateInfo(info: AppUpdateInfo) {
        val newVersionCode = info.availableVersionCode()
        val updateAvailability = info.updateAvailability()
        // Both conditions must hold: for example, installed 10 and offered 12 still yield
        // UpdateNotRequired unless availability is UPDATE_AVAILABLE.
        val state = if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE &&
            newVersionCode > oldVersionCode
        ) {
            UpdateState.UpdateRequired(newVersionCode)
        } else {
            UpdateState.UpdateNotRequired(updateAvailability, newVersionCode)
        }
        // Nothing is emitted after the subscriber has disposed.
        if (!emitter.isDisposed) {
            emitter.onSuccess(state)
        }
    }
}
