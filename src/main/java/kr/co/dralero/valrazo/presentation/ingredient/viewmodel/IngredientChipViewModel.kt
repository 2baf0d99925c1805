/*
 * Posts a history entry for the given ingredient id on the io scheduler and ignores the result.
 * The subscription is added to compositeDisposable from BaseViewModel.
 */
package kr.co.dralero.valrazo.presentation.ingredient.viewmodel

import app.api.ApiService
import base.BaseViewModel
import ingredient.IngredientHistoryRequest
import kr.co.dralero.valrazo.presentation.retrofit.subscribeCompletable

/** Records an ingredient that the user opened in their ingredient history (`users/me/history/ingredients`). */
class IngredientChipViewModel(private val apiService: ApiService) : BaseViewModel() {

    fun onIngredientClick(ingredientId: Int) {
        compositeDisposable.add(
            apiService.postIngredientHistory(IngredientHistoryRequest(ingredientId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeCompletable({})
        )
    }
}
