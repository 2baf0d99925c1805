/*
 * Exposes the single notice text of fragment_product_empty_tab and three static factories that
 * inflate the layout or bind an existing view to it. There are no variables, so callers set
 * emptyText's content through the field themselves.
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
 * The part of FragmentProductEmptyTabBinding that its users see: the views of the notice of a tab
 * with nothing to show.
 */
public abstract class ProductEmptyTabBinding extends ViewDataBinding {

    public final TextView emptyText;

    protected ProductEmptyTabBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ProductEmptyTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_empty_tab, root, attachToRoot);
    }

    public static ProductEmptyTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_empty_tab, null, false);
    }

    /**
     * The cast holds only when the view was inflated from fragment_product_empty_tab.
     */
    public static ProductEmptyTabBinding bind(View view) {
        return (ProductEmptyTabBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_empty_tab);
    }
}
