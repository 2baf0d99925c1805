/*
 * Declares one operation mapping any object to a raw RxJava Single.
 */
package kr.co.dralero.valrazo.data.base.datasource;

import io.reactivex.Single;

public interface RemoteDataSource {
    /**
     * Raw type: callers must cast the emitted value.
     */
    Single get(Object obj);
}
