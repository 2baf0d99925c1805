/*
 * Exposes three developer flags as LiveData and keeps each one equal to what its use case actually
 * stores. Each setter writes through an update use case and then re-reads through the matching get
 * use case instead of echoing its argument. The activity-name and overlay-log flags are also ANDed
 * with Settings.canDrawOverlays, so they read false while overlay permission is missing.
 * refreshStates reloads all three flags and is meant to be called whenever the screen becomes
 * visible.
 */
package kr.co.dralero.valrazo.presentation.dev

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import devtool.GetActivityNameDevToolUseCase
import devtool.GetLogDevToolUseCase
import devtool.GetProductDetailDevToolUseCase
import devtool.UpdateActivityNameDevToolUseCase
import devtool.UpdateLogDevToolUseCase
import devtool.UpdateProductDetailDevToolUseCase
import javax.inject.Inject

@HiltViewModel
class DevToolViewModel @Inject constructor(
    private val getProductDetailDevToolUseCase: GetProductDetailDevToolUseCase,
    private val updateProductDetailDevToolUseCase: UpdateProductDetailDevToolUseCase,
    private val getActivityNameDevToolUseCase: GetActivityNameDevToolUseCase,
    private val updateActivityNameDevToolUseCase: UpdateActivityNameDevToolUseCase,
    private val getLogDevToolUseCase: GetLogDevToolUseCase,
    private val updateLogDevToolUseCase: UpdateLogDevToolUseCase,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /**
     * These LiveData objects hold no value until refreshStates or a setter runs, so observers
     * receive nothing before that.
     */
    private val mutableProductDetailEnabled = MutableLiveData<Boolean>()
    val productDetailEnabled: LiveData<Boolean> = mutableProductDetailEnabled

    private val mutableActivityNameEnabled = MutableLiveData<Boolean>()
    val activityNameEnabled: LiveData<Boolean> = mutableActivityNameEnabled

    private val mutableOverlayLogEnabled = MutableLiveData<Boolean>()
    val overlayLogEnabled: LiveData<Boolean> = mutableOverlayLogEnabled

    fun refreshStates() {
        mutableProductDetailEnabled.value = getProductDetailDevToolUseCase.execute()
        // The && short-circuits, so canDrawOverlays is only queried when the stored flag is true;
        // a stored true with no permission yields false.
        mutableActivityNameEnabled.value = (getActivityNameDevToolUseCase.execute()
                && Settings.canDrawOverlays(applicationContext))
        mutableOverlayLogEnabled.value = (getLogDevToolUseCase.execute()
                && Settings.canDrawOverlays(applicationContext))
    }

    fun setProductDetailEnabled(enabled: Boolean) {
        updateProductDetailDevToolUseCase.execute(enabled)
        // The product-detail flag is not gated on overlay permission, so it reflects the stored
        // value alone.
        mutableProductDetailEnabled.value = getProductDetailDevToolUseCase.execute()
    }

    fun setActivityNameEnabled(enabled: Boolean) {
        updateActivityNameDevToolUseCase.execute(enabled)
        // For example, setActivityNameEnabled(true) without permission stores true but emits
        // false; once permission is granted, a later refresh emits true.
        mutableActivityNameEnabled.value = (getActivityNameDevToolUseCase.execute()
                && Settings.canDrawOverlays(applicationContext))
    }

    fun setOverlayLogEnabled(enabled: Boolean) {
        updateLogDevToolUseCase.execute(enabled)
        mutableOverlayLogEnabled.value = (getLogDevToolUseCase.execute()
                && Settings.canDrawOverlays(applicationContext))
    }
}
