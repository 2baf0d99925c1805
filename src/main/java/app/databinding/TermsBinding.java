/*
 * Exposes the toolbar, tab strip and pager of the activity_terms layout as final fields fixed by
 * the constructor. It offers inflate and bind to get an instance from the data binding library
 * with that layout's id. Nothing here connects tabLayout to viewpager, so the caller wires them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityTermsBinding that its users see: the toolbar, and the tabs with the pager of
 * the terms and the privacy policy.
 */
public abstract class TermsBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;

    protected TermsBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbar, TabLayout tabLayout, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    public static TermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_terms, root, attachToRoot);
    }

    public static TermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_terms, null, false);
    }

    public static TermsBinding bind(View view) {
        return (TermsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_terms);
    }
}
