/*
 * Declares a category data source whose Continuation-taking methods are suspend calls returning
 * Object, alongside Flow streams for observing categories and category pages. The nested helper
 * fills omitted fetchCategories arguments with null and then delegates to the given repository.
 */
package app.category;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.selection.CategorySelection;

public interface CategoryRepository {
    Object fetchCategoryPage(int page, Integer filterType, String search, Continuation continuation);

    Object fetchCategoryTree(Continuation continuation);

    Flow observeCategories();

    Object fetchCategories(List ids, List names, String query, Continuation continuation);

    Object fetchCategoriesByIds(List ids, String query, Continuation continuation);

    Object searchCategories(String query, String filter, String option, Continuation continuation);

    Flow observeCategoryPage(int page, boolean forceRefresh);

    Object saveCategorySelection(CategorySelection selection, Continuation continuation);

    public static abstract class CategoryRepositoryDefaults {
        /**
         * Each set bit of mask replaces one argument with null: 1 for ids, 2 for names and 4 for
         * query. For example, mask 5 passes null ids and query but keeps names. A non-null
         * superCall always throws instead.
         */
        public static Object getCategories$default(CategoryRepository repository, List ids, List names, String query, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCategories");
            }
            List resolvedIds = (mask & 1) != 0 ? null : ids;
            List resolvedNames = (mask & 2) != 0 ? null : names;
            if ((mask & 4) != 0) {
                query = null;
            }
            return repository.fetchCategories(resolvedIds, resolvedNames, query, continuation);
        }
    }
}
