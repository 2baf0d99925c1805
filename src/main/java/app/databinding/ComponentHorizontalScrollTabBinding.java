/*
 * Declares the typed surface of layout component_horizontal_scroll_tab. A subclass passes the
 * scroll view and tab group to the constructor, which keeps them in final fields. The static
 * inflate and bind methods get the concrete binding from the data binding library by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.common.custom.FadingEdgeHorizontalScrollView;

import resources.LayoutIds;

/**
 * The part of ComponentHorizontalScrollTabBindingImpl that its users see: the scroll view and the
 * group of tabs that scrolls in it.
 */
public abstract class ComponentHorizontalScrollTabBinding extends ViewDataBinding {

    public final FadingEdgeHorizontalScrollView scrollView;
    public final RadioGroup tabItemsGroup;

    /**
     * The two views arrive already looked up by the subclass, so this class never searches the
     * tree; they are set once and never change.
     */
    protected ComponentHorizontalScrollTabBinding(Object bindingComponent, View root, int localFieldCount,
            FadingEdgeHorizontalScrollView scrollView, RadioGroup tabItemsGroup) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tabItemsGroup = tabItemsGroup;
    }

    public static ComponentHorizontalScrollTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_horizontal_scroll_tab, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the result is not attached and no parent's layout params are
     * applied.
     */
    public static ComponentHorizontalScrollTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_horizontal_scroll_tab, null, false);
    }

    /**
     * Works on a view inflated earlier from this layout, with no binding component.
     */
    public static ComponentHorizontalScrollTabBinding bind(View view) {
        return (ComponentHorizontalScrollTabBinding) ViewDataBinding.bind(null, view, LayoutIds.component_horizontal_scroll_tab);
    }
}
