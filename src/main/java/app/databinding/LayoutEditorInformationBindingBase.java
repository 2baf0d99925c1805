/*
 * Declares the subscribe button and the three variable fields, and leaves the setters abstract so
 * the concrete binding can pair each store with its dirty bit and rebind request. The getters
 * return the stored fields, and static methods inflate or bind the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor;

import resources.LayoutIds;

/**
 * The part of LayoutEditorInformationBinding that its users see: the editor shown in the header
 * and its subscribe button.
 */
public abstract class LayoutEditorInformationBindingBase extends ViewDataBinding {

    public final Button subscribeButton;
    /**
     * Protected so the subclass can write and read them directly in its setters and binding pass.
     */
    protected Editor editor;
    protected OnClickListener onSubscribeClick;
    /**
     * Boxed, so it can be null until set; the subclass unboxes it with false as the null default.
     */
    protected Boolean showSubscribe;

    protected LayoutEditorInformationBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button subscribeButton) {
        super(bindingComponent, root, localFieldCount);
        this.subscribeButton = subscribeButton;
    }

    public abstract void setEditor(Editor editor);

    /**
     * Returns the last value given to setEditor or setVariable, even before a binding pass has
     * run.
     */
    public Editor getEditor() {
        return editor;
    }

    public abstract void setOnSubscribeClick(OnClickListener onSubscribeClick);

    public OnClickListener getOnSubscribeClick() {
        return onSubscribeClick;
    }

    public abstract void setShowSubscribe(Boolean showSubscribe);

    public Boolean getShowSubscribe() {
        return showSubscribe;
    }

    public static LayoutEditorInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_editor_information, root, attachToRoot);
    }

    public static LayoutEditorInformationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_editor_information, null, false);
    }

    public static LayoutEditorInformationBinding bind(View view) {
        return (LayoutEditorInformationBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_editor_information);
    }
}
