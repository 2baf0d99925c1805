/*
 * Loads a goods item's materials, converts each one with toMaterial and publishes three views: the
 * first four for the preview, the total count and the full list. hasMoreThanFour is derived from
 * the count, so it follows both clearMaterials and each load.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jq.Material
import jq.toMaterial
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetMaterialsUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import io.reactivex.rxkotlin.addTo
import kh.unwrap

class MaterialsViewModel(
    private val getMaterialsUseCase: GetMaterialsUseCase
) : BaseViewModel() {

    private val mutableMaterials = MutableLiveData<List<Material>>()
    val materials: LiveData<List<Material>>
        get() = mutableMaterials

    private val mutableMaterialCount = MutableLiveData<Int>()
    val materialCount: LiveData<Int>
        get() = mutableMaterialCount

    /** All the materials, for the full list. */
    val allMaterials = MutableLiveData<List<Material>>()

    val hasMoreThanFour: LiveData<Boolean> =
        materialCount.map(MaterialCountPredicate::isMoreThanFour)

    companion object

    /**
     * Resets only the preview and the count; allMaterials keeps its last list.
     */
    fun clearMaterials() {
        mutableMaterials.postValue(emptyList())
        mutableMaterialCount.postValue(0)
    }

    fun loadMaterials(goodsId: Int) {
        val disposable = subscribe(
            getMaterialsUseCase(goodsId).unwrap(),
            { entities ->
                val items = entities.map { toMaterial(it) }
                // With seven materials, materials gets the first four, materialCount gets 7 and
                // hasMoreThanFour becomes true. With three, materials gets all three and
                // hasMoreThanFour is false.
                mutableMaterials.postValue(items.take(4))
                mutableMaterialCount.postValue(items.size)
                allMaterials.postValue(items)
            },
            ErrorLogger::invoke
        )
        disposable.addTo(disposables)
    }
}
