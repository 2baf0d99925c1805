/*
 * Exposes the RecyclerView of layout fragment_award_year_bottom_dialog and the entry points that
 * inflate the layout or bind existing views. The subclass constructor supplies the list view, so
 * callers reach it through the recyclerView field once they hold the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of FragmentAwardYearBottomDialogBinding that its users see: the list of award years to
 * pick from.
 */
public abstract class FragmentAwardYearBottomDialogBindingBase extends ViewDataBinding {

    /**
     * Final and set once in the constructor from mapBindings slot 1, so it never changes for the
     * life of the binding.
     */
    public final RecyclerView recyclerView;

    protected FragmentAwardYearBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentAwardYearBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_award_year_bottom_dialog, root, attachToRoot);
    }

    public static FragmentAwardYearBottomDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_award_year_bottom_dialog, null, false);
    }

    public static FragmentAwardYearBottomDialogBinding bind(View view) {
        return (FragmentAwardYearBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_award_year_bottom_dialog);
    }
}
