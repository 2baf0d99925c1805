/*
 * Maps the tab bar and the pager of activity_product_detail into the base class fields. Since
 * nothing here is observed, dirtyFlags only records whether the empty first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_product_detail, which has no variables: its root, the tab pager's tabs and pages;
 * the first pass has nothing to set.
 */
public class ActivityProductDetailBinding extends ActivityProductDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Ids are mapped to slots 1 and 2; slot 0 is the root, so mapBindings is asked for 3
        // slots.
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.pd_page_tabs, 1);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.pd_view_pager, 2);
    }
    public long dirtyFlags = -1L;

    public ActivityProductDetailBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 3, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings returns false from here
            // until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    public ActivityProductDetailBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Local field count is 0 since nothing is observed; the casts rely on slots 1 and 2
        // holding a TabLayout and a ViewPager.
        super(Ob, rootView, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(rootView);
        invalidateAll();
    }
}
