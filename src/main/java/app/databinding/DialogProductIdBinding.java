/*
 * Exposes three TextView fields of a layout and the ways to get its binding. The protected
 * constructor stores the three views a subclass passes in. inflate and bind go through the runtime
 * with LayoutIds.fragment_product_dialog, so each returns whatever binding class the runtime makes
 * for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductDialogBinding that its users see: the rows of the goods id, the
 * encrypted product id and the product id.
 */
public abstract class DialogProductIdBinding extends ViewDataBinding {

    /**
     * The three views are final and set once in the constructor, in the order tvGoodsId,
     * tvEncryptedProductId, tvProductId.
     */
    public final TextView tvGoodsId;
    public final TextView tvEncryptedProductId;
    public final TextView tvProductId;

    protected DialogProductIdBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvGoodsId, TextView tvEncryptedProductId, TextView tvProductId) {
        super(bindingComponent, root, localFieldCount);
        this.tvGoodsId = tvGoodsId;
        this.tvEncryptedProductId = tvEncryptedProductId;
        this.tvProductId = tvProductId;
    }

    public static DialogProductIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_dialog, root, attachToRoot);
    }

    public static DialogProductIdBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_dialog, null, false);
    }

    public static DialogProductIdBinding bind(View view) {
        return (DialogProductIdBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_dialog);
    }
}
