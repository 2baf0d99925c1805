/*
 * Binds one product search result by hand. The constructor looks up four views by id, and four
 * setters store the product, its points, whether review topics show and a highlight pattern; every
 * setter marks the binding dirty and requests a pass. executeBindings rebuilds the name as styled
 * text, bolding each nonempty match of the pattern, then sets the points text, loads the product
 * image at size S and shows or hides the topics container. hasPendingBindings reports the dirty
 * flag that requestRebind sets and each pass clears.
 */
package app.databinding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;
import product.AwardProduct;
import resources.R;

/**
 * Binds search_product_item: the product's image and name (the parts that the highlight pattern
 * finds in bold), its points, and its review topics' container while showReviewTopics is true.
 */
public class SearchProductItemBinding extends ViewDataBinding {

    public final ImageView productImage;
    public final TextView productName;
    public final TextView productPoint;
    public final LinearLayout reviewTopicContainer;
    private AwardProduct product;
    private int point;
    private boolean showReviewTopics;
    /**
     * Null or empty means no highlighting; otherwise it is compiled as a case-insensitive regular
     * expression on every pass.
     */
    private String highlightRegexp;
    private boolean dirty = true;

    private SearchProductItemBinding(View root) {
        super(null, root, 0);
        productImage = root.findViewById(R.id.product_image);
        productName = root.findViewById(R.id.product_name);
        productPoint = root.findViewById(R.id.product_point);
        reviewTopicContainer = root.findViewById(R.id.review_topic_container);
    }

    public static SearchProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new SearchProductItemBinding(inflater.inflate(R.layout.search_product_item, root, attachToRoot));
    }

    public void setProduct(AwardProduct product) {
        this.product = product;
        requestRebind();
    }

    public void setPoint(int point) {
        this.point = point;
        requestRebind();
    }

    public void setShowReviewTopics(boolean showReviewTopics) {
        this.showReviewTopics = showReviewTopics;
        requestRebind();
    }

    public void setHighlightRegexp(String highlightRegexp) {
        this.highlightRegexp = highlightRegexp;
        requestRebind();
    }

    @Override
    protected void requestRebind() {
        dirty = true;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // An unset product gives an empty name, so there is nothing to bold.
        String name = product == null ? "" : product.getName();
        SpannableString text = new SpannableString(name);
        if (highlightRegexp != null && !highlightRegexp.isEmpty()) {
            // For pattern "cream" and name "Ice Cream", the one match runs from 4 to 9, so "Cream"
            // turns bold; a pattern that does not compile throws PatternSyntaxException here.
            Matcher matcher = Pattern.compile(highlightRegexp, Pattern.CASE_INSENSITIVE).matcher(name);
            while (matcher.find()) {
                // Skips zero-width matches, such as those "a*" finds at each index of "bcd", since
                // a span of no characters bolds nothing.
                if (matcher.end() > matcher.start()) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        productName.setText(text);
        productPoint.setText(getRoot().getContext().getString(R.string.search_product_point, point));
        // With no product, the loader gets a null URL.
        ImageBindingAdapter.loadImage(productImage, product == null ? null : product.imageUrl(), ImageSize.S);
        reviewTopicContainer.setVisibility(showReviewTopics ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
