/*
 * Holds the two views of fragment_text_search_result that callers work with, and offers inflate
 * and bind entry points that return the FragmentTextSearchResultBinding subclass. The subclass
 * looks the views up and passes them to the protected constructor, which stores them as final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import resources.LayoutIds;

/**
 * The part of FragmentTextSearchResultBinding that its users see: the result tabs and the pager of
 * their pages.
 */
public abstract class FragmentTextSearchResultBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * tabLayout and viewPager arrive already resolved from the subclass's slot array and are
     * stored as given.
     */
    protected FragmentTextSearchResultBindingBase(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentTextSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result, root, attachToRoot);
    }

    public static FragmentTextSearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result, null, false);
    }

    /**
     * Reuses an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentTextSearchResultBinding bind(View view) {
        return (FragmentTextSearchResultBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_text_search_result);
    }
}
