/*
 * Exposes the two views of view_award_detail_header_aggregate, the text and the hide button, as
 * final fields set once by the constructor. It also offers inflate and bind entry points that pass
 * the layout id to the data binding library. The concrete ViewAwardDetailHeaderAggregateBinding
 * fills the fields from the slots that mapBindings returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ViewAwardDetailHeaderAggregateBinding that its users see: the popup that tells how
 * the award is counted, with its close button.
 */
public abstract class ViewAwardDetailHeaderAggregateBindingBase extends ViewDataBinding {

    /**
     * Both are the views found by id when the binding is built, and they stay the same objects for
     * as long as this binding exists.
     */
    public final TextView aggregateText;
    public final ImageView hideButton;

    protected ViewAwardDetailHeaderAggregateBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView aggregateText, ImageView hideButton) {
        super(bindingComponent, root, localFieldCount);
        this.aggregateText = aggregateText;
        this.hideButton = hideButton;
    }

    public static ViewAwardDetailHeaderAggregateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.view_award_detail_header_aggregate, root, attachToRoot);
    }

    public static ViewAwardDetailHeaderAggregateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.view_award_detail_header_aggregate, null, false);
    }

    public static ViewAwardDetailHeaderAggregateBinding bind(View view) {
        return (ViewAwardDetailHeaderAggregateBinding) ViewDataBinding.bind(null, view, LayoutIds.view_award_detail_header_aggregate);
    }
}
