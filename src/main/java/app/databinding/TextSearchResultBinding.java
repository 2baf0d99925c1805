/*
 * Exposes the ComposeView that hosts the search bar of activity_text_search_result, as a final
 * field set once by the constructor. It also offers inflate and bind entry points, which pass that
 * layout's id to the data binding library and return the typed binding.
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
 * The part of ActivityTextSearchResultBinding that its users see: the Compose host of the search
 * bar.
 */
public abstract class TextSearchResultBinding extends ViewDataBinding {

    public final ComposeView searchToolbar;

    protected TextSearchResultBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView searchToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.searchToolbar = searchToolbar;
    }

    public static TextSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_text_search_result, root, attachToRoot);
    }

    public static TextSearchResultBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params of the XML root are ignored until the caller
        // adds the view to one.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_text_search_result, null, false);
    }

    public static TextSearchResultBinding bind(View view) {
        return (TextSearchResultBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_text_search_result);
    }
}
