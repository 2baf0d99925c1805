/*
 * Exposes the single ComposeView from layout item_compose_search_product, with static helpers that
 * inflate or bind the layout and return it typed as this class. The class declares no variables,
 * so nothing is bound to the view through this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComposeSearchProductBinding that its users see: the Compose host of one searched
 * product.
 */
public abstract class ItemComposeSearchProductBinding extends ViewDataBinding {

    /**
     * This is the only view slot, and no binding variable feeds it, so whatever it shows must be
     * set on it directly.
     */
    public final ComposeView composeView;

    protected ItemComposeSearchProductBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    public static ItemComposeSearchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_compose_search_product, root, attachToRoot);
    }

    public static ItemComposeSearchProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_compose_search_product, null, false);
    }

    public static ItemComposeSearchProductBinding bind(View view) {
        return (ItemComposeSearchProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_compose_search_product);
    }
}
