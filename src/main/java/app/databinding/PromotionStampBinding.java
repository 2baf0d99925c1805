/*
 * Exposes the one text view of layout_promotion_stamp and a String label variable. The concrete
 * subclass implements the abstract setter, and getLabel returns the stored field, which this class
 * never writes. The static methods inflate the layout or bind an existing view to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPromotionStampBinding that the goods rows that include it see: the stamp's
 * text and its label variable.
 */
public abstract class PromotionStampBinding extends ViewDataBinding {

    public final TextView stampText;
    /**
     * Null until a subclass stores a label.
     */
    protected String label;

    protected PromotionStampBinding(Object bindingComponent, View root, int localFieldCount,
            TextView stampText) {
        super(bindingComponent, root, localFieldCount);
        this.stampText = stampText;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

    public static PromotionStampBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_promotion_stamp, root, attachToRoot);
    }

    public static PromotionStampBinding inflate(LayoutInflater inflater) {
        // With no parent, the caller must attach the returned root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_promotion_stamp, null, false);
    }

    public static PromotionStampBinding bind(View view) {
        // A null binding component selects the library default.
        return (PromotionStampBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_promotion_stamp);
    }
}
