/*
 * Broadcasts a payload-free refresh signal. fire posts Unit.INSTANCE through postValue, so it may
 * be called from any thread. Observers of signal receive it on the main thread.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import kotlin.Unit;

public final class RefreshViewModel extends BaseViewModel {

    public final MutableLiveData<Unit> mutableSignal = new MutableLiveData<>();
    /**
     * The same object as mutableSignal, exposed only as read-only LiveData.
     */
    public final LiveData<Unit> signal = mutableSignal;

    public final LiveData<Unit> getSignal() {
        return signal;
    }

    public final void fire() {
        mutableSignal.postValue(Unit.INSTANCE);
    }
}
