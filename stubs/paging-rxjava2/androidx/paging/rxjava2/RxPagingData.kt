// Stand-in for androidx.paging:paging-rxjava2 (not served by the registry): only the member that
// the app calls, doing its work through paging's own Flow operator and kotlinx-coroutines-rx2.
package androidx.paging.rxjava2

import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

/** Caches the paging stream in [scope], so that a new subscriber gets the pages already loaded. */
fun <T : Any> Observable<PagingData<T>>.cachedIn(scope: CoroutineScope): Observable<PagingData<T>> =
    asFlow().cachedIn(scope).asObservable()
