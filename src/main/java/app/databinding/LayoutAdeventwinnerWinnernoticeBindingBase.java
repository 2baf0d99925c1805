/*
 * Provides the static entry points for this layout. Two of them inflate a new view tree and one
 * binds an existing view, and each passes the layout id to the data binding library. The protected
 * constructor forwards the number of watched fields to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventwinnerWinnernoticeBinding that its users see: the views and variables of layout layout_adeventwinner_winnernotice, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdeventwinnerWinnernoticeBindingBase extends ViewDataBinding {

    protected LayoutAdeventwinnerWinnernoticeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdeventwinnerWinnernoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the returned view
        // stays detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_winnernotice, root, attachToRoot);
    }

    public static LayoutAdeventwinnerWinnernoticeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_winnernotice, null, false);
    }

    public static LayoutAdeventwinnerWinnernoticeBinding bind(View view) {
        return (LayoutAdeventwinnerWinnernoticeBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adeventwinner_winnernotice);
    }
}
