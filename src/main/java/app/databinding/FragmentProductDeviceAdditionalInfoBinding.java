/*
 * Fills four view-stub rows of layout fragment_product_device_additional_info from a
 * ProductDetail. setProductDetail stores the detail in the base class field and invalidates.
 * executeBindings reads the product and calls bindRow for each stub, which skips any row not yet
 * inflated. Each stub's inflate listener runs executeBindings again, so a row inflated after the
 * detail was set still gets its label and value.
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
 * Binds layout fragment_product_device_additional_info: its rows are view stubs, each filled with its label and the product's
 * value once it is inflated, and again when productDetail changes.
 */
public class FragmentProductDeviceAdditionalInfoBinding extends FragmentProductDeviceAdditionalInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 4 hold the ViewStubs, which the constructor wraps in ViewStubProxy; slot 0 is
        // the root.
        VIEW_ID_MAP.put(R.id.model_name_stub, 1);
        VIEW_ID_MAP.put(R.id.size_stub, 2);
        VIEW_ID_MAP.put(R.id.weight_stub, 3);
        VIEW_ID_MAP.put(R.id.tech_stub, 4);
    }

    public FragmentProductDeviceAdditionalInfoBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    public FragmentProductDeviceAdditionalInfoBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0, new ViewStubProxy((ViewStub) bindings[1]), new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[4]));
        modelNameStub.setContainingBinding(this);
        // Runs executeBindings directly when the stub inflates, which also zeroes the dirty flag.
        modelNameStub.setOnInflateListener((stub, inflated) -> executeBindings());
        sizeStub.setContainingBinding(this);
        sizeStub.setOnInflateListener((stub, inflated) -> executeBindings());
        weightStub.setContainingBinding(this);
        weightStub.setOnInflateListener((stub, inflated) -> executeBindings());
        techStub.setContainingBinding(this);
        techStub.setOnInflateListener((stub, inflated) -> executeBindings());
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setProductDetail(ProductDetail productDetail) {
        mProductDetail = productDetail;
        // A null detail is accepted; the next pass then returns early and leaves any filled rows
        // as they were.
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
        // The flag is cleared before this check, so a binding with no detail still stops reporting
        // pending work.
        if (mProductDetail == null) return;
        Product product = mProductDetail.getProduct();
        // Example: with only sizeStub inflated, the first, third and fourth calls return at once,
        // and the size row gets R.string.pd_size and product.getSize().
        bindRow(modelNameStub, R.string.pd_model_name, product.getModelName());
        bindRow(sizeStub, R.string.pd_size, product.getSize());
        bindRow(weightStub, R.string.pd_weight, product.getWeight());
        bindRow(techStub, R.string.pd_tech, product.getTech());
    }
}
