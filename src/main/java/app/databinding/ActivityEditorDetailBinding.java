/*
 * Keeps the four views of the editor detail screen and the static factories for layout
 * activity_hwahaeplus_editor_detail. A subclass finds the views and passes them to the
 * constructor, which fixes them in final fields. The view model's setter and getter are left to
 * that subclass. The inflate and bind calls hand the layout id to the data binding library and
 * return the binding it builds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityHwahaeplusEditorDetailBinding that its users see: the toolbar, the editor's
 * header, the grid of the editor's contents and the scroll-to-top button.
 */
public abstract class ActivityEditorDetailBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so the header's own views are reached through its
     * fields.
     */
    public final LayoutEditorInformationBinding editorHeader;
    public final CustomToolbarWrapper toolbar;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;

    /**
     * All four views come from the subclass, and each is assigned once here.
     */
    protected ActivityEditorDetailBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutEditorInformationBinding editorHeader, CustomToolbarWrapper toolbar, RecyclerView recyclerView, ImageView scrollToTopButton) {
        super(bindingComponent, root, localFieldCount);
        this.editorHeader = editorHeader;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.scrollToTopButton = scrollToTopButton;
    }

    /** The editor's page's view model: its contents fill the grid, as they change. */
    public abstract void setViewModel(kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel viewModel);

    public abstract kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel getViewModel();

    public static ActivityEditorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_hwahaeplus_editor_detail, root, attachToRoot);
    }

    /**
     * Inflates with no parent and leaves the root view unattached.
     */
    public static ActivityEditorDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_hwahaeplus_editor_detail, null, false);
    }

    /**
     * Takes a view already inflated from activity_hwahaeplus_editor_detail, and the result is cast
     * to this type.
     */
    public static ActivityEditorDetailBinding bind(View view) {
        return (ActivityEditorDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_hwahaeplus_editor_detail);
    }
}
