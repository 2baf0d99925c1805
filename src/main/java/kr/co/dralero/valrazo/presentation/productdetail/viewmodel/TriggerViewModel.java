/*
 * Carries a payload-free trigger. fire posts Unit.INSTANCE via postValue, so any thread may call
 * it. Observers of trigger receive it on the main thread.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import kotlin.Unit;

public final class TriggerViewModel extends BaseViewModel {
    public MutableLiveData<Unit> mutableTrigger = new MutableLiveData<>();
    /**
     * Bound to the object mutableTrigger held at construction, so observers keep watching that
     * instance.
     */
    public final LiveData<Unit> trigger = mutableTrigger;

    public final LiveData<Unit> getTrigger() {
        return trigger;
    }

    public final void fire() {
        mutableTrigger.postValue(Unit.INSTANCE);
    }
}
