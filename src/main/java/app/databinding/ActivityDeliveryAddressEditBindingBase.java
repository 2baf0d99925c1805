/*
 * Holds typed references to the form's views, taken from fixed slots of the mapped views array,
 * plus the two variables whose setters the subclass implements. Static methods inflate or bind the
 * layout and return the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.shopping.viewmodel.OrderFormViewModel;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;
import resources.LayoutIds;

/**
 * The part of ActivityDeliveryAddressEditBinding that its users see: the views and variables of layout activity_delivery_address_edit, and the
 * ways to inflate or bind it: the delivery address form (recipient, phone in three parts, postcode with its search button, address, details)
 * bound to the order form's view model, and the form's description.
 */
public abstract class ActivityDeliveryAddressEditBindingBase extends ViewDataBinding {

    /** The postcode row's search button. */
    public static final class SearchLayout {
        public final Button searchButton;

        /**
         * Package-private, so only code in this package creates it.
         */
        SearchLayout(Button searchButton) {
            this.searchButton = searchButton;
        }
    }

    public final CustomToolbarWrapper toolbarWrapper;
    public final TextView tvDescription;
    public final EditText etRecipientName;
    public final EditText etPhoneFirst;
    public final EditText etPhoneMiddle;
    public final EditText etPhoneLast;
    public final SearchLayout searchLayout;
    public final TextView tvZipcode;
    public final TextView tvAddress;
    public final EditText etDetailAddress;

    /**
     * Read by the subclass's executeBindings; null leaves every view but the description
     * untouched.
     */
    protected OrderFormViewModel mViewModel;
    protected String mDescription;

    /**
     * views must be the array mapBindings filled for this layout, with slot 0 the root and slots 1
     * to 10 in the order below; a view of another type in a slot throws ClassCastException at
     * these casts.
     */
    protected ActivityDeliveryAddressEditBindingBase(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = (CustomToolbarWrapper) views[1];
        this.tvDescription = (TextView) views[2];
        this.etRecipientName = (EditText) views[3];
        this.etPhoneFirst = (EditText) views[4];
        this.etPhoneMiddle = (EditText) views[5];
        this.etPhoneLast = (EditText) views[6];
        // The button sits in slot 7 and is reached through searchLayout.searchButton.
        this.searchLayout = new SearchLayout((Button) views[7]);
        this.tvZipcode = (TextView) views[8];
        this.tvAddress = (TextView) views[9];
        this.etDetailAddress = (EditText) views[10];
    }

    /**
     * The implementation stores the model and invalidates the whole binding.
     */
    public abstract void setViewModel(OrderFormViewModel viewModel);

    public OrderFormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Shown in tvDescription; null shows empty text.
     */
    public abstract void setDescription(String description);

    public String getDescription() {
        return mDescription;
    }

    public static ActivityDeliveryAddressEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_delivery_address_edit, root, attachToRoot);
    }

    /**
     * No parent and no attach, so the root gets no parent layout params.
     */
    public static ActivityDeliveryAddressEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_delivery_address_edit, null, false);
    }

    /**
     * Uses no binding component; the view must be this layout's root.
     */
    public static ActivityDeliveryAddressEditBinding bind(View view) {
        return (ActivityDeliveryAddressEditBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_delivery_address_edit);
    }
}
