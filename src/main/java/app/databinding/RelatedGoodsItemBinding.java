/*
 * Looks up the row's views once by id in the constructor, then lets callers fill them through
 * setGoods and setPrice. Each setter stores its value for the matching getter before updating the
 * views. ivSelected is only found here, and nothing in this class changes it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import goods.Goods;
import kr.co.dralero.valrazo.R;

/**
 * The views of layout item_related_goods, a goods row: its image, brand, name, discount and price,
 * and the mark of the selected row. Setting [goods] and [price] shows them.
 */
public final class RelatedGoodsItemBinding implements ViewBinding {

    private final View root;
    public final ImageView ivGoods;
    public final ImageView ivSelected;
    public final TextView tvBrand;
    public final TextView tvName;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    private Goods goods;
    private int price;

    private RelatedGoodsItemBinding(View root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, which would leave that
        // field null.
        ivGoods = root.findViewById(R.id.iv_goods);
        ivSelected = root.findViewById(R.id.iv_selected);
        tvBrand = root.findViewById(R.id.tv_brand);
        tvName = root.findViewById(R.id.tv_name);
        tvDiscount = root.findViewById(R.id.tv_discount);
        tvPrice = root.findViewById(R.id.tv_price);
    }

    public static RelatedGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent and the attach flag go straight to LayoutInflater.
        return new RelatedGoodsItemBinding(inflater.inflate(R.layout.item_related_goods, parent, attachToParent));
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
        // goods must not be null, since its getters are called right away.
        tvBrand.setText(goods.getBrand());
        tvName.setText(goods.getName());
        // A rate of 15 shows "15%", while 0 or below clears the text, so an earlier rate does not
        // stay on screen.
        tvDiscount.setText(goods.getDiscountRate() > 0 ? goods.getDiscountRate() + "%" : "");
        // Glide ties the load to the image view and shows the placeholder colour until the image
        // arrives.
        Glide.with(ivGoods).load(goods.getImageUrl()).placeholder(R.color.goods_image_placeholder).into(ivGoods);
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
        // price is passed as the format argument of goods_price_won, so 12000 fills that string's
        // placeholder.
        tvPrice.setText(root.getContext().getString(R.string.goods_price_won, price));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
