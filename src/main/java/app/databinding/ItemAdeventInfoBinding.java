/*
 * Binds one info row: executeBindings joins the info's title and content with two spaces between
 * them and puts the result in infoText. When info is null it clears the text. setInfo stores the
 * value and calls invalidateAll, which sets the dirty flag and requests a rebind; the pass clears
 * the flag before it touches the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_adevent_info: its variable info, one row of an ad event's text info, shown as
 * its title and value.
 */
public class ItemAdeventInfoBinding extends ItemAdeventInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Nonzero from the start, so hasPendingBindings is true until the first pass.
     */
    public long dirtyFlags = -1L;
    public final android.widget.TextView infoText;
    private event.EventInfo info;

    static {
        VIEW_ID_MAP.put(appres.RId.info_text, 1);
    }

    public ItemAdeventInfoBinding(DataBindingComponent Ob, View rootView) {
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // For title "Prize" and content "Coffee" the text becomes "Prize  Coffee".
        infoText.setText(info == null ? null : info.getTitle() + "  " + info.getContent());
    }

    public void setInfo(event.EventInfo info) {
        this.info = info;
        invalidateAll();
    }

    /**
     * Clears the tag on the root in slot 0 and takes infoText from slot 1 of the two-slot map. It
     * then tags the root with this binding and schedules the first pass.
     */
    public ItemAdeventInfoBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0);
        ((View) bindings[0]).setTag(null);
        this.infoText = (android.widget.TextView) bindings[1];
        setRootTag(rootView);
        invalidateAll();
    }
}
