package kr.co.dralero.valrazo.presentation.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Helpers over LiveData. */
object LiveDataUtils {

    /**
     * The value of [combiner] over the latest values of [first] and [second]: none until both have
     * one, then a new one on each change of either.
     */
    @JvmStatic
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        var firstValue: Any? = UNSET
        var secondValue: Any? = UNSET
        fun update() {
            @Suppress("UNCHECKED_CAST")
            if (firstValue !== UNSET && secondValue !== UNSET) {
                result.value = combiner(firstValue as A, secondValue as B)
            }
        }
        result.addSource(first) { firstValue = it; update() }
        result.addSource(second) { secondValue = it; update() }
        return result
    }

    private val UNSET = Any()
}
