package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;
import appres.RLayout;

/**
 * Binds activity_apply_event. The views are set up by the screen itself. The layout has no
 * variables, so the first pass has nothing to set.
 */
public class ActivityApplyEventBinding extends ActivityApplyEventBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The included layouts sit under the root (index 0) and land in slots 1 to 2.
        INCLUDES.setIncludes(0, new String[]{"layout_delivery_address_input", "component_text_button_1"}, new int[]{1, 2}, new int[]{RLayout.layout_delivery_address_input, RLayout.component_text_button_1});
        // These views have ids but no binding tag, so the map places them in slots 3 to 8.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 3);
        VIEW_ID_MAP.put(RId.scroll_view, 4);
        VIEW_ID_MAP.put(RId.btn_show_option_list, 5);
        VIEW_ID_MAP.put(RId.tv_form, 6);
        VIEW_ID_MAP.put(RId.check_box_privacy, 7);
        VIEW_ID_MAP.put(RId.tooltip, 8);
    }

    public ActivityApplyEventBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 9, INCLUDES, VIEW_ID_MAP));
    }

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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.includeForm.invalidateAll();
        this.applyButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeForm.setLifecycleOwner(lifecycleOwner);
        applyButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includeForm);
        ViewDataBinding.executeBindingsOn(applyButton);
    }

    public ActivityApplyEventBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (LayoutDeliveryAddressInputBinding) bindings[1]
                , (ComponentTextButton1Binding) bindings[2]
                , (CustomToolbarWrapper) bindings[3]
                , (NestedScrollView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (CheckBox) bindings[7]
                , (TextView) bindings[8]
        );
        setContainedBinding(this.includeForm);
        setContainedBinding(this.applyButton);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
