/*
 * Keeps the delivery address form and an OrderFormViewModel in step. Each pass registers the
 * model's five LiveData fields, so any change to them marks the binding dirty and schedules
 * another pass that copies the values into the views. Text watchers on the recipient, the three
 * phone parts and the detail address push typed text back. The showing flag and the equality
 * checks in push and show stop a value from echoing between view and model.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.OrderFormViewModel;

/**
 * Binds layout activity_delivery_address_edit: the view model's form fields both ways (the postcode and the address only from the
 * model, where the postcode search puts them) and the description.
 */
public class ActivityDeliveryAddressEditBinding extends ActivityDeliveryAddressEditBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    /** While the model's values are shown, the text watchers leave the model alone. */
    private boolean showing;

    static {
        // The order fixes each view's slot (index + 1) and must match the indices the base
        // constructor reads; for example, et_recipient_name is slot 3.
        int[] ids = {R.id.toolbar_wrapper, R.id.tv_delivery_description, R.id.et_recipient_name, R.id.et_phone_first,
                R.id.et_phone_middle, R.id.et_phone_last, R.id.search_button, R.id.tv_zipcode, R.id.tv_delivery_address,
                R.id.et_detail_address};
        for (int i = 0; i < ids.length; i++) VIEW_ID_MAP.put(ids[i], i + 1);
    }

    public ActivityDeliveryAddressEditBinding(DataBindingComponent Ob, View rootView) {
        // Eleven slots: the root at 0 plus the ten ids above at 1 to 10.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 11, INCLUDES, VIEW_ID_MAP));
    }

    public ActivityDeliveryAddressEditBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The 5 is the local field count, one for each LiveData registered in executeBindings
        // under ids 0 to 4.
        super(Ob, rootView, 5, bindings);
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        // The lambda reads mViewModel when the text changes, so a model set later is picked up;
        // with no model, push gets null and writes nothing.
        watch(etRecipientName, () -> push(mViewModel == null ? null : mViewModel.getRecipientName(), text(etRecipientName)));
        watch(etDetailAddress, () -> push(mViewModel == null ? null : mViewModel.getDetailAddress(), text(etDetailAddress)));
        // One runnable serves all three parts, so each phone push carries the full list of three
        // texts.
        Runnable phone = () -> push(mViewModel == null ? null : mViewModel.getPhoneNumberParts(),
                Arrays.asList(text(etPhoneFirst), text(etPhoneMiddle), text(etPhoneLast)));
        watch(etPhoneFirst, phone);
        watch(etPhoneMiddle, phone);
        watch(etPhoneLast, phone);
        invalidateAll();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void watch(TextView view, Runnable onChange) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChange.run();
            }
        });
    }

    /** A typed value into the model, unless the model holds it already (the model's own value shown). */
    private <T> void push(MutableLiveData<T> field, T value) {
        // value is never null here, since it comes from getText or Arrays.asList. List equality
        // compares element by element, so retyping the same phone parts writes nothing.
        if (!showing && field != null && !value.equals(field.getValue())) field.setValue(value);
    }

    private static void show(TextView view, CharSequence value) {
        CharSequence shown = value == null ? "" : value;
        // Skipping an equal text keeps setText from moving the cursor and firing the watcher when
        // the model echoes what the user just typed.
        if (!TextUtils.equals(view.getText(), shown)) view.setText(shown);
    }

    @Override
    public void setViewModel(OrderFormViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setDescription(String description) {
        mDescription = description;
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any registered LiveData marks the whole form dirty; returning true lets
            // ViewDataBinding schedule the rebind.
            this.dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set only through setViewModel and setDescription.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        show(tvDescription, mDescription);
        OrderFormViewModel vm = mViewModel;
        // With no model, only the description is shown and the other views keep their text.
        if (vm == null) return;
        // Set before any show call, so the watchers fired by setText leave the model alone.
        showing = true;
        updateLiveDataRegistration(0, vm.getRecipientName());
        updateLiveDataRegistration(1, vm.getPhoneNumberParts());
        updateLiveDataRegistration(2, vm.getZipcode());
        updateLiveDataRegistration(3, vm.getAddress());
        updateLiveDataRegistration(4, vm.getDetailAddress());
        show(etRecipientName, vm.getRecipientName().getValue());
        List<String> parts = vm.getPhoneNumberParts().getValue();
        TextView[] phone = {etPhoneFirst, etPhoneMiddle, etPhoneLast};
        // Missing parts show as empty: with parts ["12", "34"], the third field gets null and show
        // writes "".
        for (int i = 0; i < phone.length; i++) show(phone[i], parts != null && i < parts.size() ? parts.get(i) : null);
        show(tvZipcode, vm.getZipcode().getValue());
        show(tvAddress, vm.getAddress().getValue());
        show(etDetailAddress, vm.getDetailAddress().getValue());
        showing = false;
    }
}
