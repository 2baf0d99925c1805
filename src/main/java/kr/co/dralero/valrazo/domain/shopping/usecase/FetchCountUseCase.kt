/*
 * Exposes the cart count from the API as a Single that never fails: any request error emits 0.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import app.api.ApiService
import io.reactivex.Single
import rx.applySchedulers

class FetchCountUseCase(private val webservice: ApiService) {
    fun createCount() = Single.create<Int> { emitter ->
        webservice.getCartCount().applySchedulers()
            .subscribe({ response -> emitter.onSuccess(response.count) }, { emitter.onSuccess(0) })
    }
}
