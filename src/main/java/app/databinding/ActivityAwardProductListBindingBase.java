/*
 * Exposes the award product list screen's toolbar wrapper, its list and the binding of its award
 * info row, and builds the binding from activity_award_product_list. The subclass resolves the
 * three from the inflated tree and passes them to the constructor, which stores them in final
 * fields. Callers inflate through DataBindingUtil or bind a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityAwardProductListBinding that its users see: the views and variables of layout activity_award_product_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAwardProductListBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final RecyclerView recyclerView;
    /**
     * The binding of the included row, so the row's views are reached through it rather than
     * through fields here.
     */
    public final AwardInfoBinding awardInfo;

    protected ActivityAwardProductListBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, RecyclerView recyclerView, AwardInfoBinding awardInfo) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.recyclerView = recyclerView;
        this.awardInfo = awardInfo;
    }

    /**
     * With attachToRoot false, root only lends layout parameters; the one-argument overload passes
     * no parent.
     */
    public static ActivityAwardProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_product_list, root, attachToRoot);
    }

    public static ActivityAwardProductListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_product_list, null, false);
    }

    /**
     * The cast holds only for a view inflated from activity_award_product_list.
     */
    public static ActivityAwardProductListBinding bind(View view) {
        return (ActivityAwardProductListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_award_product_list);
    }
}
