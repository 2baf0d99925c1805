/*
 * Wraps a layout whose root is itself a TextView, so each setter writes straight onto that one
 * view, with no other views or stored state.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.view.SectionTitleSize;

/** The views of layout recommend_section: a recommendation section's title, its size, icon and tap. */
public final class RecommendSectionBinding implements ViewBinding {
    private final TextView root;

    private RecommendSectionBinding(TextView root) {
        this.root = root;
    }

    public static RecommendSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent shape the layout
        // parameters. Attaching happens next only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.recommend_section, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast requires recommend_section's root to be a TextView.
        return new RecommendSectionBinding((TextView) root);
    }

    public void setTitle(String title) {
        root.setText(title);
    }

    public void setTitleSize(SectionTitleSize size) {
        // The size is applied in scaled pixels, so it follows the user's font scale.
        root.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.getSp());
    }

    public void setTitleIcon(Drawable icon) {
        // Puts the icon on the end side of the text (the right in left-to-right text); null
        // removes it.
        root.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
