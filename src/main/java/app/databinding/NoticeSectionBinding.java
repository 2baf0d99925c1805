/*
 * Inflates notice_section and wraps its root, which is itself the TextView exposed as text, and
 * getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout notice_section (the goods' short notice). */
public final class NoticeSectionBinding implements ViewBinding {
    private final View root;
    public final TextView text;

    private NoticeSectionBinding(View root) {
        this.root = root;
        // The cast assumes the layout's root element is a TextView; any other root throws
        // ClassCastException here.
        text = (TextView) root;
    }

    public static NoticeSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notice_section, parent, false);
        // Inflates without attaching and then adds the view by hand, so parent must be non-null
        // when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new NoticeSectionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
