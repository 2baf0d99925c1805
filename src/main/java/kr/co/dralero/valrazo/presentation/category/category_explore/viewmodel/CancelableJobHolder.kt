package kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel

import kotlinx.coroutines.Job

/** Holds the one running job of a kind: a new one is set after the last is cancelled. */
class CancelableJobHolder {
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun set(job: Job) {
        this.job = job
    }
}
