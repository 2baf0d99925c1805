/*
 * Stores the award screen's views in final fields for the screen's code, and builds the binding
 * from activity_award. The subclass resolves the views from the inflated tree and passes them in
 * the order the constructor lists them. inflate goes through DataBindingUtil, which returns the
 * subclass for that layout id, while bind wraps a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import kr.co.dralero.valrazo.presentation.view.TopScrollButton;

import resources.LayoutIds;

/**
 * The part of ActivityAwardBinding that its users see: the Compose toolbar, the scrolling page
 * with the award video, its thumbnail, the awards' information and the list of awards, and the
 * scroll-to-top button.
 */
public abstract class ActivityAwardBindingBase extends ViewDataBinding {

    /**
     * A Compose view, so the toolbar's content comes from Compose rather than from this layout.
     */
    public final ComposeView vAwardToolbar;
    public final NestedScrollView vNestedScroll;
    /**
     * The binding sets neither the player view nor the thumbnail, so playback and the image are
     * left to the screen.
     */
    public final PlayerView videoView;
    public final ImageView videoThumbnail;
    public final TextView vAwardInfo;
    public final RecyclerView vAwardList;
    public final TopScrollButton vProductListTopScroll;

    /**
     * Each field is assigned once here and is final afterwards.
     */
    protected ActivityAwardBindingBase(Object bindingComponent, View root, int localFieldCount,
            ComposeView vAwardToolbar, NestedScrollView vNestedScroll, PlayerView videoView, ImageView videoThumbnail, TextView vAwardInfo, RecyclerView vAwardList, TopScrollButton vProductListTopScroll) {
        super(bindingComponent, root, localFieldCount);
        this.vAwardToolbar = vAwardToolbar;
        this.vNestedScroll = vNestedScroll;
        this.videoView = videoView;
        this.videoThumbnail = videoThumbnail;
        this.vAwardInfo = vAwardInfo;
        this.vAwardList = vAwardList;
        this.vProductListTopScroll = vProductListTopScroll;
    }

    /**
     * With attachToRoot false, root only lends layout parameters; the one-argument overload passes
     * no parent.
     */
    public static ActivityAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award, root, attachToRoot);
    }

    public static ActivityAwardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award, null, false);
    }

    /**
     * The cast holds only for a view inflated from activity_award.
     */
    public static ActivityAwardBinding bind(View view) {
        return (ActivityAwardBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_award);
    }
}
