/*
 * Finds the views of layout_review_list by id once, when bind wraps an inflated root, and keeps
 * only those references. The setters then change those views directly, without a binding pass or
 * stored variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.dralero.valrazo.R;

/**
 * Binds layout_review_list (included by fragment_review_list): its views, and its variables reviewImages (none: the photo
 * row is emptied), reviews (the reviews or, with none, the empty state and no "more" button) and
 * onReviewHeaderClick (the header's click).
 */
public class LayoutReviewListBinding {
    public final View root;
    public final LinearLayout reviewHeader;
    public final TextView tvReviewHeader;
    public final TextView btnHeaderReviewMore;
    public final RecyclerView rvReviewImages;
    public final ComposeView cvWritableReview;
    public final ComposeView cvReviewItems;
    public final ComposeView cvEmptyReview;
    public final TextView btnReviewMore;
    public final TextView btnReviewWrite;

    /**
     * findViewById returns null for an id missing from the inflated layout, and a setter that uses
     * such a field would then throw NullPointerException.
     */
    private LayoutReviewListBinding(View root) {
        this.root = root;
        reviewHeader = root.findViewById(R.id.review_header);
        tvReviewHeader = root.findViewById(R.id.tv_review_header);
        btnHeaderReviewMore = root.findViewById(R.id.btn_header_review_more);
        rvReviewImages = root.findViewById(R.id.rv_review_images);
        cvWritableReview = root.findViewById(R.id.cv_writable_review);
        cvReviewItems = root.findViewById(R.id.cv_review_items);
        cvEmptyReview = root.findViewById(R.id.cv_empty_review);
        btnReviewMore = root.findViewById(R.id.btn_review_more);
        btnReviewWrite = root.findViewById(R.id.btn_review_write);
    }

    public static LayoutReviewListBinding bind(View view) {
        return new LayoutReviewListBinding(view);
    }

    public void setReviewImages(List<kr.co.dralero.valrazo.presentation.review.ReviewImageUrl> reviewImages) {
        // Acts only on null or empty input. With photos, whatever adapter is already set is left
        // in place, so this never supplies one.
        if (reviewImages == null || reviewImages.isEmpty()) rvReviewImages.setAdapter(null);
    }

    public void setReviews(List<gj.ProductReview> reviews) {
        // Null counts as empty. For example, an empty list shows cvEmptyReview and hides
        // cvReviewItems and btnReviewMore, while a list with one review does the opposite.
        boolean empty = reviews == null || reviews.isEmpty();
        cvEmptyReview.setVisibility(empty ? View.VISIBLE : View.GONE);
        cvReviewItems.setVisibility(empty ? View.GONE : View.VISIBLE);
        btnReviewMore.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void setOnReviewHeaderClick(View.OnClickListener onReviewHeaderClick) {
        reviewHeader.setOnClickListener(onReviewHeaderClick);
        // setOnClickListener marks the view clickable even for a null listener, so this line turns
        // that off when the listener is removed.
        reviewHeader.setClickable(onReviewHeaderClick != null);
    }
}
