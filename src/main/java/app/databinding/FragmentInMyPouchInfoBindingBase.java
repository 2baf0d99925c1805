package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentInMyPouchInfoBinding that its users see: the views and variables of layout fragment_in_my_pouch_info, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentInMyPouchInfoBindingBase extends ViewDataBinding {

    protected FragmentInMyPouchInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInMyPouchInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_in_my_pouch_info, root, attachToRoot);
    }

    public static FragmentInMyPouchInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_in_my_pouch_info, null, false);
    }

    public static FragmentInMyPouchInfoBinding bind(View view) {
        return (FragmentInMyPouchInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_in_my_pouch_info);
    }
}
