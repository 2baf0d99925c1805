/*
 * Fills the light-mode award shortcut row from four variables: an image address, a title, a label
 * and a selected flag. Each setter stores its value, sets its own dirty bit under the lock,
 * notifies listeners of that property and asks for a rebind. executeBindings later takes and
 * clears all bits at once and, if any bit is set, rewrites every view. The label is hidden when it
 * is null or empty, and a null selected flag counts as false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;
import textbinding.TextBindingAdapter;
import visibility.VisibilityBindingAdapter;

/**
 * Binds item_award_shortcut_light_mode. The image (slot 1) loads imageUrl, the title text (slot 2)
 * shows title and the label text (slot 3) shows label, and the whole row is selected while
 * selected is true. Dirty bits are 1 for imageUrl, 2 for label, 4 for selected, 8 for title and 16
 * for full invalidation, and mask 31 covers them all.
 */
public class AwardShortcutLightModeBinding extends AwardShortcutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 16.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.shortcut_image, 1);
        VIEW_ID_MAP.put(RId.title_text, 2);
        VIEW_ID_MAP.put(RId.label_text, 3);
    }

    public AwardShortcutLightModeBinding(DataBindingComponent Ob, View rootView) {
        // Four slots: the root at index 0 and the three id-mapped views at 1 to 3.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 4, INCLUDES, VIEW_ID_MAP));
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Chooses the setter by variable id. An unknown id returns false and sets nothing, and a
        // value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Bits only accumulate here, so several setters called before one frame lead to a
            // single pass that sees all of them.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass leaves a new bit and a new rebind, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The values are read after the flags are cleared, so the views get the values current at
        // this pass.
        String imageUrl = this.imageUrl;
        String label = this.label;
        Boolean selected = this.selected;
        String title = this.title;
        // All bits share one mask, so any change rewrites every view. For example, after
        // setLabel("New") the flags are 2, and 2 & 31 is 2, so the image, both texts, the label's
        // visibility and the selection are all set again.
        if ((dirtyFlags & 31L) != 0L) {
            ImageBindingAdapter.loadImage(shortcutImage, imageUrl, ImageSize.S);
            TextBindingAdapter.setText(titleText, title);
            TextBindingAdapter.setText(labelText, label);
            // The label shows only while there is one.
            VisibilityBindingAdapter.setVisible(labelText, label != null && !label.isEmpty());
            // The selected shortcut takes the selected colour of its title's colour list.
            rootLayout.setSelected(ViewDataBinding.safeUnbox(selected));
        }
    }

    public AwardShortcutLightModeBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // The root is kept separately because its selected state is set on each pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets bit 16 and requests the first pass, which binds all four views before any setter is
        // called; with no values yet, the label is hidden and the row is not selected.
        invalidateAll();
    }
}
