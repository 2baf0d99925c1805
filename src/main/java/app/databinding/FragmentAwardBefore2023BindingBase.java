/*
 * Provides the public entry points that produce a FragmentAwardBefore2023Binding for layout
 * fragment_award_before_2023. The two inflate methods create the views, and bind wraps a view that
 * already exists; each delegates to the data binding library with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentAwardBefore2023Binding that its users see: the views and variables of layout fragment_award_before_2023, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentAwardBefore2023BindingBase extends ViewDataBinding {

    protected FragmentAwardBefore2023BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentAwardBefore2023Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_award_before_2023, root, attachToRoot);
    }

    public static FragmentAwardBefore2023Binding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a view
        // tree itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_award_before_2023, null, false);
    }

    public static FragmentAwardBefore2023Binding bind(View view) {
        // Passes a null binding component; the cast throws ClassCastException if the result is
        // another binding class.
        return (FragmentAwardBefore2023Binding) ViewDataBinding.bind(null, view, LayoutIds.fragment_award_before_2023);
    }
}
