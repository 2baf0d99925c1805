/*
 * Declares the two views of layout activity_main that callers use directly, a Compose host and a
 * tooltip frame, and the static methods that create or attach the binding. A subclass locates both
 * views and hands them to the protected constructor. The factories resolve the concrete binding
 * through the layout id and return it as ActivityMainBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipFrameLayout;
import resources.LayoutIds;

/**
 * The part of ActivityMainBinding that MainActivity sees: the Compose host of the main screen and
 * the frame that tooltips are drawn in above it.
 */
public abstract class ActivityMainBindingBase extends ViewDataBinding {

    public final ComposeView composeView;
    public final HDSTooltipFrameLayout tooltipContainer;

    protected ActivityMainBindingBase(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeView, HDSTooltipFrameLayout tooltipContainer) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.tooltipContainer = tooltipContainer;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_main, root, attachToRoot);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_main, null, false);
    }

    /**
     * The cast succeeds only if the library maps layout activity_main to ActivityMainBinding or a
     * subclass of it.
     */
    public static ActivityMainBinding bind(View view) {
        return (ActivityMainBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_main);
    }
}
