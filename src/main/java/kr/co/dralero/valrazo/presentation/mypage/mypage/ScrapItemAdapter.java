/*
 * Renders a list of ScrapItem objects as list rows. Each row, reused when possible, gets a colored
 * type label chosen from the item's type, an HTML-rendered title and an image loaded from the
 * item's URL.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;
import resources.LayoutIds;
import resources.R_id;
import scrap.ScrapItem;

public class ScrapItemAdapter extends ArrayAdapter {

    public LayoutInflater inflater;

    public ScrapItemAdapter(Context context, List<ScrapItem> items) {
        // Passing 0 for the layout and text view ids works only because getView is overridden and
        // never uses ArrayAdapter's default row building.
        super(context, 0, 0, items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    public final View createItemView(int position, View convertView, ViewGroup parent) {
        final ScrapItem item = (ScrapItem) getItem(position);
        String type = item.getType();
        String title = item.getTitle();
        String imgUrl = item.getImageUrl();

        // Inflated only when no recycled row is given; attachToRoot is false because the list
        // itself adds the row.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_scrap_hwahaeplus, parent, false);
        }

        TextView textTitle = (TextView)convertView.findViewById(R_id.title_item_scrap_hwahaeplus);
        ImageView imageView = (ImageView)convertView.findViewById(R_id.image_item_scrap_hwahaeplus);
        TextView textType = (TextView) convertView.findViewById(R_id.text_type_item_scrap_hwahaeplus);

        // The literal-first equals tolerates a null type; any type other than "mentor" or
        // "friends", null included, falls through to the magazine label.
        if("mentor".equals(type)){
            textType.setText(Html.fromHtml("<font color='#18D293'>"+"Lumio Mentor"+"</font>"));
        }else if("friends".equals(type)){
            textType.setText(Html.fromHtml("<font color='red'>"+"Lumio Friends"+"</font>"));
        }else{
            textType.setText(Html.fromHtml("<font color='#58d1d5'>"+"Lumio Magazine"+"</font>"));
        }
        textTitle.setText(Html.fromHtml(title));

        // The image request runs on every bind, including for recycled rows.
        ImageBindingAdapter.loadImage(imageView, imgUrl, ImageSize.ORIGINAL);

        return convertView;
    }
}
