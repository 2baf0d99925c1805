/*
 * Keeps one ComposeView, which a concrete subclass hands in when the view tree is mapped. Static
 * methods inflate activity_search_suggestions or bind a view that was already built from it.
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
 * The part of ActivitySearchSuggestionsBinding that its users see: the Compose host of the search
 * bar.
 */
public abstract class SearchSuggestionsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so callers can keep the reference, but it can
     * never be replaced.
     */
    public final ComposeView topBar;

    protected SearchSuggestionsBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView topBar) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
    }

    public static SearchSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_suggestions, root, attachToRoot);
    }

    public static SearchSuggestionsBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root stays detached and the layout params in its XML are
        // not applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_suggestions, null, false);
    }

    public static SearchSuggestionsBinding bind(View view) {
        return (SearchSuggestionsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_suggestions);
    }
}
