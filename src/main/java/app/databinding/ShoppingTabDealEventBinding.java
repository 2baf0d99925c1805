/*
 * Holds five view references that a concrete subclass passes up from the mapped view tree: a
 * SwipeRefreshLayout, a ComposeView, two ImageViews and a Guideline. Each is final and set once in
 * the constructor. Static methods inflate fragment_shopping_tab_deal_event or bind a view already
 * inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import resources.LayoutIds;

/**
 * The part of FragmentShoppingTabDealEventBinding that its users see: the pull-to-refresh Compose
 * content, the share and scroll-to-top buttons and the guideline above the bottom bar.
 */
public abstract class ShoppingTabDealEventBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public final ComposeView composeView;
    public final ImageView btnShare;
    public final ImageView btnScrollTop;
    public final Guideline guidelineBanner;

    /**
     * Arguments are stored in the order they arrive. Because the two ImageView parameters share a
     * type, swapping them in a caller would swap btnShare and btnScrollTop without any compile
     * error.
     */
    protected ShoppingTabDealEventBinding(Object bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout swipeRefresh, ComposeView composeView, ImageView btnShare, ImageView btnScrollTop, Guideline guidelineBanner) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.composeView = composeView;
        this.btnShare = btnShare;
        this.btnScrollTop = btnScrollTop;
        this.guidelineBanner = guidelineBanner;
    }

    public static ShoppingTabDealEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_tab_deal_event, root, attachToRoot);
    }

    public static ShoppingTabDealEventBinding inflate(LayoutInflater inflater) {
        // With no parent and false, the new root is left detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_tab_deal_event, null, false);
    }

    public static ShoppingTabDealEventBinding bind(View view) {
        return (ShoppingTabDealEventBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_shopping_tab_deal_event);
    }
}
