/*
 * Starts a product registration inside viewModelScope and turns each picture path into a file Uri
 * first. It reports progress through four caller-supplied callbacks instead of exposing state.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.search.usecase.RegisterProductUseCase

class ProductRegistrationViewModel(
    private val requestProductRegistrationUseCase: RegisterProductUseCase
) : BaseViewModel() {

    fun registerProduct(
        brand: String,
        categoryCode: String,
        name: String,
        extraInfo: String,
        buyTime: String,
        pictureList: List<String>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (throwable: Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The flow runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            requestProductRegistrationUseCase.registerProduct(
                brand,
                categoryCode,
                name,
                extraInfo,
                buyTime,
                pictureList.map { Uri.fromFile(File(it)) }
            )
                .onStart { onStart.invoke() }
                .onCompletion { onComplete.invoke() }
                .catch { onError.invoke(it) }
                .collect { onSuccess() }
        }
    }
}
