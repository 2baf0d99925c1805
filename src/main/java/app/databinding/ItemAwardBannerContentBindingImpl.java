/*
 * Loads the banner image from a URL variable by tracking dirty bits. Setting the URL or
 * invalidating marks a bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and loads the image at size M when any bit is set. The constructor that takes the
 * bindings array clears the root tag and calls invalidateAll, so the first pass always runs.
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
 * Binds item_award_banner_content. The banner image (slot 1) loads bannerContentUrl. Dirty bits
 * are 1 for bannerContentUrl and 2 for full invalidation, and mask 3 covers them all.
 */
public class ItemAwardBannerContentBindingImpl extends ItemAwardBannerContentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * narrows the flags to bit 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.banner_image, 1);
    }

    public ItemAwardBannerContentBindingImpl(DataBindingComponent Ob, View rootView) {
        // Maps two slots: 0 for the root layout and 1 for the banner image through VIEW_ID_MAP.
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
            this.dirtyFlags = 2L;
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
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (BR.bannerContentUrl == variableId) {
            setBannerContentUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerContentUrl(String bannerContentUrl) {
        this.bannerContentUrl = bannerContentUrl;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.bannerContentUrl);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked step means that a setter running during the pass
            // marks a fresh bit and requests another pass, so its value is not lost.
            this.dirtyFlags = 0L;
        }
        String bannerContentUrl = this.bannerContentUrl;
        // For example, after only setBannerContentUrl the flags are 1, and 1 & 3 is non-zero, so
        // the image loads; with flags at 0 nothing happens.
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadImage(bannerImage, bannerContentUrl, ImageSize.M);
        }
    }

    public ItemAwardBannerContentBindingImpl(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
