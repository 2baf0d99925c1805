/*
 * Exposes one ComposeView, which a concrete subclass takes from the mapped view tree and stores
 * once. Static methods create the binding for activity_search_recently_viewed or attach it to a
 * view already inflated from it.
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
 * The part of ActivitySearchRecentlyViewedBinding that its users see: the Compose host of the
 * search bar.
 */
public abstract class SearchRecentlyViewedBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor, so it refers to the same view for the whole life of
     * the binding.
     */
    public final ComposeView searchToolbar;

    protected SearchRecentlyViewedBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView searchToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.searchToolbar = searchToolbar;
    }

    public static SearchRecentlyViewedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_recently_viewed, root, attachToRoot);
    }

    public static SearchRecentlyViewedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_recently_viewed, null, false);
    }

    public static SearchRecentlyViewedBinding bind(View view) {
        // The cast fails with ClassCastException if the library returns a binding of another class
        // for this layout id.
        return (SearchRecentlyViewedBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_recently_viewed);
    }
}
