/*
 * Groups the header's views, found by id in the constructor, into nested holders, and keeps the
 * page's values in plain fields filled through setters. Each setter stores its value and calls
 * changed, which marks the whole binding dirty and schedules a pass. executeBindings then clears
 * the flag and rewrites the views from the stored fields. setVariable and onFieldChange both
 * return false, so values reach the views only through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.common.adapter.ReviewImageAdapter;

import reviews.ProductReview;

/**
 * Binds header_review_detail, the head of one review's page: the writer with the follow button,
 * the product with the scrap, report and menu buttons, the rating, title and text, the photos,
 * and the like and comment counts. Its parts are grouped as the page's code reads them; the
 * variables are shown on the next pass.
 */
public class HeaderReviewDetailBinding extends HeaderReviewDetailBindingBase {

    /**
     * One flag covers all fields: any setter sets it to 1, so every pass redraws everything rather
     * than just what changed.
     */
    public long dirtyFlags = -1L;
    public final Writer layoutWriter;
    public final Product layoutProduct;
    public final ReviewMenu layoutReviewMenu;
    public final ReviewContent layoutReviewContent;
    private final TextView ratingText;

    private String userId;
    private int keywordIndex;
    private ProductReview review;
    private List<String> images;
    /**
     * Drives three buttons at once: when true the follow and report buttons hide and the product
     * menu shows.
     */
    private boolean isMyReview;
    private boolean isFollowing;
    private String writerInfo;
    private boolean isScrapped;
    private boolean isLiked;
    private int likeCount;
    private int commentCount;

    /** The writer's row: a tap opens their reviews; the button follows them. */
    public static final class Writer {
        public final View root;
        public final TextView nickname;
        public final TextView info;
        public final TextView buttonFollow;

        /**
         * root must be non-null, or the lookups here throw.
         */
        Writer(View root) {
            this.root = root;
            nickname = root.findViewById(R.id.review_writer_nickname);
            info = root.findViewById(R.id.review_writer_info);
            buttonFollow = root.findViewById(R.id.review_writer_follow_button);
        }
    }

    /** The reviewed product's row. */
    public static final class Product {
        public final View root;
        public final TextView name;

        Product(View root) {
            this.root = root;
            name = root.findViewById(R.id.review_product_name);
        }
    }

    /**
     * Wraps the report button, which ReviewMenu finds anywhere in the header; executeBindings
     * shows it only when isMyReview is false.
     */
    public static final class Accuse {
        public final TextView buttonAccuse;

        Accuse(TextView buttonAccuse) {
            this.buttonAccuse = buttonAccuse;
        }
    }

    /** The product row's buttons: the writer's menu, scrap and report. */
    public static final class ReviewMenu {
        public final TextView buttonProductMenu;
        public final TextView buttonScrap;
        public final Accuse layoutAccuse;

        /**
         * Looks ids up from the header root, not from a sub-view as Writer and Product do.
         */
        ReviewMenu(View root) {
            buttonProductMenu = root.findViewById(R.id.review_product_menu_image_view);
            buttonScrap = root.findViewById(R.id.review_product_scrap);
            layoutAccuse = new Accuse(root.findViewById(R.id.review_rating_accuse));
        }
    }

    /**
     * executeBindings shows this button only when the review has a non-null label info URL.
     */
    public static final class Labels {
        public final TextView buttonLabelsCheck;

        Labels(TextView buttonLabelsCheck) {
            this.buttonLabelsCheck = buttonLabelsCheck;
        }
    }

    public static final class Ggom {
        public final TextView root;

        Ggom(TextView root) {
            this.root = root;
        }
    }

    public static final class Actions {
        public final TextView buttonLike;
        public final TextView commentCount;

        Actions(View root) {
            buttonLike = root.findViewById(R.id.review_actions_like);
            commentCount = root.findViewById(R.id.review_actions_comment_count);
        }

        /** On a review's own page the comment count shows; in lists it leads there instead. */
        public void setIsDetail(boolean isDetail) {
            // Only clickability changes here; nothing in this class attaches a listener.
            commentCount.setClickable(!isDetail);
        }
    }

    /** The review's title, text and photos, with its labels and the like button. */
    public static final class ReviewContent {
        public final TextView title;
        public final TextView text;
        public final RecyclerView recyclerReviewImages;
        public final Labels layoutLabels;
        public final Ggom layoutGgom;
        public final Actions layoutActions;

        ReviewContent(View root) {
            title = root.findViewById(R.id.review_content_title);
            text = root.findViewById(R.id.review_content_text);
            recyclerReviewImages = root.findViewById(R.id.recycler_review_images);
            recyclerReviewImages.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
            layoutLabels = new Labels(root.findViewById(R.id.review_labels_check));
            layoutGgom = new Ggom(root.findViewById(R.id.review_ggom_view));
            layoutActions = new Actions(root);
        }

        public void setTitle(CharSequence title) {
            this.title.setText(title);
            // Hides the view for null or empty text, so "" gives GONE and leaves no blank gap; any
            // other text makes it visible.
            this.title.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        }

