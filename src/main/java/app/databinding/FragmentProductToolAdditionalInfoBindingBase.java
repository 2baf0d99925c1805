/*
 * Declares the public face of the tool additional-info binding: three stub proxies for the rows,
 * and the productDetail variable held in mProductDetail. A helper writes a label and a value into
 * an inflated row, and static factories inflate or bind the layout through DataBindingUtil. The
 * subclass supplies setProductDetail and the binding pass that calls bindRow for each row.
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
 * The part of FragmentProductToolAdditionalInfoBinding that its users see: the views and variables of layout fragment_product_tool_additional_info, and the
 * ways to inflate or bind it. A tool's size, precautions of use and material.
 */
public abstract class FragmentProductToolAdditionalInfoBindingBase extends ViewDataBinding {

    /**
     * Proxy for the first row's stub. Its views exist only after the stub inflates.
     */
    public final ViewStubProxy size;
    public final ViewStubProxy weight;
    public final ViewStubProxy material;

    /**
     * Null until setProductDetail is called. The subclass's pass and getProductDetail read it.
     */
    protected ProductDetail mProductDetail;

    protected FragmentProductToolAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount, ViewStubProxy size, ViewStubProxy weight, ViewStubProxy material) {
        super(bindingComponent, root, localFieldCount);
        this.size = size;
        this.weight = weight;
        this.material = material;
    }

    public abstract void setProductDetail(ProductDetail productDetail);

    public ProductDetail getProductDetail() {
        return mProductDetail;
    }

    /** Fills an inflated row with its label and value. */
    protected static void bindRow(ViewStubProxy row, int label, String value) {
        // An uninflated stub has no views to fill, so the call returns without effect. The inflate
        // listener fills the row later.
        if (!row.isInflated()) return;
        ((TextView) row.getRoot().findViewById(R.id.additional_info_label)).setText(label);
        ((TextView) row.getRoot().findViewById(R.id.additional_info_value)).setText(value);
    }

    public static FragmentProductToolAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_tool_additional_info, root, attachToRoot);
    }

    public static FragmentProductToolAdditionalInfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the tree is neither attached nor given a parent's layout
        // parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_tool_additional_info, null, false);
    }

    public static FragmentProductToolAdditionalInfoBinding bind(View view) {
        // Binds a view that is already inflated, passing no binding component, and casts the
        // result to the concrete type.
        return (FragmentProductToolAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_tool_additional_info);
    }
}
