/*
 * Declares no views or variables of its own and only offers the static ways to get the
 * layout_birthyear_text binding. Both inflate methods go through DataBindingUtil with that layout
 * id. bind looks up the binding for an existing view and casts it to this type, so it expects a
 * view inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutBirthyearTextBinding that its users see: the birth year view that the birth
 * year popup is shown at.
 */
public abstract class BirthYearPopupBinding extends ViewDataBinding {


    protected BirthYearPopupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BirthYearPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is the concrete class chosen for the layout id.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_birthyear_text, root, attachToRoot);
    }

    public static BirthYearPopupBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached and without parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_birthyear_text, null, false);
    }

    public static BirthYearPopupBinding bind(View view) {
        return (BirthYearPopupBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_birthyear_text);
    }
}
