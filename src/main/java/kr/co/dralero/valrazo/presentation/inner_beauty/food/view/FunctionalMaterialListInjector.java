/*
 * BaseFunctionalMaterialListActivity casts its component to this interface before injecting
 * itself.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.food.view;

public interface FunctionalMaterialListInjector {
    void injectActivity(FunctionalMaterialListActivity i);
}
