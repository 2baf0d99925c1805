package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityInviteFriendBinding that its users see: the views and variables of layout activity_invite_friend, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityInviteFriendBindingBase extends ViewDataBinding {

    protected ActivityInviteFriendBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_invite_friend, root, attachToRoot);
    }

    public static ActivityInviteFriendBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_invite_friend, null, false);
    }

    public static ActivityInviteFriendBinding bind(View view) {
        return (ActivityInviteFriendBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_invite_friend);
    }
}
