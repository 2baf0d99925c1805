package kr.co.dralero.valrazo.presentation.main.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Events that MainActivity reserves for a tab before the tab shows: one of each kind, the latest
 * kept. The tab reads its kind and removes it once it has acted on it.
 */
class MainEventViewModel : ViewModel() {
    private val reserved = mutableMapOf<KClass<out MainEvent>, MainEvent>()

    fun setReserved(event: MainEvent) {
        reserved[event::class] = event
    }

    fun get(kind: KClass<out MainEvent>): MainEvent? = reserved[kind]

    fun remove(kind: KClass<out MainEvent>) {
        reserved.remove(kind)
    }
}
