/*
 * Declares the four stub proxies, the ProductDetail variable and the row-filling helper shared
 * with the concrete binding. It also holds static ways to inflate or bind layout
 * fragment_product_device_additional_info. The subclass sets mProductDetail through
 * setProductDetail and calls bindRow once per proxy in executeBindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import kr.co.dralero.valrazo.R;
import model.ProductDetail;
import resources.LayoutIds;

/**
 * The part of FragmentProductDeviceAdditionalInfoBinding that its users see: the views and variables of layout fragment_product_device_additional_info, and the
 * ways to inflate or bind it. A device's model name, size, weight and technology.
 */
public abstract class FragmentProductDeviceAdditionalInfoBindingBase extends ViewDataBinding {

    public final ViewStubProxy modelNameStub;
    public final ViewStubProxy sizeStub;
    public final ViewStubProxy weightStub;
    public final ViewStubProxy techStub;

    /**
     * Protected so the subclass can read it in executeBindings. getProductDetail returns it as
     * set, and it is null until setProductDetail is called.
     */
    protected ProductDetail mProductDetail;

    protected FragmentProductDeviceAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount, ViewStubProxy modelNameStub, ViewStubProxy sizeStub, ViewStubProxy weightStub, ViewStubProxy techStub) {
        super(bindingComponent, root, localFieldCount);
        this.modelNameStub = modelNameStub;
        this.sizeStub = sizeStub;
        this.weightStub = weightStub;
        this.techStub = techStub;
    }

    /**
     * The subclass's version stores the detail and calls invalidateAll.
     */
    public abstract void setProductDetail(ProductDetail productDetail);

    public ProductDetail getProductDetail() {
        return mProductDetail;
    }

    /** Fills an inflated row with its label and value. */
    protected static void bindRow(ViewStubProxy row, int label, String value) {
        // An uninflated stub has no row views to fill; its inflate listener triggers another pass
        // later.
        if (!row.isInflated()) return;
        ((TextView) row.getRoot().findViewById(R.id.additional_info_label)).setText(label);
        ((TextView) row.getRoot().findViewById(R.id.additional_info_value)).setText(value);
    }

    public static FragmentProductDeviceAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_device_additional_info, root, attachToRoot);
    }

    public static FragmentProductDeviceAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_device_additional_info, null, false);
    }

    public static FragmentProductDeviceAdditionalInfoBinding bind(View view) {
        return (FragmentProductDeviceAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_device_additional_info);
    }
}
