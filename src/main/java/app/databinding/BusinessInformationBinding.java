/*
 * Declares the views and the two variables of layout_valrazo_company_information, and leaves both
 * setters abstract so the concrete binding decides how a change reaches the views. The getters
 * return the stored fields as they stand. The static methods either inflate the layout or bind an
 * existing view through its layout id, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import businessmodel.BusinessInformationResponse.BusinessInformation;
import resources.LayoutIds;

/**
 * The part of LayoutCompanyInformationBinding that its users see: the seller information: the
 * header that opens and closes it, its arrow, and the body with the seller's details.
 */
public abstract class BusinessInformationBinding extends ViewDataBinding {

    /**
     * Assigned once, by the constructor, from the views that the concrete binding maps.
     */
    public final LinearLayout companyInfoHeader;
    public final ImageView extendArrow;
    public final LinearLayout companyInfo;
    public final TextView companyInfoText;
    /**
     * The getters return null until a value is stored in these fields.
     */
    protected BusinessInformation businessInformation;
    /**
     * A Boolean, so null is possible as well as true and false.
     */
    protected Boolean isExtend;

    protected BusinessInformationBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout companyInfoHeader, ImageView extendArrow, LinearLayout companyInfo, TextView companyInfoText) {
        super(bindingComponent, root, localFieldCount);
        this.companyInfoHeader = companyInfoHeader;
        this.extendArrow = extendArrow;
        this.companyInfo = companyInfo;
        this.companyInfoText = companyInfoText;
    }

    /**
     * Abstract: what a call changes is defined by the concrete binding.
     */
    public abstract void setBusinessInformation(BusinessInformation businessInformation);

    public BusinessInformation getBusinessInformation() {
        return businessInformation;
    }

    public abstract void setIsExtend(Boolean isExtend);

    public Boolean getIsExtend() {
        return isExtend;
    }

    public static BusinessInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is the concrete class chosen for this layout id.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_company_information, root, attachToRoot);
    }

    public static BusinessInformationBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_company_information, null, false);
    }

    public static BusinessInformationBinding bind(View view) {
        // The cast expects the binding that belongs to this layout.
        return (BusinessInformationBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_valrazo_company_information);
    }
}
