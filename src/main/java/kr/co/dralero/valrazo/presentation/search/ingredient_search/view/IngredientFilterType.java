package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import org.jetbrains.annotations.NotNull;

public enum IngredientFilterType {
   INCLUDE,
   EXCLUDE;

   /**
    * Built once in the static block from values(), in declaration order.
    */
   private static final fg.a_2 $ENTRIES;

   @NotNull
   public static fg.a_2 getEntries() {
      return $ENTRIES;
   }

   static {
      $ENTRIES = fg.b_2.a(values());
   }
}
