/*
 * Holds the five views of a debug product-detail screen, assigned once by the constructor in the
 * order the subclass passes them, and offers inflate and bind entry points that go through
 * DataBindingUtil with this layout's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentDebugProductDetailBinding that its users see: the id inputs and the buttons
 * that open a product detail by goods id, encrypted id or product id.
 */
public abstract class FragmentDebugProductDetailBindingBase extends ViewDataBinding {

    /**
     * Final and set only by the constructor, so each field points at the view of this one
     * inflation for the binding's lifetime.
     */
    public final EditText goodsIdInput;
    public final Button goodsIdButton;
    public final EditText idInput;
    public final Button encryptedIdButton;
    public final Button productIdButton;

    /**
     * Parameter order must match the casts in the subclass constructor: input, button, input,
     * button, button; swapping two views of the same type would compile yet bind the wrong one.
     */
    protected FragmentDebugProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            EditText goodsIdInput, Button goodsIdButton, EditText idInput, Button encryptedIdButton, Button productIdButton) {
        super(bindingComponent, root, localFieldCount);
        this.goodsIdInput = goodsIdInput;
        this.goodsIdButton = goodsIdButton;
        this.idInput = idInput;
        this.encryptedIdButton = encryptedIdButton;
        this.productIdButton = productIdButton;
    }

    public static FragmentDebugProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_debug_product_detail, root, attachToRoot);
    }

    public static FragmentDebugProductDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_debug_product_detail, null, false);
    }

    public static FragmentDebugProductDetailBinding bind(View view) {
        return (FragmentDebugProductDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_debug_product_detail);
    }
}
