/*
 * Gives typed static factories for question_category_spinner_title: two inflate forms and one bind
 * form. Each delegates to the data binding library and returns the concrete
 * QuestionCategorySpinnerTitleBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of QuestionCategorySpinnerTitleBinding that its users see: the views and variables of layout question_category_spinner_title, and the
 * ways to inflate or bind it.
 */
public abstract class QuestionCategorySpinnerTitleBindingBase extends ViewDataBinding {

    protected QuestionCategorySpinnerTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static QuestionCategorySpinnerTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates and binds in one step; with attachToRoot true the view is also added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.question_category_spinner_title, root, attachToRoot);
    }

    public static QuestionCategorySpinnerTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.question_category_spinner_title, null, false);
    }

    public static QuestionCategorySpinnerTitleBinding bind(View view) {
        // A null binding component selects the library default, and the cast assumes the view is
        // this layout's root.
        return (QuestionCategorySpinnerTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.question_category_spinner_title);
    }
}
