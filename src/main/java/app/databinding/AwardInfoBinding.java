package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import entity.AwardProductSummary;
import kr.co.dralero.valrazo.R;

/**
 * Binds layout_award_info, the award products' category row (in the list, and pinned over it): the
 * row itself (button), the category's title in the list (title) or pinned (categoryName), and the
 * filter button. The award's summary is kept for the screen; the views take their texts from it.
 * The layout is in no binder map, so it is inflated and bound here directly.
 */
public class AwardInfoBinding extends ViewDataBinding {

    public final LinearLayout button;
    public final TextView title;
    public final TextView categoryName;
    public final TextView filterButton;
    protected AwardProductSummary summary;

    public AwardInfoBinding(DataBindingComponent Ob, View rootView) {
        super(Ob, rootView, 0);
        this.button = (LinearLayout) rootView;
        this.title = rootView.findViewById(R.id.title);
        this.categoryName = rootView.findViewById(R.id.category_name);
        this.filterButton = rootView.findViewById(R.id.filter_button);
        setRootTag(rootView);
    }

    public static AwardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_award_info, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static AwardInfoBinding bind(View view) {
        return new AwardInfoBinding(null, view);
    }

    public void setSummary(AwardProductSummary summary) {
        this.summary = summary;
    }

    public AwardProductSummary getSummary() {
        return summary;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
