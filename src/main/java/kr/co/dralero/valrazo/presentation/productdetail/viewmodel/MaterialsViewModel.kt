package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import jq.Material
import jq.toMaterial
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetMaterialsUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import io.reactivex.rxkotlin.addTo

class MaterialsViewModel(
    private val getMaterialsUseCase: GetMaterialsUseCase
) : BaseViewModel() {

    private val mutableMaterials = MutableLiveData<List<Material>>()
    val materials: LiveData<List<Material>>
        get() = mutableMaterials

    private val mutableMaterialCount = MutableLiveData<Int>()
    val materialCount: LiveData<Int>
        get() = mutableMaterialCount

    /**
     * True only when the full count exceeds the four items shown.
     */
    val hasMoreThanFour: LiveData<Boolean> =
        Transformations.b(materialCount, MaterialCountPredicate::isMoreThanFour)

    companion object

    /**
     * Resetting the count to 0 also turns hasMoreThanFour false.
     */
    fun clearMaterials() {
        mutableMaterials.p(emptyList())
        mutableMaterialCount.p(0)
    }

    fun loadMaterials(goodsId: Int) {
        val disposable = subscribe(
            getMaterialsUseCase.getMaterials(goodsId),
            { entities ->
                val items = entities.map { toMaterial(it) }
                // The list is capped at 4 but the count keeps the full size. For example, 7
                // materials show 4, the count is 7, and hasMoreThanFour is true.
                mutableMaterials.p(items.take(4))
                mutableMaterialCount.p(items.size)
            },
            ErrorLogger::invoke
        )
        disposable.addTo(disposables)
    }
}
