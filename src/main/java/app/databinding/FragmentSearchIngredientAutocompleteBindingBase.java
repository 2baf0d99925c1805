package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSearchIngredientAutocompleteBinding that its users see: the views and variables of layout fragment_search_ingredient_autocomplete, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSearchIngredientAutocompleteBindingBase extends ViewDataBinding {

    protected FragmentSearchIngredientAutocompleteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSearchIngredientAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_ingredient_autocomplete, root, attachToRoot);
    }

    public static FragmentSearchIngredientAutocompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_ingredient_autocomplete, null, false);
    }

    public static FragmentSearchIngredientAutocompleteBinding bind(View view) {
        return (FragmentSearchIngredientAutocompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_search_ingredient_autocomplete);
    }
}
