/*
 * Declares the views and the seven values that a ReviewWriterFollowBinding works with, and leaves
 * the setters to the subclass, which marks dirty bits and schedules rebinds. It also offers static
 * inflate and bind methods that hand off to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewWriterFollowBinding that its users see: one followed writer: the profile
 * image, the nickname and the follow button.
 */
public abstract class ReviewWriterFollowBindingBase extends ViewDataBinding {

    /**
     * Each is set once in the constructor from the mapped view array; the subclass checks infoText
     * for null before using it.
     */
    public final ImageView profileImage;
    public final TextView nicknameText;
    public final TextView followButton;
    public final TextView infoText;
    /**
     * These are boxed, so they stay null until set; the subclass passes the two Booleans through
     * safeUnbox, which reads null as false.
     */
    protected Boolean isFollowButtonVisible;
    protected Boolean isFollowing;
    protected String nickname;
    protected String profileImageUrl;
    protected String skinType;
    /**
     * A primitive, so it reads 0 until setReviewCount is called.
     */
    protected int reviewCount;
    protected String badge;

    protected ReviewWriterFollowBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView profileImage, TextView nicknameText, TextView followButton, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.nicknameText = nicknameText;
        this.followButton = followButton;
        this.infoText = infoText;
    }

    public abstract void setIsFollowButtonVisible(Boolean isFollowButtonVisible);

    /**
     * Getters return the stored field directly, which may not yet be on screen while a rebind is
     * pending.
     */
    public Boolean getIsFollowButtonVisible() {
        return isFollowButtonVisible;
    }

    public abstract void setIsFollowing(Boolean isFollowing);

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public abstract void setNickname(String nickname);

    public String getNickname() {
        return nickname;
    }

    public abstract void setProfileImageUrl(String profileImageUrl);

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /** The user's skin type as shown, their review count and grade badge: the info line under the name. */
    public abstract void setSkinType(String skinType);

    public String getSkinType() {
        return skinType;
    }

    public abstract void setReviewCount(int reviewCount);

    public int getReviewCount() {
        return reviewCount;
    }

    public abstract void setBadge(String badge);

    public String getBadge() {
        return badge;
    }

    public static ReviewWriterFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_writer_follow, root, attachToRoot);
    }

    public static ReviewWriterFollowBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is left unattached and its layout_ attributes are not resolved
        // against a parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_writer_follow, null, false);
    }

    public static ReviewWriterFollowBinding bind(View view) {
        // No binding component is passed; the cast assumes the view is this layout's root.
        return (ReviewWriterFollowBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_writer_follow);
    }
}
