package kr.co.dralero.valrazo.presentation.category.category_explore.view;

/** The activity component's injector of CategoryExploreActivity. */
public interface CategoryExploreActivityComponent {
    void injectCategoryExploreActivity(CategoryExploreActivity activity);
}
