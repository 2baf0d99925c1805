/*
 * Binds one search result row by hand rather than through a generated mapping. The constructor
 * finds three TextViews by id, and three setters store the goods, its points and whether to show
 * reviews; each setter marks the binding dirty and asks the library for a pass. executeBindings
 * then writes all three views from the stored values at once and clears the dirty flag that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import goods.Goods;
import resources.R;

/** Binds search_goods_item: the goods' name and points, and its review count while showReview is true. */
public class SearchGoodsItemBinding extends ViewDataBinding {

    public final TextView goodsName;
    public final TextView goodsPoint;
    public final TextView goodsReview;
    private Goods goods;
    private int point;
    private boolean showReview;
    /**
     * True from the start so the first pass runs even if no setter is called.
     */
    private boolean dirty = true;

    private SearchGoodsItemBinding(View root) {
        super(null, root, 0);
        goodsName = root.findViewById(R.id.goods_name);
        goodsPoint = root.findViewById(R.id.goods_point);
        goodsReview = root.findViewById(R.id.goods_review);
    }

    public static SearchGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new SearchGoodsItemBinding(inflater.inflate(R.layout.search_goods_item, root, attachToRoot));
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
        requestRebind();
    }

    public void setPoint(int point) {
        this.point = point;
        requestRebind();
    }

    public void setShowReview(boolean showReview) {
        this.showReview = showReview;
        requestRebind();
    }

    @Override
    protected void requestRebind() {
        // Set before delegating so hasPendingBindings is already true when the library schedules
        // the pass.
        dirty = true;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With no goods set, the name is empty and the review count is 0 rather than failing on
        // null.
        goodsName.setText(goods == null ? "" : goods.getName());
        goodsPoint.setText(getRoot().getContext().getString(R.string.search_product_point, point));
        goodsReview.setText(getRoot().getContext().getString(R.string.search_goods_review, goods == null ? 0 : goods.getReviewCount()));
        goodsReview.setVisibility(showReview ? View.VISIBLE : View.GONE);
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
