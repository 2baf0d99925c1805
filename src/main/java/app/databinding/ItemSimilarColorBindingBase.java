package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarColorBinding that its users see: the views and variables of layout item_similar_color, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSimilarColorBindingBase extends ViewDataBinding {

    protected ItemSimilarColorBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSimilarColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_color, root, attachToRoot);
    }

    public static ItemSimilarColorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_color, null, false);
    }

    public static ItemSimilarColorBinding bind(View view) {
        return (ItemSimilarColorBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_color);
    }
}
