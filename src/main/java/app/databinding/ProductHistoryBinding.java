/*
 * Exposes the recently viewed products screen: a nested binding for the delete buttons, a
 * ComposeView for the goods filter, the list and its empty notice. No variables are declared, so
 * content reaches these views only through the fields. The static methods inflate
 * fragment_product_history or bind to a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductHistoryBinding that its users see: the Compose filter of shopping
 * goods, the list of recently viewed products, its empty notice and the delete buttons shown while
 * editing.
 */
public abstract class ProductHistoryBinding extends ViewDataBinding {

    /**
     * A binding of its own for an included layout, so its views are reached through this object
     * rather than as fields here.
     */
    public final LayoutDeleteButtonContainerBinding editControl;
    /**
     * Hosts Compose UI and shows nothing until content is set on it.
     */
    public final ComposeView shoppingGoodsFilter;
    public final ListView listView;
    public final TextView emptyView;

    protected ProductHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutDeleteButtonContainerBinding editControl, ComposeView shoppingGoodsFilter, ListView listView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.editControl = editControl;
        this.shoppingGoodsFilter = shoppingGoodsFilter;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public static ProductHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_history, root, attachToRoot);
    }

    public static ProductHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_history, null, false);
    }

    /**
     * A null binding component selects the library default.
     */
    public static ProductHistoryBinding bind(View view) {
        return (ProductHistoryBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_history);
    }
}
