/*
 * Drives the subscribe button of the editor header from three variables. Callers set them through
 * setVariable or the typed setters, and each setter stores the value in the base-class field, sets
 * its dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock. If any bit is set, it reapplies both the button's visibility and its click listener from
 * the current field values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds layout_editor_information. The subscribe button (slot 1) shows while showSubscribe is true
 * and runs onSubscribeClick. editor is kept for the header's users; the Editor model holds no
 * field to show yet. Dirty bits are 1 for editor, 2 for onSubscribeClick, 4 for showSubscribe and
 * 8 for full invalidation, and mask 15 covers them all.
 */
public class LayoutEditorInformationBinding extends LayoutEditorInformationBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starting at -1 sets all four bits, so the first pass runs even if no setter is called.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.subscribe_button, 1);
    }

    public LayoutEditorInformationBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 2, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which is inside mask 15, so the next pass rewrites the button from
            // whatever the fields hold.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the BR id; an unknown id leaves all fields alone and returns false, and a
        // value of the wrong type for a known id makes the cast throw.
        boolean variableSet = true;
        if (BR.editor == variableId) {
            setEditor((Editor) variable);
        } else if (BR.onSubscribeClick == variableId) {
            setOnSubscribeClick((OnClickListener) variable);
        } else if (BR.showSubscribe == variableId) {
            setShowSubscribe((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditor(Editor editor) {
        // The field is written before the flag so the scheduled pass reads the new value.
        this.editor = editor;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.editor);
        super.requestRebind();
    }

    @Override
    public void setOnSubscribeClick(OnClickListener onSubscribeClick) {
        this.onSubscribeClick = onSubscribeClick;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.onSubscribeClick);
        super.requestRebind();
    }

    @Override
    public void setShowSubscribe(Boolean showSubscribe) {
        this.showSubscribe = showSubscribe;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.showSubscribe);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These copies are taken after the flags are cleared; a setter running between the clear
        // and these reads sets its bit again, so the next pass repeats the work.
        OnClickListener onSubscribeClick = this.onSubscribeClick;
        Boolean showSubscribe = this.showSubscribe;
        // Any single bit reapplies both views. setEditor sets 1, and 1 & 15 is 1, so even an
        // editor change resets the visibility and the listener.
        if ((dirtyFlags & 15L) != 0L) {
            // safeUnbox turns a null showSubscribe into false.
            VisibilityBindingAdapter.setVisible(subscribeButton, ViewDataBinding.safeUnbox(showSubscribe));
            subscribeButton.setOnClickListener(onSubscribeClick);
        }
    }

    public LayoutEditorInformationBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (Button) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
