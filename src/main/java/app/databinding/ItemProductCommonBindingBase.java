package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.domain.search.model.ProductCardEntity;
import resources.LayoutIds;

/**
 * The part of ItemProductCommonBinding that its users see: the views and variables of layout item_product_common, and the
 * ways to inflate or bind it.
 */
public abstract class ItemProductCommonBindingBase extends ViewDataBinding {

    public final ImageView productImage;
    public final TextView productName;
    protected ProductCardEntity product;

    protected ItemProductCommonBindingBase(Object bindingComponent, View root, int localFieldCount,
                                           ImageView productImage, TextView productName) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.productName = productName;
    }

    public abstract void setProduct(ProductCardEntity product);

    /** Whether the row is drawn as the first or the last of its award (the award products' list). */
    protected boolean isFirst;
    protected boolean isLast;

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public ProductCardEntity getProduct() {
        return product;
    }

    public static ItemProductCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_common, root, attachToRoot);
    }

    public static ItemProductCommonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_common, null, false);
    }

    public static ItemProductCommonBinding bind(View view) {
        return (ItemProductCommonBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_common);
    }
}
