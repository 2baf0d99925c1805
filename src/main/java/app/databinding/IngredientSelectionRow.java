/*
 * Exposes the views of the activity_dic_content_cosmedical layout: a CustomToolbarWrapper and five
 * TextViews, label, desc, ingrSun, ingrRoom and ingrRh. A concrete subclass passes the views in
 * through the constructor, which stores them in final fields. The static inflate and bind methods
 * build or find the binding for that layout and return it typed as
 * ActivityDicContentCosmedicalBinding, not as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentCosmedicalBinding that its users see: the toolbar, the page's title
 * and description, and the three functional groups' buttons (sunscreen, wrinkle, whitening).
 */
public abstract class IngredientSelectionRow extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final TextView label;
    public final TextView desc;
    public final TextView ingrSun;
    public final TextView ingrRoom;
    public final TextView ingrRh;

    /**
     * Each TextView argument is stored in the field of the same name, so callers must pass them in
     * the declared order.
     */
    protected IngredientSelectionRow(Object bindingComponent, View root, int localFieldCount, CustomToolbarWrapper toolbarWrapper,
            TextView label, TextView desc, TextView ingrSun, TextView ingrRoom, TextView ingrRh) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.label = label;
        this.desc = desc;
        this.ingrSun = ingrSun;
        this.ingrRoom = ingrRoom;
        this.ingrRh = ingrRh;
    }

    public static ActivityDicContentCosmedicalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_cosmedical, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root comes back detached and without parent layout params.
     */
    public static ActivityDicContentCosmedicalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_cosmedical, null, false);
    }

    public static ActivityDicContentCosmedicalBinding bind(View view) {
        return (ActivityDicContentCosmedicalBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_cosmedical);
    }
}
