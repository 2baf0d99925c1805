/*
 * Holds the four variables of one award entry and pushes them into the title, image, subtitle and
 * arrow views. Each setter stores its value, ORs its own dirty bit under the object's lock and
 * requests a rebind. executeBindings later reads and clears the bits in one locked step, then
 * rewrites every view. The constructor ends with invalidateAll, so the first pass after creation
 * fills all views even if no setter has run.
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
 * Binds item_award_title. The title text (slot 1) shows title and only while it is not empty, the
 * image (slot 2) loads imageUrl, the subtitle text (slot 3) shows subtitle, and the arrow (slot 4)
 * shows while hasClickAction is true. Dirty bits are 1 for hasClickAction, 2 for imageUrl, 4 for
 * subtitle, 8 for title and 16 for full invalidation, and mask 31 covers them all.
 */
public class AwardTitleBinding extends ItemAwardBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to the slots that mapBindings fills; it must agree with the casts of slots 1
     * to 4 in the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 4.
        VIEW_ID_MAP.put(RId.title_text, 1);
        VIEW_ID_MAP.put(RId.award_image, 2);
        VIEW_ID_MAP.put(RId.subtitle_text, 3);
        VIEW_ID_MAP.put(RId.arrow_icon, 4);
    }

    public AwardTitleBinding(DataBindingComponent Ob, View rootView) {
        // Asks mapBindings for 5 slots: slot 0 is the root layout and slots 1 to 4 come from
        // VIEW_ID_MAP.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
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
            // Assigns rather than ORs; bit 16 alone passes the 31 mask, so the next pass rewrites
            // all views.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id this layout does not declare returns false and changes nothing; a value of the
        // wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.hasClickAction == variableId) {
            setHasClickAction((Boolean) variable);
        } else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasClickAction(Boolean hasClickAction) {
        this.hasClickAction = hasClickAction;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.hasClickAction);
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
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.subtitle);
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
        // The copy and the clear happen in one locked step, so a setter that runs during the pass
        // sets its bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean hasClickAction = this.hasClickAction;
        String imageUrl = this.imageUrl;
        String subtitle = this.subtitle;
        String title = this.title;
        // Any bit reruns all five view updates. After setTitle alone, 8 & 31 = 8, so the image is
        // loaded again along with the new title.
        if ((dirtyFlags & 31L) != 0L) {
            TextBindingAdapter.setText(titleText, title);
            // A null or empty title hides the title view: "" gives false, while "Gold" gives true.
            VisibilityBindingAdapter.setVisible(titleText, title != null && !title.isEmpty());
            ImageBindingAdapter.loadImage(awardImage, imageUrl, ImageSize.S);
            TextBindingAdapter.setText(subtitleText, subtitle);
            // safeUnbox turns a null hasClickAction into false, so the arrow stays hidden until a
            // value is set.
            VisibilityBindingAdapter.setVisible(arrowIcon, ViewDataBinding.safeUnbox(hasClickAction));
        }
    }

    public AwardTitleBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        // Slot 0 is the root, which has no entry in VIEW_ID_MAP; its plain tag is cleared and
        // setRootTag then links this binding to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
