/*
 * Holds the image, price and original price views of one goods item, and creates or attaches
 * layout item_goods through DataBindingUtil, returning it typed as this class. The class declares
 * no variables, so callers fill these views directly after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsBinding that its users see: one recommended goods: its image, its price and its
 * original price struck through.
 */
public abstract class ItemGoodsBinding extends ViewDataBinding {

    public final ImageView goodsImage;
    public final TextView priceText;
    /**
     * This is a plain TextView, and this class applies no strike-through styling to it.
     */
    public final TextView originalPriceText;

    protected ItemGoodsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView goodsImage, TextView priceText, TextView originalPriceText) {
        super(bindingComponent, root, localFieldCount);
        this.goodsImage = goodsImage;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
    }

    public static ItemGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods, root, attachToRoot);
    }

    public static ItemGoodsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods, null, false);
    }

    /**
     * Recovers the binding of a view already inflated from item_goods, with a cast from the
     * library's general return type.
     */
    public static ItemGoodsBinding bind(View view) {
        return (ItemGoodsBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods);
    }
}
