/*
 * Abstract binding for the item_product_review layout. The constructor takes the section views and
 * wraps each in a small ViewBinding class that looks up its own children by id, so callers reach
 * nested views through fields such as reviewContent.firstSection.contentText. The value setters
 * are only declared here, and the static methods inflate or bind the layout and return it as this
 * type. ReplySection is the only wrapper with state of its own, and it redraws its lock text
 * whenever either of its two inputs changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.R;
import ei.User2;
import resources.LayoutIds;
import reviews.ProductReview;

/**
 * The part of ItemProductReviewBinding that its users see: one review of a review list
 * (item_product_review) with its sections, and the values that it shows.
 */
public abstract class ReviewItemBinding extends ViewDataBinding {

    public final ContentSection reviewContent;
    public final Section productSection;
    public final OwnerSection ownerSection;
    public final ActionSection actionSection;
    public final ReplySection replySection;
    public final TextView bestBadge;
    public final TextView writtenDateText;
    public final TextView editedText;
    public final TextView productNameText;

    /**
     * Declared for the abstract setters below; nothing in this class reads or writes them.
     */
    protected ProductReview review;
    protected List<String> photos;
    protected boolean isBest;
    protected String content;
    protected boolean isEdited;
    protected String writtenDate;
    protected boolean isExpanded;
    protected boolean isMine;
    protected User2 user;
    protected boolean showMore;

    protected ReviewItemBinding(Object bindingComponent, View root, int localFieldCount,
            View reviewContent, View productSection, View ownerSection, View actionSection,
            View replySection, TextView bestBadge, TextView writtenDateText, TextView editedText) {
        super(bindingComponent, root, localFieldCount);
        // Each wrapper resolves its children once, here. If a section view lacks one of the
        // expected ids, that field is left null, since findViewById returns null.
        this.reviewContent = new ContentSection(reviewContent);
        this.productSection = new Section(productSection);
        this.ownerSection = new OwnerSection(ownerSection);
        this.actionSection = new ActionSection(actionSection);
        this.replySection = new ReplySection(replySection);
        this.bestBadge = bestBadge;
        this.writtenDateText = writtenDateText;
        this.editedText = editedText;
        // Here productSection is the View argument, which shadows the Section field, so the name
        // text is found inside the product section view itself.
        this.productNameText = productSection.findViewById(R.id.product_name_text);
    }

    public abstract void setReview(ProductReview review);

    public abstract void setPhotos(List<String> photos);

    public abstract void setIsBest(boolean isBest);

    public abstract void setContent(String content);

    public abstract void setIsEdited(boolean isEdited);

    public abstract void setWrittenDate(String writtenDate);

    public abstract void setIsExpanded(boolean isExpanded);

    public abstract void setIsMine(boolean isMine);

    public abstract void setUser(User2 user);

    public abstract void setShowMore(boolean showMore);

    public static ReviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_review, root, attachToRoot);
    }

    public static ReviewItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_review, null, false);
    }

    /**
     * ViewDataBinding.bind returns the general type, so the cast is needed; a null binding
     * component is passed.
     */
    public static ReviewItemBinding bind(View view) {
        return (ReviewItemBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_review);
    }

    /** A section that is only tapped as a whole. */
    public static class Section implements ViewBinding {
        /**
         * Every nested section keeps its root here, and both getRoot and the child lookups in the
         * subclasses depend on it.
         */
        private final View root;

        Section(View root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The review's text in three folded sections, its images and the buttons under them. */
    public static final class ContentSection extends Section {
        public final TextSection firstSection;
        public final TextSection secondSection;
        public final TextSection thirdSection;
        public final TextView expandButton;
        public final RecyclerView reviewContentImageRecyclerView;
        public final PhotoSection photoSection;
        public final Section writeSection;
        public final ImageSection imageSection;

        ContentSection(View root) {
            super(root);
            // All three text sections use the same child id, content_text. Each lookup runs under
            // its own section root, so they get three separate TextViews.
            firstSection = new TextSection(root.findViewById(R.id.first_section));
            secondSection = new TextSection(root.findViewById(R.id.second_section));
            thirdSection = new TextSection(root.findViewById(R.id.third_section));
            expandButton = root.findViewById(R.id.expand_button);
            reviewContentImageRecyclerView = root.findViewById(R.id.review_content_image_recycler_view);
            photoSection = new PhotoSection(root.findViewById(R.id.photo_section));
            // writeSection needs no child views, so it is a plain Section.
            writeSection = new Section(root.findViewById(R.id.write_section));
            imageSection = new ImageSection(root.findViewById(R.id.image_section));
        }
    }

    public static final class TextSection extends Section {
        public final TextView contentText;

        TextSection(View root) {
            super(root);
            contentText = root.findViewById(R.id.content_text);
        }
    }

    public static final class PhotoSection extends Section {
        public final View photoButton;

        PhotoSection(View root) {
            super(root);
            photoButton = root.findViewById(R.id.photo_button);
        }
    }

    public static final class ImageSection extends Section {
        public final View imageButton;
        public final View detailButton;

        ImageSection(View root) {
            super(root);
            imageButton = root.findViewById(R.id.image_button);
            detailButton = root.findViewById(R.id.detail_button);
        }
    }

    /** Shown on a blinded review: its delete and more buttons. */
    public static final class OwnerSection extends Section {
        public final View deleteButton;
        public final View moreButton;

        OwnerSection(View root) {
            super(root);
            deleteButton = root.findViewById(R.id.delete_button);
            moreButton = root.findViewById(R.id.more_button);
        }
    }

    public static final class ActionSection extends Section {
        public final RecommendSection recommendSection;
        public final View itemButton;
        public final View moreButton;

        ActionSection(View root) {
            super(root);
            recommendSection = new RecommendSection(root.findViewById(R.id.recommend_section));
            itemButton = root.findViewById(R.id.item_button);
            // OwnerSection also looks up more_button, but each search runs only under its own
            // root, so the two fields refer to different views.
            moreButton = root.findViewById(R.id.more_button);
        }
    }

    public static final class RecommendSection extends Section {
        public final View recommendButton;

        RecommendSection(View root) {
            super(root);
            recommendButton = root.findViewById(R.id.recommend_button);
        }
    }

    /** Under the review: a signed-out user is told how many reviews they may read. */
    public static final class ReplySection extends Section {
        public final TextView lockText;
        /**
         * Both default to false and 0 until their setters run. So the first call to either setter
         * shows the lock text, with a limit of 0 if setLimit has not been called yet.
         */
        private boolean isLoggedIn;
        private int limit;

        ReplySection(View root) {
            super(root);
            lockText = root.findViewById(R.id.lock_text);
        }

        /**
         * Each setter stores its value and redraws at once, so the two can be called in any order
         * and the text always reflects the latest pair.
         */
        public void setIsLoggedIn(boolean isLoggedIn) {
            this.isLoggedIn = isLoggedIn;
            show();
        }

        public void setLimit(int limit) {
            this.limit = limit;
            show();
        }

        /**
         * The text is formatted even when the view is hidden. For example, isLoggedIn false and
         * limit 5 make the view visible with review_item_lock filled in with 5; a later
         * setIsLoggedIn(true) hides it but keeps that text.
         */
        private void show() {
            lockText.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
            lockText.setText(lockText.getResources().getString(R.string.review_item_lock, limit));
        }
    }
}
