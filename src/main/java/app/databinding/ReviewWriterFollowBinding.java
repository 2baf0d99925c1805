/*
 * Pushes seven stored values into the four views of layout_review_writer_follow. Each setter
 * stores its value, ORs its dirty bit under the lock and asks for a rebind. executeBindings later
 * takes and clears all bits at once. If any bit in 31 is set, it refreshes the image, nickname and
 * follow button together, and it rebuilds the info line on every pass. The constructor reads the
 * views from the array that mapBindings fills through VIEW_ID_MAP, then invalidates so the first
 * pass writes everything.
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
 * Binds layout_review_writer_follow. The profile image (slot 1) loads profileImageUrl and the
 * nickname text (slot 2) shows nickname; the follow button (slot 3) shows while
 * isFollowButtonVisible is true and is selected while isFollowing is true. Dirty bits are 1 for
 * isFollowButtonVisible, 2 for isFollowing, 4 for nickname, 8 for profileImageUrl and 16 for full
 * invalidation, and mask 31 covers them all; 32 marks skinType, reviewCount or badge for the info text.
 */
public class ReviewWriterFollowBinding extends ReviewWriterFollowBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its own slot in the array mapBindings returns; slot 0 is kept for the
     * root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 16.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.profile_image, 1);
        VIEW_ID_MAP.put(RId.nickname_text, 2);
        VIEW_ID_MAP.put(RId.follow_button, 3);
        VIEW_ID_MAP.put(RId.info_text, 4);
    }

    public ReviewWriterFollowBinding(DataBindingComponent Ob, View rootView) {
        // A count of 5 covers slot 0 for the root and slots 1 to 4 from VIEW_ID_MAP.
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
            // 16 lies inside mask 31, so the next pass rewrites the image, nickname and button.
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
        // Only the four ids below are accepted; skinType, reviewCount and badge are reachable only
        // through their setters. Unknown ids return false, a value of the wrong type makes the
        // cast throw ClassCastException, and null passes the cast.
        boolean variableSet = true;
        if (BR.isFollowButtonVisible == variableId) {
            setIsFollowButtonVisible((Boolean) variable);
        } else if (BR.isFollowing == variableId) {
            setIsFollowing((Boolean) variable);
        } else if (BR.nickname == variableId) {
            setNickname((String) variable);
        } else if (BR.profileImageUrl == variableId) {
            setProfileImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFollowButtonVisible(Boolean isFollowButtonVisible) {
        this.isFollowButtonVisible = isFollowButtonVisible;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isFollowButtonVisible);
        super.requestRebind();
    }

    @Override
    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isFollowing);
        super.requestRebind();
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }

    @Override
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.profileImageUrl);
        super.requestRebind();
    }

    @Override
    public void setSkinType(String skinType) {
        this.skinType = skinType;
        synchronized (this) {
            // Shares bit 32 with reviewCount and badge, and unlike the four setters above it
            // announces no property change.
            this.dirtyFlags |= 32L;
        }
        super.requestRebind();
    }

    @Override
    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        super.requestRebind();
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isFollowButtonVisible = this.isFollowButtonVisible;
        Boolean isFollowing = this.isFollowing;
        String nickname = this.nickname;
        String profileImageUrl = this.profileImageUrl;
        // Example: setNickname then setIsFollowing gives 4 | 2 = 6, and 6 & 31 = 6, so all four
        // writes run. setSkinType alone gives 32 & 31 = 0, so this block is skipped.
        if ((dirtyFlags & 31L) != 0L) {
            ImageBindingAdapter.loadImage(profileImage, profileImageUrl, ImageSize.S);
            TextBindingAdapter.setText(nicknameText, nickname);
            // safeUnbox turns a null Boolean into false, so an unset visibility or follow state is
            // passed as false.
            VisibilityBindingAdapter.setVisible(followButton, ViewDataBinding.safeUnbox(isFollowButtonVisible));
            followButton.setSelected(ViewDataBinding.safeUnbox(isFollowing));
        }
        // Runs on every pass whatever bit 32 holds, and only when infoText is not null.
        if (infoText != null) {
            // Example: a null skinType with an empty badge gives just the count text; skinType "A"
            // with badge "B" gives "A · count text · B".
            StringBuilder info = new StringBuilder(skinType == null ? "" : skinType);
            if (info.length() > 0) info.append(" · ");
            info.append(getRoot().getResources().getString(appres.R.string.follow_review_count, reviewCount));
            if (badge != null && !badge.isEmpty()) info.append(" · ").append(badge);
            infoText.setText(info);
        }
    }

    public ReviewWriterFollowBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout's binding tag, and setRootTag then records
        // this binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets bit 16 and schedules the first pass, which writes every view.
        invalidateAll();
    }
}
