/*
 * Filter states for ingredient search, with three implementations here: the singletons
 * DefaultFilter and AllFilter, and ExpandedFilter, which carries a chosen IngredientFilterType and
 * an auto-collapse flag. The singletons equal any instance of their own class and use fixed hash
 * codes, while ExpandedFilter compares by both fields, so two states can be tested with equals.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

public interface IngredientSearchStateHolder {

    final class DefaultFilter implements IngredientSearchStateHolder {
        /**
         * Shared instance; equals accepts any DefaultFilter, so a separately constructed one still
         * matches.
         */
        public static final IngredientSearchStateHolder.DefaultFilter INSTANCE = new IngredientSearchStateHolder.DefaultFilter();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IngredientSearchStateHolder.DefaultFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value stays consistent with equals because every DefaultFilter is equal to
            // every other.
            return 127870811;
        }

        @Override
        public String toString() {
            return "Default";
        }
    }

    final class ExpandedFilter implements IngredientSearchStateHolder {
        public final IngredientFilterType selectedType;
        public final boolean shouldAutoCollapse;

        public ExpandedFilter(IngredientFilterType selectedType, boolean shouldAutoCollapse) {
            this.selectedType = selectedType;
            this.shouldAutoCollapse = shouldAutoCollapse;
        }

        public final IngredientFilterType selectedType() {
            return selectedType;
        }

        public final boolean shouldAutoCollapse() {
            return shouldAutoCollapse;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IngredientSearchStateHolder.ExpandedFilter)) {
                return false;
            }
            IngredientSearchStateHolder.ExpandedFilter other = (IngredientSearchStateHolder.ExpandedFilter) o;
            // Enum constants compare by identity; a null selectedType matches only another null.
            if (selectedType != other.selectedType) {
                return false;
            }
            return shouldAutoCollapse == other.shouldAutoCollapse;
        }

        @Override
        public int hashCode() {
            IngredientFilterType type = selectedType;
            // Example: a null type with true gives 0 * 31 + 1231 = 1231, since
            // Boolean.hashCode(true) is 1231.
            return (type == null ? 0 : type.hashCode()) * 31 + Boolean.hashCode(shouldAutoCollapse);
        }

        @Override
        public String toString() {
            IngredientFilterType type = selectedType;
            boolean autoCollapse = shouldAutoCollapse;
            // Produces, for example, Expanded(selectedType=INCLUDE, shouldAutoCollapse=true).
            return "Expanded(selectedType=" + type + ", shouldAutoCollapse=" + autoCollapse + ")";
        }
    }

    final class AllFilter implements IngredientSearchStateHolder {
        /**
         * Shared instance; equals matches any AllFilter.
         */
        public static final IngredientSearchStateHolder.AllFilter INSTANCE = new IngredientSearchStateHolder.AllFilter();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IngredientSearchStateHolder.AllFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value, distinct from DefaultFilter's.
            return 700803003;
        }

        @Override
        public String toString() {
            return "All";
        }
    }
}
