/*
 * Finds the three card views by id when built and writes each value straight into its view, with
 * no dirty flags or deferred pass. The click listener goes on the whole card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;
import product.AwardProduct;

/**
 * The views of layout item_popular_product: a product card (image, name) with its compare button.
 * Each value is shown as it is set.
 */
public final class ItemPopularProductBinding implements ViewBinding {
    private final View root;
    public final ImageView imageView;
    public final TextView name;
    public final Button compareButton;

    private ItemPopularProductBinding(View root) {
        this.root = root;
        // A missing id leaves its field null.
        imageView = root.findViewById(R.id.popular_product_image);
        name = root.findViewById(R.id.popular_product_name);
        compareButton = root.findViewById(R.id.popular_product_compare);
    }

    public static ItemPopularProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_popular_product, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPopularProductBinding(root);
    }

    public void setCompareEnabled(boolean enabled) {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        compareButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setProduct(AwardProduct product) {
        // Only the name is shown, and product must not be null.
        name.setText(product.getName());
    }

    public void setItemClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
    }

    /** Values are shown as they are set: nothing waits. */
    public void executePendingBindings() {
    }

    @Override
    public View getRoot() {
        return root;
    }
}
