/*
 * Looks up the title and list views once from the root view it is given and sets the list's layout
 * manager. The holder of this binding then only has to attach an adapter and fill in the title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout fragment_goods_list_sheet: the sheet's title and its goods list. */
public final class GoodsListSheetBinding implements ViewBinding {

    private final View root;
    public final TextView tvTitle;
    public final RecyclerView goodsList;

    private GoodsListSheetBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.goodsList = root.findViewById(R.id.goods_list);
        // A RecyclerView lays out no items without a layout manager; this one uses the default
        // vertical orientation.
        goodsList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static GoodsListSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GoodsListSheetBinding(inflater.inflate(R.layout.fragment_goods_list_sheet, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
