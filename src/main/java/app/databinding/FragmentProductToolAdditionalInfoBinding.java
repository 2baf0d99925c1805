/*
 * Binds fragment_product_tool_additional_info, whose three rows are view stubs wrapped in
 * ViewStubProxy. A row has no views until its stub inflates. Each stub's inflate listener reruns
 * executeBindings, so a row inflated late is filled straight away. setProductDetail stores the
 * detail and schedules a pass. The pass clears dirtyFlags, stops if no detail is set, and
 * otherwise hands each row a label resource and a product value through bindRow. bindRow skips
 * rows that are not inflated yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import kr.co.dralero.valrazo.R;
import model.Product;
import model.ProductDetail;

/**
 * Binds layout fragment_product_tool_additional_info: its rows are view stubs, each filled with its label and the product's
 * value once it is inflated, and again when productDetail changes.
 */
public class FragmentProductToolAdditionalInfoBinding extends FragmentProductToolAdditionalInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The size, weight and material stubs take slots 1 to 3, and slot 0 is the root.
        VIEW_ID_MAP.put(R.id.size, 1);
        VIEW_ID_MAP.put(R.id.weight, 2);
        VIEW_ID_MAP.put(R.id.material, 3);
    }

    public FragmentProductToolAdditionalInfoBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 4, INCLUDES, VIEW_ID_MAP));
    }

    public FragmentProductToolAdditionalInfoBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Each stub is wrapped so the binding can tell whether it has been inflated and reach its
        // root afterwards.
        super(Ob, rootView, 0, new ViewStubProxy((ViewStub) bindings[1]), new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[3]));
        // Ties the proxy to this binding before its inflate listener is installed.
        size.setContainingBinding(this);
        // Calls executeBindings directly on inflation, so the new row gets its label and value
        // without waiting for a scheduled pass.
        size.setOnInflateListener((stub, inflated) -> executeBindings());
        weight.setContainingBinding(this);
        weight.setOnInflateListener((stub, inflated) -> executeBindings());
        material.setContainingBinding(this);
        material.setOnInflateListener((stub, inflated) -> executeBindings());
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setProductDetail(ProductDetail productDetail) {
        mProductDetail = productDetail;
        // Schedules a pass rather than binding at once, so several changes before the next frame
        // give one pass.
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
        // With no detail set, the pass stops after clearing the flags and leaves inflated rows as
        // they were.
        if (mProductDetail == null) return;
        Product product = mProductDetail.getProduct();
        // bindRow skips any row whose stub is not inflated. That row is filled later by its
        // inflate listener.
        bindRow(size, R.string.pd_size, product.getSize());
        // The weight row is given the precautions label and the product's precautions-of-use
        // value.
        bindRow(weight, R.string.pd_precautions, product.getPrecautionsToolUse());
        bindRow(material, R.string.pd_material, product.getMaterial());
    }
}
