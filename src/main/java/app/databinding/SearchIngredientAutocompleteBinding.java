/*
 * Exposes the ListView of an ingredient suggestion screen, passed in once by a subclass, and gives
 * static ways to inflate layout fragment_search_ingredient_autocomplete or wrap an existing view
 * of it. All three return this abstract type, so the list is reached through listView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSearchIngredientAutocompleteBinding that its users see: the list of
 * suggested ingredients.
 */
public abstract class SearchIngredientAutocompleteBinding extends ViewDataBinding {

    public final ListView listView;

    protected SearchIngredientAutocompleteBinding(Object bindingComponent, View root, int localFieldCount,
            ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public static SearchIngredientAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_ingredient_autocomplete, root, attachToRoot);
    }

    public static SearchIngredientAutocompleteBinding inflate(LayoutInflater inflater) {
        // Null parent and false, so the root's layout params are not resolved and the view stays
        // detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_ingredient_autocomplete, null, false);
    }

    public static SearchIngredientAutocompleteBinding bind(View view) {
        return (SearchIngredientAutocompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_search_ingredient_autocomplete);
    }
}
