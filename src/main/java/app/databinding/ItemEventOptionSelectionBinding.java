/*
 * Exposes the option text view of one event option row and two variables, selected and
 * eventOption, and inflates or binds layout item_event_option_selection as this type. Both setters
 * are abstract, so storing the values is left to a subclass, and the getters return the values
 * last stored.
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
 * The part of EventOptionSelectionBinding that its users see: one option row of an event, marked
 * while it is the selected one.
 */
public abstract class ItemEventOptionSelectionBinding extends ViewDataBinding {

    public final TextView optionText;
    /**
     * This is a boxed Boolean, so it is null, not false, before the first set.
     */
    protected Boolean selected;
    /**
     * The type is written fully qualified as event.EventOption, and the field is null until
     * setEventOption is called.
     */
    protected event.EventOption eventOption;

    protected ItemEventOptionSelectionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView optionText) {
        super(bindingComponent, root, localFieldCount);
        this.optionText = optionText;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setEventOption(event.EventOption eventOption);

    public event.EventOption getEventOption() {
        return eventOption;
    }

    public Boolean getSelected() {
        return selected;
    }

    public static ItemEventOptionSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event_option_selection, root, attachToRoot);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container.
     */
    public static ItemEventOptionSelectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event_option_selection, null, false);
    }

    public static ItemEventOptionSelectionBinding bind(View view) {
        return (ItemEventOptionSelectionBinding) ViewDataBinding.bind(null, view, LayoutIds.item_event_option_selection);
    }
}
