/*
 * Holds the views of the activity_subscribing_editor layout, plus the list of Editor objects that
 * the layout reads. Callers get an instance from either inflate overload or attach one to an
 * existing view with bind. All three pass the layout id to the data binding library, and the
 * concrete subclass it returns implements setEditors.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivitySubscribingEditorBinding that its users see: the toolbar, the list of
 * subscribed editors and the button to the content list shown while there are none.
 */
public abstract class SubscribingEditorBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbar;
    public final RecyclerView recyclerView;
    public final TextView gotoContentList;
    /**
     * Filled by the subclass's setEditors. It is null until that runs, and getEditors simply
     * returns whatever was last stored.
     */
    protected List<Editor> editors;

    protected SubscribingEditorBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbar, RecyclerView recyclerView, TextView gotoContentList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.gotoContentList = gotoContentList;
    }

    public abstract void setEditors(List<Editor> editors);

    public List<Editor> getEditors() {
        return editors;
    }

    public static SubscribingEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_subscribing_editor, root, attachToRoot);
    }

    /**
     * Inflates with no parent and does not attach, so the layout params in the XML root are
     * ignored until the caller adds the view somewhere.
     */
    public static SubscribingEditorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_subscribing_editor, null, false);
    }

    public static SubscribingEditorBinding bind(View view) {
        return (SubscribingEditorBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_subscribing_editor);
    }
}