        public void setContent(CharSequence content) {
            text.setText(content);
        }
    }

    public HeaderReviewDetailBinding(DataBindingComponent Ob, View rootView) {
        super(Ob, rootView, 0);
        // Writer and Product are built on sub-views found by these ids, so the layout must contain
        // both, or the inner lookups fail on null.
        layoutWriter = new Writer(rootView.findViewById(R.id.review_detail_writer_follow));
        layoutProduct = new Product(rootView.findViewById(R.id.review_detail_product));
        layoutReviewMenu = new ReviewMenu(rootView);
        layoutReviewContent = new ReviewContent(rootView);
        ratingText = rootView.findViewById(R.id.review_detail_rating);
        setRootTag(rootView);
        invalidateAll();
    }

    public void setUserId(String userId) { this.userId = userId; changed(); }
    public void setKeywordIndex(int keywordIndex) { this.keywordIndex = keywordIndex; changed(); }
    public int getKeywordIndex() { return keywordIndex; }
    public void setReview(ProductReview review) { this.review = review; changed(); }
    public ProductReview getReview() { return review; }
    public void setImages(List<String> images) { this.images = images; changed(); }
    public void setIsMyReview(boolean isMyReview) { this.isMyReview = isMyReview; changed(); }
    public void setIsFollowing(boolean isFollowing) { this.isFollowing = isFollowing; changed(); }
    public void setWriterInfo(String writerInfo) { this.writerInfo = writerInfo; changed(); }
    public void setIsScrapped(boolean isScrapped) { this.isScrapped = isScrapped; changed(); }
    public void setIsLiked(boolean isLiked) { this.isLiked = isLiked; changed(); }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; changed(); }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; changed(); }

    /**
     * Every setter and invalidateAll come here, even when the value is unchanged. requestRebind
     * schedules executeBindings rather than running it now, so values set together appear in one
     * pass.
     */
    private void changed() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // No field changes, but the next pass rewrites the views exactly as after a setter call.
        changed();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setter called during the pass sets the
            // flag again and schedules another pass instead of its change being lost.
            dirtyFlags = 0L;
        }
        View root = getRoot();
        // With no review, the nickname, product name, rating, labels button and Ggom view keep
        // whatever they showed before.
        if (review != null) {
            layoutWriter.nickname.setText(review.getNickname());
            layoutProduct.name.setText(review.getProduct().getName());
            ratingText.setText(root.getContext().getString(R.string.review_rating_stars, review.getRating()));
            // A null label info URL hides the labels button; any non-null one, even empty, shows
            // it.
            layoutReviewContent.layoutLabels.buttonLabelsCheck.setVisibility(review.getLabelInfoUrl() == null ? View.GONE : View.VISIBLE);
            layoutReviewContent.layoutGgom.root.setVisibility(review.isGgomReview() ? View.VISIBLE : View.GONE);
        }
        layoutWriter.info.setText(writerInfo);
        // Nobody follows themselves: the writer sees no follow button on their own review.
        layoutWriter.buttonFollow.setVisibility(isMyReview ? View.GONE : View.VISIBLE);
        // The text resource and the selected state both follow isFollowing, so the label and look
        // of the button switch together.
        layoutWriter.buttonFollow.setText(isFollowing ? R.string.review_following : R.string.follow);
        layoutWriter.buttonFollow.setSelected(isFollowing);
        // The product menu and the report button are exclusive: isMyReview true shows the menu and
        // hides report, and false does the reverse.
        layoutReviewMenu.buttonProductMenu.setVisibility(isMyReview ? View.VISIBLE : View.GONE);
        layoutReviewMenu.layoutAccuse.buttonAccuse.setVisibility(isMyReview ? View.GONE : View.VISIBLE);
        layoutReviewMenu.buttonScrap.setText(isScrapped ? R.string.review_scrapped : R.string.review_scrap);
        layoutReviewMenu.buttonScrap.setSelected(isScrapped);
        TextView like = layoutReviewContent.layoutActions.buttonLike;
        // Example: isLiked true with likeCount 12 formats 12 into review_liked_count and marks the
        // button selected; with isLiked false the same count goes into review_detail_like_count.
        like.setText(root.getContext().getString(isLiked ? R.string.review_liked_count : R.string.review_detail_like_count, likeCount));
        like.setSelected(isLiked);
        layoutReviewContent.layoutActions.commentCount.setText(root.getContext().getString(R.string.review_comment_count, commentCount));
        // Nothing here sets the adapter, and only a ReviewImageAdapter receives the URLs; a null
        // list leaves its current images. An adapter attached after a pass gets the URLs only once
        // a setter or invalidateAll triggers another pass.
        RecyclerView.Adapter<?> adapter = layoutReviewContent.recyclerReviewImages.getAdapter();
        if (adapter instanceof ReviewImageAdapter && images != null) {
            ((ReviewImageAdapter) adapter).setImageUrls(images);
        }
    }
}
