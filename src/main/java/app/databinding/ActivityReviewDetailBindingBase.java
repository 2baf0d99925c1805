/*
 * Declares the views of activity_review_detail that callers use and the static ways to get a
 * binding for the layout. The subclass constructor passes slots 1 to 5 of its mapped array to the
 * protected constructor. That constructor stores them in final fields, so each is set once per
 * binding and not replaced. inflate goes through DataBindingUtil with the layout id, and bind
 * attaches to a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityReviewDetailBinding that its users see: the Compose toolbar, the list of the
 * review and its comments, the reply target, and the comment input with its submit button.
 */
public abstract class ActivityReviewDetailBindingBase extends ViewDataBinding {

    public final ComposeView composeToolbar;
    public final ListView listReviewDetail;
    public final TextView textReplyTarget;
    public final EditText editCommentReviewDetail;
    public final ImageView buttonSubmitComment;

    protected ActivityReviewDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeToolbar, ListView listReviewDetail, TextView textReplyTarget, EditText editCommentReviewDetail, ImageView buttonSubmitComment) {
        super(bindingComponent, root, localFieldCount);
        this.composeToolbar = composeToolbar;
        this.listReviewDetail = listReviewDetail;
        this.textReplyTarget = textReplyTarget;
        this.editCommentReviewDetail = editCommentReviewDetail;
        this.buttonSubmitComment = buttonSubmitComment;
    }

    /**
     * With attachToRoot true, the new view is added to root. DataBindingUtil.inflate is generic,
     * so the result takes this method's return type.
     */
    public static ActivityReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_detail, root, attachToRoot);
    }

    public static ActivityReviewDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must place the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_detail, null, false);
    }

    public static ActivityReviewDetailBinding bind(View view) {
        // Passes no binding component. The cast holds only if view was inflated from
        // activity_review_detail.
        return (ActivityReviewDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_review_detail);
    }
}
