/*
 * Gives typed entry points for popup_valrazo_plus_collection_selected, which exposes no views or
 * variables here. Each static method hands the work to the data binding library and returns the
 * concrete PopupValrazoPlusCollectionSelectedBinding, so callers need no cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupValrazoPlusCollectionSelectedBinding that its users see: the views and variables of layout popup_valrazo_plus_collection_selected, and the
 * ways to inflate or bind it.
 */
public abstract class PopupValrazoPlusCollectionSelectedBindingBase extends ViewDataBinding {

    protected PopupValrazoPlusCollectionSelectedBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupValrazoPlusCollectionSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_valrazo_plus_collection_selected, root, attachToRoot);
    }

    /**
     * With no parent, the root's XML layout parameters are not resolved against one, and the
     * caller must attach the returned root itself.
     */
    public static PopupValrazoPlusCollectionSelectedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_valrazo_plus_collection_selected, null, false);
    }

    public static PopupValrazoPlusCollectionSelectedBinding bind(View view) {
        // A null binding component selects the library default, and the cast assumes the view is
        // this layout's root.
        return (PopupValrazoPlusCollectionSelectedBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_valrazo_plus_collection_selected);
    }
}
