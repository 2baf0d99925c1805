/*
 * Keeps the apply-event form and its view model in step in both directions. setVm stores the view
 * model, hooks text watchers and a checkbox listener that write the member's edits into its
 * LiveData fields, marks the binding dirty and asks for a rebind. executeBindings then registers
 * slots 0 to 6 on those fields and copies their values into the views. Any change in an observed
 * field reaches onFieldChange, which marks the binding dirty again, so the next pass re-reads
 * every field. Equality checks on both sides stop a write from bouncing back as another write, and
 * the included form and button bindings are invalidated, rebound and given the lifecycle owner
 * along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;
import event.EventOption;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel;
import appres.RLayout;

/**
 * Binds activity_apply_event. Its variable vm (the apply form's view model) fills the form from the
 * view model's fields (slots 0 to 6 observe them) and writes the member's edits back to them; the
 * other views are set up by the screen itself.
 */
public class ActivityApplyEventBinding extends ActivityApplyEventBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set, so a new binding reports pending work. Bit 1 means full
     * invalidation and bit 2 a view model change; executeBindings clears both because it always
     * re-reads everything.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The form sits in the scroll view's content (tag binding_9) and lands in slot 1; the button
        // sits under the root (index 0) and lands in slot 2.
        INCLUDES.setIncludes(9, new String[]{"layout_delivery_address_input"}, new int[]{1}, new int[]{RLayout.layout_delivery_address_input});
        INCLUDES.setIncludes(0, new String[]{"component_text_button_1"}, new int[]{2}, new int[]{RLayout.component_text_button_1});
        // These views have ids but no binding tag, so the map places them in slots 3 to 8.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 3);
        VIEW_ID_MAP.put(RId.scroll_view, 4);
        VIEW_ID_MAP.put(RId.btn_show_option_list, 5);
        VIEW_ID_MAP.put(RId.tv_form, 6);
        VIEW_ID_MAP.put(RId.check_box_privacy, 7);
        VIEW_ID_MAP.put(RId.tooltip, 8);
    }

    /**
     * Maps the inflated tree into 10 slots: 0 the root, 1 and 2 the included bindings, 3 to 8 the
     * id-mapped views and 9 the form's container; the array constructor below takes them apart.
     */
    public ActivityApplyEventBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 10, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Pending if this binding is dirty or if either included binding still has work, so a caller
     * waiting for idle also waits on the form and the button.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeForm.hasPendingBindings()) {
            return true;
        }
        if (this.applyButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The children are invalidated too, since a full rebind of this layout must refresh their
     * views as well; requestRebind schedules executeBindings rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.includeForm.invalidateAll();
        this.applyButton.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarded to both included bindings so that their own LiveData expressions are observed with
     * the same owner; without an owner, LiveData in a binding is not observed at all.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeForm.setLifecycleOwner(lifecycleOwner);
        applyButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Every change in any of the seven observed fields lands here, whatever localFieldId it
     * carries, and sets bit 2; returning true makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Accepts no variable by id, so the view model reaches this binding only through setVm.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * vm must not be null, because its fields are read at once. The listeners are hooked before
     * the rebind is requested, so the text that executeBindings writes into the views passes
     * through watchers that already compare it with the view model and skip the write when it is
     * equal.
     */
    @Override
    public void setVm(EventFormViewModel vm) {
        this.vm = vm;
        includeForm.etRecipientName.addTextChangedListener(writeBack(vm.getRecipientName()));
        includeForm.etAddress.addTextChangedListener(writeBack(vm.getAddress()));
        includeForm.etAddressDetail.addTextChangedListener(writeBack(vm.getAddressDetail()));
        // The number is edited as one text but stored as parts. The text is split on every dash,
        // and the limit of -1 keeps trailing empty parts, so "12-34-" becomes ["12", "34", ""]
        // rather than ["12", "34"].
        includeForm.etCellphone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable text) {
                // Compared with the view model's formatted number, so text set by executeBindings,
                // which comes from that same formatting, is not written back as parts.
                if (!text.toString().equals(cellphone(vm))) {
                    vm.getCellphoneParts().setValue(new ArrayList<>(Arrays.asList(text.toString().split("-", -1))));
                }
            }
        });
        // Writes the box's state only when it differs from the stored agreement. A null agreement
        // counts as different, so unchecking with no stored value still stores false. Because
        // setChecked in executeBindings mirrors a non-null agreement, it is not written back.
        checkBoxPrivacy.setOnCheckedChangeListener((button, checked) -> {
            if (!Boolean.valueOf(checked).equals(vm.getRequiredAgreement().getValue())) {
                vm.getRequiredAgreement().setValue(checked);
            }
        });
        // Bit 2 marks the view model as changed, so hasPendingBindings reports work until the
        // scheduled pass runs.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    /**
     * Builds a watcher that copies the text into field only when it differs, with null read as
     * empty; an empty text over a null field writes nothing. Skipping equal values keeps LiveData
     * from notifying, which would mark the binding dirty and rebind for nothing.
     */
    private static TextWatcherAdapter writeBack(MutableLiveData<String> field) {
        return new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable text) {
                if (!text.toString().equals(field.getValue() == null ? "" : field.getValue())) {
                    field.setValue(text.toString());
                }
            }
        };
    }

    /** A text watcher that hears only the text after each change. */
    private abstract static class TextWatcherAdapter implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * The formatted number with null read as empty, so the watcher's comparison and the view's
     * text use the same value when the view model has no number.
     */
    private static String cellphone(EventFormViewModel vm) {
        String joined = vm.formatCellphone();
        return joined == null ? "" : joined;
    }

    /**
     * Leaves the view alone when its text already matches, with null shown as empty. Calling
     * setText anyway would fire the watchers and move the cursor while the member types.
     */
    private static void setText(TextView view, String text) {
        String value = text == null ? "" : text;
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
    }

    @Override
    public void executeBindings() {
        // Cleared first, so a change that arrives during this pass sets a bit again and is not
        // lost.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        EventFormViewModel vm = this.vm;
        // With no view model, the form keeps whatever it shows and only the children are rebound.
        if (vm != null) {
            // Slots 0 to 6 match the localFieldCount of 7 given to the base class; registering
            // again moves the observers to the current view model's fields.
            updateLiveDataRegistration(0, vm.getRecipientName());
            updateLiveDataRegistration(1, vm.getCellphoneParts());
            updateLiveDataRegistration(2, vm.getZipCode());
            updateLiveDataRegistration(3, vm.getAddress());
            updateLiveDataRegistration(4, vm.getAddressDetail());
            updateLiveDataRegistration(5, vm.getRequiredAgreement());
            updateLiveDataRegistration(6, vm.getSelectedEvent());
            setText(includeForm.etRecipientName, vm.getRecipientName().getValue());
            setText(includeForm.etCellphone, cellphone(vm));
            setText(includeForm.etAddress, vm.getAddress().getValue());
            setText(includeForm.etAddressDetail, vm.getAddressDetail().getValue());
            String zipCode = vm.getZipCode().getValue();
            // A missing zip code shows the search_postcode text in the postcode view, and a
            // missing option shows the select_option text in the option picker.
            setText(includeForm.tvOpenPostcode, zipCode != null ? zipCode : getRoot().getContext().getString(app.R.string.search_postcode));
            // A null agreement leaves the box unchecked.
            checkBoxPrivacy.setChecked(Boolean.TRUE.equals(vm.getRequiredAgreement().getValue()));
            EventOption option = vm.getSelectedEvent().getValue();
            setText(btnShowOptionList, option != null ? option.getTitle() : getRoot().getContext().getString(app.R.string.select_option));
        }
        // Lets each included binding run its own pending pass now, after this one, rather than
        // waiting for its own schedule.
        ViewDataBinding.executeBindingsOn(includeForm);
        ViewDataBinding.executeBindingsOn(applyButton);
    }

    /**
     * Receives the slots from mapBindings; 7 is the number of LiveData slots that executeBindings
     * registers.
     */
    public ActivityApplyEventBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 7
                , (LayoutDeliveryAddressInputBinding) bindings[1]
                , (ComponentTextButton1Binding) bindings[2]
                , (CustomToolbarWrapper) bindings[3]
                , (NestedScrollView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (CheckBox) bindings[7]
                , (TextView) bindings[8]
        );
        // Registers the included bindings as children, so a rebind they request is routed through
        // this binding.
        setContainedBinding(this.includeForm);
        setContainedBinding(this.applyButton);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once mapped, the binding tags are cleared from the root and from the slot-9 container.
        // setRootTag ties the root to this binding, and invalidateAll schedules the first pass,
        // which needs includeForm and applyButton already set by the base constructor.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[9]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
