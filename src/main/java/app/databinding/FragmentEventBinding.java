/*
 * Declares the data-bound face of layout fragment_hwahaeevent: five final views set once by the
 * constructor, a nullable categoryVisible variable that a concrete subclass handles through
 * setCategoryVisible, and static inflate and bind methods that go through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dralero.valrazo.presentation.view.TopScrollButton;

import resources.LayoutIds;

/**
 * The part of FragmentHwahaeeventBinding that its users see: the event category tabs, the pull-to-
 * refresh list of events, the scroll-to-top button and the guideline above the bottom bar.
 */
public abstract class FragmentEventBinding extends ViewDataBinding {

    public final RecyclerView eventCategoryTab;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * eventCategoryTab and eventRecyclerView are both RecyclerView, so swapping their constructor
     * arguments compiles yet binds the wrong view.
     */
    public final RecyclerView eventRecyclerView;
    public final TopScrollButton scrollTopButton;
    public final Guideline bottomGuideline;
    /**
     * A boxed Boolean, null until a subclass stores a value; getCategoryVisible returns it as it
     * is, null included.
     */
    protected Boolean categoryVisible;

    protected FragmentEventBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView eventCategoryTab, SwipeRefreshLayout swipeRefreshLayout, RecyclerView eventRecyclerView, TopScrollButton scrollTopButton, Guideline bottomGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.eventCategoryTab = eventCategoryTab;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.eventRecyclerView = eventRecyclerView;
        this.scrollTopButton = scrollTopButton;
        this.bottomGuideline = bottomGuideline;
    }

    /**
     * Left abstract: the concrete binding decides what storing the value does, and this class only
     * keeps the field.
     */
    public abstract void setCategoryVisible(Boolean categoryVisible);

    public Boolean getCategoryVisible() {
        return categoryVisible;
    }

    public static FragmentEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the result takes the declared return type; the
        // library picks the concrete class for this layout id.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_hwahaeevent, root, attachToRoot);
    }

    public static FragmentEventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_hwahaeevent, null, false);
    }

    public static FragmentEventBinding bind(View view) {
        return (FragmentEventBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_hwahaeevent);
    }
}
