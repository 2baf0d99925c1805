/*
 * Holds the apply-event layout's views and its view model, and builds the binding from
 * activity_apply_event. The subclass resolves each view from the inflated tree and passes it to
 * the constructor, which stores it in a final field. setVm is left abstract because wiring the
 * view model needs the subclass's listeners and rebind. Callers inflate through DataBindingUtil or
 * bind an inflated view, and get the concrete binding back either way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityApplyEventBinding that its users see: the toolbar, the option picker, the
 * form with its delivery address and terms, the privacy consent, the tooltip and the apply button.
 */
public abstract class ActivityApplyEventBindingBase extends ViewDataBinding {

    /**
     * Bindings of the included layouts; through includeForm the subclass reaches the form's text
     * fields and its postcode view.
     */
    public final LayoutDeliveryAddressInputBinding includeForm;
    public final ComponentTextButton1Binding applyButton;
    public final CustomToolbarWrapper toolbarWrapper;
    public final NestedScrollView scrollView;
    public final TextView btnShowOptionList;
    public final TextView tvForm;
    public final CheckBox checkBoxPrivacy;
    public final TextView tooltip;
    /** The apply form's view model: the form's fields, the picked option and the agreement. */
    protected kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel vm;

    /**
     * localFieldCount is the number of LiveData slots the subclass observes, which the subclass
     * passes as 7.
     */
    protected ActivityApplyEventBindingBase(Object bindingComponent, View root, int localFieldCount,
            LayoutDeliveryAddressInputBinding includeForm, ComponentTextButton1Binding applyButton, CustomToolbarWrapper toolbarWrapper, NestedScrollView scrollView, TextView btnShowOptionList, TextView tvForm, CheckBox checkBoxPrivacy, TextView tooltip) {
        super(bindingComponent, root, localFieldCount);
        this.includeForm = includeForm;
        this.applyButton = applyButton;
        this.toolbarWrapper = toolbarWrapper;
        this.scrollView = scrollView;
        this.btnShowOptionList = btnShowOptionList;
        this.tvForm = tvForm;
        this.checkBoxPrivacy = checkBoxPrivacy;
        this.tooltip = tooltip;
    }

    /**
     * Implemented by the subclass, which attaches write-back listeners to the form and schedules a
     * rebind.
     */
    public abstract void setVm(kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel vm);

    /**
     * Returns null until setVm has been called.
     */
    public kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel getVm() {
        return vm;
    }

    /**
     * With attachToRoot false, root only lends layout parameters; the one-argument overload passes
     * no parent.
     */
    public static ActivityApplyEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_apply_event, root, attachToRoot);
    }

    public static ActivityApplyEventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_apply_event, null, false);
    }

    /**
     * The cast holds only for a view inflated from activity_apply_event.
     */
    public static ActivityApplyEventBinding bind(View view) {
        return (ActivityApplyEventBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_apply_event);
    }
}
