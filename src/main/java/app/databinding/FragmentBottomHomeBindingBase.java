/*
 * Holds the three views of layout fragment_bottom_home and the isVisibleAppBar value that the
 * subclass binds. The views arrive through the constructor from mapBindings slots. The value is
 * written by setIsVisibleAppBar, which the subclass implements to mark the binding dirty, and is
 * read back through getIsVisibleAppBar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import resources.LayoutIds;

/**
 * The part of FragmentBottomHomeBinding that the home tab sees: its app bar, the Compose toolbar
 * shown while the bar is collapsed, and the container of the home fragment.
 */
public abstract class FragmentBottomHomeBindingBase extends ViewDataBinding {

    public final AppBarLayout appBarMain;
    public final ComposeView composeToolbar;
    public final FragmentContainerView flHomeFragments;
    /**
     * Null until set; the subclass treats null as false when it binds.
     */
    protected Boolean isVisibleAppBar;

    protected FragmentBottomHomeBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarMain, ComposeView composeToolbar, FragmentContainerView flHomeFragments) {
        super(bindingComponent, root, localFieldCount);
        this.appBarMain = appBarMain;
        this.composeToolbar = composeToolbar;
        this.flHomeFragments = flHomeFragments;
    }

    /**
     * Implemented by the subclass, which stores the value, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setIsVisibleAppBar(Boolean isVisibleAppBar);

    /**
     * Returns the stored value, which may be null before any set.
     */
    public Boolean getIsVisibleAppBar() {
        return isVisibleAppBar;
    }

    public static FragmentBottomHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_bottom_home, root, attachToRoot);
    }

    public static FragmentBottomHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_bottom_home, null, false);
    }

    public static FragmentBottomHomeBinding bind(View view) {
        return (FragmentBottomHomeBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_bottom_home);
    }
}
