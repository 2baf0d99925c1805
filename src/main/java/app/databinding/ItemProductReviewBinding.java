/*
 * Holds ten review values, each stored by its own setter, which then calls changed. changed sets
 * the single dirty bit under the lock and requests a rebind. executeBindings takes and clears that
 * bit in one locked step and, if it was set, rewrites every bound view from the stored fields, so
 * no value is drawn on its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.R;
import ei.User2;
import kr.co.dralero.valrazo.presentation.common.adapter.ReviewImageAdapter;
import reviews.ProductReview;

/**
 * Binds item_product_review: the content in the first text section (folded to its line limit
 * until expanded), the "show more" button while showMore, the best badge, the edited label, the
 * written date, the product's name, the photos in the image list, and the blinded review's
 * buttons on a blinded review that is not the user's. The variables are set through their setters
 * only; every change rebinds the whole row.
 */
public class ItemProductReviewBinding extends ReviewItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 8.
        VIEW_ID_MAP.put(R.id.review_content, 1);
        VIEW_ID_MAP.put(R.id.product_section, 2);
        VIEW_ID_MAP.put(R.id.owner_section, 3);
        VIEW_ID_MAP.put(R.id.action_section, 4);
        VIEW_ID_MAP.put(R.id.reply_section, 5);
        VIEW_ID_MAP.put(R.id.best_badge, 6);
        VIEW_ID_MAP.put(R.id.written_date_text, 7);
        VIEW_ID_MAP.put(R.id.edited_text, 8);
    }

    public ItemProductReviewBinding(DataBindingComponent Ob, View rootView) {
        // Nine slots: 0 for the root and 1 to 8 for the views in the id map.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 9, INCLUDES, VIEW_ID_MAP));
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
            // Bit 1 is the only dirty bit. The constructor's call replaces the initial -1 with it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Shared by all ten setters. The bit is set under the lock before the rebind request, so a
     * pass that runs in response sees it.
     */
    private void changed() {
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setReview(ProductReview review) {
        this.review = review;
        changed();
    }

    @Override
    public void setPhotos(List<String> photos) {
        this.photos = photos;
        changed();
    }

    @Override
    public void setIsBest(boolean isBest) {
        this.isBest = isBest;
        changed();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        changed();
    }

    @Override
    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
        changed();
    }

    @Override
    public void setWrittenDate(String writtenDate) {
        this.writtenDate = writtenDate;
        changed();
    }

    @Override
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        changed();
    }

    @Override
    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
        changed();
    }

    @Override
    public void setUser(User2 user) {
        this.user = user;
        changed();
    }

    @Override
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        changed();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A pass whose bit was already cleared by an earlier pass returns without touching any
        // view.
        if (dirtyFlags == 0L) {
            return;
        }
        TextView contentText = reviewContent.firstSection.contentText;
        contentText.setText(content);
        // Example: with isExpanded false the text is cut to 3 lines, and with it true the limit is
        // Integer.MAX_VALUE, which in effect means no limit. The expand button follows showMore
        // alone, not isExpanded.
        contentText.setMaxLines(isExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
        reviewContent.expandButton.setVisibility(showMore ? View.VISIBLE : View.GONE);
        bestBadge.setVisibility(isBest ? View.VISIBLE : View.GONE);
        editedText.setVisibility(isEdited ? View.VISIBLE : View.GONE);
        writtenDateText.setText(writtenDate);
        // When review is set, its getProduct must not return null.
        productNameText.setText(review == null ? null : review.getProduct().getName());
        // Example: a blinded review with isMine false shows the owner section. The same review
        // with isMine true, or a null review, hides it.
        boolean blindedByOther = review != null && review.isBlinded() && !isMine;
        ownerSection.getRoot().setVisibility(blindedByOther ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<?> imageAdapter = reviewContent.reviewContentImageRecyclerView.getAdapter();
        // Only a ReviewImageAdapter receives the photos. A null photos list is sent as an empty
        // list, so the adapter never gets null.
        if (imageAdapter instanceof ReviewImageAdapter) {
            ((ReviewImageAdapter) imageAdapter).setImageUrls(photos != null ? photos : new ArrayList<String>());
        }
    }

    private static final int FOLDED_LINES = 3;

    public ItemProductReviewBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Slots 1 to 8 are passed in id-map order, so the map and this argument list must change
        // together. Zero local fields are observed.
        super(Ob, rootView, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
