/*
 * Backs a list view of brands: callers append rows with addItems or empty the list with
 * clearItems, and both calls notify the view to redraw. getView hands each position to
 * getBrandView, which reuses a recycled row or inflates a new one and then fills it. Each row
 * shows the brand name, the alias in parentheses when there is one, and a logo loaded through
 * ImageBindingAdapter. When logoType is zero, the URL is replaced with an empty string.
 */
package kr.co.dralero.valrazo.presentation.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import imageloading.ImageBindingAdapter;
import res.DrawableResources;
import resources.LayoutIds;
import resources.R_id;
import imageconfig.ImageSize;

public class BrandListAdapter extends BaseAdapter {

    /**
     * Row data read by getBrandView; logoType decides whether logoUrl is passed to the image
     * loader.
     */
    public static class BrandItem{
        public int logoType;
        public String code;
        public String name;
        public String alias;
        public String logoUrl;

        public BrandItem(int logoType, String code, String name, String alias, String logoUrl){
            this.logoType = logoType;
            this.code = code;
            this.name = name;
            this.alias = alias;
            this.logoUrl = logoUrl;
        }
    }

    /**
     * A raw list that holds only BrandItem objects, because addItems casts each element before
     * adding it and getItem casts on read.
     */
    public ArrayList items;
    public Context context = null;
    public LayoutInflater inflater = null;

    public BrandListAdapter(Context currentContext){
        super();
        context = currentContext;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList();
    }

    /**
     * Appends in order without clearing, so passing the same list twice shows each brand twice. An
     * element that is not a BrandItem throws ClassCastException, which leaves the earlier elements
     * added but skips the redraw.
     */
    public void addItems(List data) {
        for (int i = 0; i < data.size(); i++) {
            BrandItem item = (BrandItem)data.get(i);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public BrandItem getItem(int index) {
        return (BrandItem) items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so an id follows the slot, not the brand, after the list
        // is cleared and reloaded.
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getBrandView(position, convertView, parent);
    }

    public final View getBrandView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(LayoutIds.item_brand, parent, false);
        }

        // 브랜드 정보를 재설정함
        BrandItem item = getItem(position);

        TextView tvName = (TextView) view.findViewById(R_id.tv_name_item_brand);
        tvName.setText(item.name);

        String alias = item.alias;
        TextView tvAlias = (TextView) view.findViewById(R_id.tv_alias_item_brand);
        // An empty alias sets null text, which also clears text left over in a recycled row; an
        // alias of "abc" shows "(abc)".
        tvAlias.setText(alias.length() > 0 ? "(" + alias + ")" : null);

        String logoUrl = item.logoType != 0 ? item.logoUrl : "";

        // 브랜드 로고 이미지 재설정
        ImageView imageView = view.findViewById(R_id.img_logo_item_brand);
        ImageBindingAdapter.loadImage(imageView, logoUrl, ImageSize.S, DrawableResources.search_brand_list_all_icon);

        return view;
    }
}
