/*
 * Exposes a toolbar wrapper, a title TextView and a ListView for a layout, along with the ways to
 * inflate or bind it. A subclass passes the three mapped views to the protected constructor, which
 * keeps them in final fields. The static methods ask the runtime for the binding of
 * LayoutIds.activity_dic_content_allergy and return it under this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentAllergyBinding that its users see: the toolbar, the title and the
 * list of allergy ingredients.
 */
public abstract class DicContentAllergyBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final TextView title;
    /**
     * The ListView is exposed as it is; this class sets no adapter on it.
     */
    public final ListView ingredients;

    protected DicContentAllergyBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, TextView title, ListView ingredients) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.title = title;
        this.ingredients = ingredients;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root.
     */
    public static DicContentAllergyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_allergy, root, attachToRoot);
    }

    public static DicContentAllergyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_allergy, null, false);
    }

    public static DicContentAllergyBinding bind(View view) {
        return (DicContentAllergyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_allergy);
    }
}
