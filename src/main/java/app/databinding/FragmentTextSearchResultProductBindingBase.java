/*
 * Exposes the views of fragment_text_search_result_product as final fields that the constructor
 * fills by calling findViewById on the root. The empty-state views are wrapped in a NoResult
 * holder. Because this happens in the base constructor, the fields are set before the subclass
 * constructor body runs. The static inflate and bind helpers return the
 * FragmentTextSearchResultProductBinding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentTextSearchResultProductBinding that its users see: the views and variables of layout fragment_text_search_result_product, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentTextSearchResultProductBindingBase extends ViewDataBinding {

    /**
     * Each field is null if the root has no view with the matching id, since findViewById returns
     * null for a missing id.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.LinearLayout additionalHeaderContainer;
    public final kr.co.valrazo.designsystem.component.tooltip.HDSTooltipFrameLayout tooltipComposeView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.recyclerview.widget.RecyclerView productList;
    public final NoResult noResultLayout;
    public final android.widget.ImageView scrollTopButton;

    /** The empty state: its root, title and description. */
    public static final class NoResult {
        public final View root;
        public final android.widget.TextView title;
        public final android.widget.TextView description;

        /**
         * root is the view found under the no_result_layout id; if it is null, the first
         * findViewById call here throws NullPointerException.
         */
        NoResult(View root) {
            this.root = root;
            // title and description are searched only inside root, so views with these ids
            // elsewhere in the layout are not picked up.
            this.title = root.findViewById(kr.co.dralero.valrazo.R.id.no_result_title);
            this.description = root.findViewById(kr.co.dralero.valrazo.R.id.no_result_description);
        }
    }

    protected FragmentTextSearchResultProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = root.findViewById(kr.co.dralero.valrazo.R.id.app_bar_layout);
        this.additionalHeaderContainer = root.findViewById(kr.co.dralero.valrazo.R.id.additional_header_container);
        this.tooltipComposeView = root.findViewById(kr.co.dralero.valrazo.R.id.tooltip_compose_view);
        this.composeView = root.findViewById(kr.co.dralero.valrazo.R.id.compose_view);
        this.productList = root.findViewById(kr.co.dralero.valrazo.R.id.product_list);
        // noResultLayout is never null once construction completes, because a missing
        // no_result_layout view makes the NoResult constructor throw.
        this.noResultLayout = new NoResult(root.findViewById(kr.co.dralero.valrazo.R.id.no_result_layout));
        this.scrollTopButton = root.findViewById(kr.co.dralero.valrazo.R.id.scroll_top_button);
    }

    public static FragmentTextSearchResultProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result_product, root, attachToRoot);
    }

    public static FragmentTextSearchResultProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result_product, null, false);
    }

    public static FragmentTextSearchResultProductBinding bind(View view) {
        return (FragmentTextSearchResultProductBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_text_search_result_product);
    }
}
