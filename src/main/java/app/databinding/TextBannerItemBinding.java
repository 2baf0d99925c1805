/*
 * Wraps layout text_banner_item, whose root is itself the single TextView, so text and getRoot
 * return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout text_banner_item: one banner of text. */
public final class TextBannerItemBinding implements ViewBinding {
    public final TextView text;

    private TextBannerItemBinding(TextView root) {
        this.text = root;
    }

    public static TextBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout params. addView then attaches the
        // view only when asked, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.text_banner_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new TextBannerItemBinding((TextView) root);
    }

    @Override
    public View getRoot() {
        return text;
    }
}
