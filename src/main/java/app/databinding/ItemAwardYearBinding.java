/*
 * Exposes the year text view of one award year entry and two variables, selected and year, and
 * inflates or binds layout item_award_year as this type. Both setters are abstract, so storing the
 * values is left to a subclass, and the getters return the values last stored.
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
 * The part of AwardYearBinding that its users see: one award year of the year picker and the variables it shows.
 */
public abstract class ItemAwardYearBinding extends ViewDataBinding {

    public final TextView yearText;
    /**
     * This is boxed, so it reads as null until set rather than false.
     */
    protected Boolean selected;
    protected String year;

    protected ItemAwardYearBinding(Object bindingComponent, View root, int localFieldCount, TextView yearText) {
        super(bindingComponent, root, localFieldCount);
        this.yearText = yearText;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    public abstract void setYear(String year);

    public String getYear() {
        return year;
    }

    /**
     * With attachToRoot true, the new view is added to root at once; with false, it only borrows
     * root's layout parameters.
     */
    public static ItemAwardYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_year, root, attachToRoot);
    }

    public static ItemAwardYearBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_year, null, false);
    }

    public static ItemAwardYearBinding bind(View view) {
        return (ItemAwardYearBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_year);
    }
}
