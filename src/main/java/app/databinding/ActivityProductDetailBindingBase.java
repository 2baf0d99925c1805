package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import resources.LayoutIds;

/**
 * The part of ActivityProductDetailBinding that its users see: the views and variables of layout activity_product_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductDetailBindingBase extends ViewDataBinding {

    /** The tab pager's tabs and pages (the goods tab, the reviews-ingredients tab). */
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected ActivityProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_detail, root, attachToRoot);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_detail, null, false);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return (ActivityProductDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_detail);
    }
}
