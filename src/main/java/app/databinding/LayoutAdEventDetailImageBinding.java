/*
 * Loads one image from two optional URLs: each setter stores its value, marks its dirty bit and
 * requests a rebind, and executeBindings snapshots and clears the flags, then reloads the image
 * view when any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;

/**
 * Binds layout_ad_event_detail_image. The image (slot 1) loads imageUrl, or url when imageUrl is
 * null (the event's adapter sets the one, the image list the other). Dirty bits are 1 for
 * imageUrl, 2 for url and 4 for full invalidation, and mask 7 covers them all.
 */
public class LayoutAdEventDetailImageBinding extends AdEventImageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.event_image, 1);
    }

    public LayoutAdEventDetailImageBinding(DataBindingComponent Ob, View rootView) {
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
            // Bit 4 alone passes the mask 7 test, so a full invalidation reloads the image even if
            // neither URL changed.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a String throws ClassCastException in the casts below; unknown ids
        // return false without touching any state.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.url == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // The field is written before its bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setter running after this point sets its bit again
            // and requests another pass, so no change is dropped.
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        String url = this.url;
        if ((dirtyFlags & 7L) != 0L) {
            // Example: calling only setUrl with "a" after the first pass gives flags 2; 2 & 7 is
            // nonzero and imageUrl is null, so "a" is loaded at size M. If both URLs are null,
            // null is passed.
            ImageBindingAdapter.loadImage(eventImage, imageUrl != null ? imageUrl : url, ImageSize.M);
        }
    }

    public LayoutAdEventDetailImageBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
