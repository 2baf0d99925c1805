/*
 * Pushes two string variables into an image view and a text view. Each setter stores its value in
 * the inherited field, sets its dirty bit and requests a rebind. executeBindings later snapshots
 * and clears the bits under the lock and refreshes both views together. The constructor hands the
 * mapped image and text views to the superclass before the first full invalidation.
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

/**
 * Binds layout_pigment_review_deatil_pigment_image. The image (slot 1) loads imageUrl and the text
 * (slot 2) shows description. Dirty bits are 1 for description, 2 for imageUrl and 4 for full
 * invalidation, and mask 7 covers them all.
 */
public class LayoutPigmentReviewDeatilPigmentImageBinding extends PigmentReviewDetailItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Begins as -1, with every bit set, until invalidateAll in the constructor replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.pigment_image, 1);
        VIEW_ID_MAP.put(RId.description_text, 2);
    }

    public LayoutPigmentReviewDeatilPigmentImageBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 3, INCLUDES, VIEW_ID_MAP));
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
        // Returns true only for the two known ids. The cast throws ClassCastException if a value
        // that is not a String arrives for either id.
        boolean variableSet = true;
        if (BR.description == variableId) {
            setDescription((String) variable);
        } else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescription(String description) {
        // The field is written before the rebind request, so the scheduled pass reads the new
        // value.
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside one lock, so a setter that runs during the
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String description = this.description;
        String imageUrl = this.imageUrl;
        // Any bit refreshes both views because they share mask 7. For example, setDescription
        // alone leaves flags at 1, and 1 & 7 = 1, so the image is reloaded as well. Two setters
        // before one frame give 1 | 2 = 3, which still yields a single pass.
        if ((dirtyFlags & 7L) != 0L) {
            ImageBindingAdapter.loadImage(pigmentImage, imageUrl, ImageSize.M);
            TextBindingAdapter.setText(descriptionText, description);
        }
    }

    public LayoutPigmentReviewDeatilPigmentImageBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root, and its tag is cleared here; slots 1 and 2 went to the superclass as
        // the image and text views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
