/*
 * Exposes the six delivery-form views as final fields set once by the constructor. Static inflate
 * and bind methods resolve the layout id and return the concrete binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutDeliveryAddressInputBinding that its users see: the delivery address form: the
 * recipient's name and cellphone, the postcode search opener and the address lines.
 */
public abstract class LayoutDeliveryAddressInputBindingBase extends ViewDataBinding {

    public final TextView tvOpenPostcode;
    public final EditText etAddress;
    public final EditText etAddressDetail;
    public final EditText etRecipientName;
    public final EditText etCellphone;
    /**
     * Typed only as View, so callers must cast it or use only View methods such as visibility.
     */
    public final View layoutAddressDetail;

    /**
     * Arguments arrive in the order slots 1 to 6 are read by the subclass; swapping two EditText
     * parameters would compile yet attach the fields to the wrong inputs.
     */
    protected LayoutDeliveryAddressInputBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView tvOpenPostcode, EditText etAddress, EditText etAddressDetail,
            EditText etRecipientName, EditText etCellphone, View layoutAddressDetail) {
        super(bindingComponent, root, localFieldCount);
        this.tvOpenPostcode = tvOpenPostcode;
        this.etAddress = etAddress;
        this.etAddressDetail = etAddressDetail;
        this.etRecipientName = etRecipientName;
        this.etCellphone = etCellphone;
        this.layoutAddressDetail = layoutAddressDetail;
    }

    /**
     * With attachToRoot false, root still supplies layout parameters but the new view is not added
     * to it.
     */
    public static LayoutDeliveryAddressInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delivery_address_input, root, attachToRoot);
    }

    public static LayoutDeliveryAddressInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delivery_address_input, null, false);
    }

    public static LayoutDeliveryAddressInputBinding bind(View view) {
        return (LayoutDeliveryAddressInputBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_delivery_address_input);
    }
}
