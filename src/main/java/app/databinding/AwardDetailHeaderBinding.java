/*
 * Binds the award detail header layout to one variable, an icon drawable, and to the binding of
 * the layout included in it, held as popup. Setting the icon sets a dirty bit and asks for a
 * rebind. The next executeBindings pass takes and clears the bits under the object's lock, puts
 * the drawable into the icon image, and then runs the included binding's pending work. The
 * included binding shares this binding's lifecycle owner, counts toward hasPendingBindings and is
 * invalidated with it, so the two act as one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import appres.RLayout;

/**
 * Binds item_award_detail_header. The icon image (slot 3) shows icon. The awardHeader variable
 * waits for its model. Dirty bits are 1 for icon and 2 for full invalidation, and mask 3 covers
 * them all.
 */
public class AwardDetailHeaderBinding extends ItemAwardDetailHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The included layout sits under the root (index 0) and lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"view_award_detail_header_aggregate"}, new int[]{1}, new int[]{RLayout.view_award_detail_header_aggregate});
        // These views have ids but no binding tag, so the map places them in slots 2 to 4.
        VIEW_ID_MAP.put(RId.header_area, 2);
        VIEW_ID_MAP.put(RId.icon_image, 3);
        VIEW_ID_MAP.put(RId.visible_button, 4);
    }

    public AwardDetailHeaderBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a rebind is reported while either
        // binding still has work to do.
        if (this.popup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.popup.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        popup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.icon is accepted; a value that is not a Drawable fails the cast, and null is
        // stored as is.
        if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a new bit and causes another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable icon = this.icon;
        // Example: after setIcon the flags are 1, and 1 & 3 is 1, so the image is set. After
        // invalidateAll the flags are 2, and 2 & 3 is 2, so the image is set as well.
        if ((dirtyFlags & 3L) != 0L) {
            iconImage.setImageDrawable(icon);
        }
        ViewDataBinding.executeBindingsOn(popup);
    }

    public AwardDetailHeaderBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ViewAwardDetailHeaderAggregateBinding) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        // Links the included binding to this one, so its rebind requests go through this parent.
        setContainedBinding(this.popup);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
