package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view;

/**
 * BaseFoodCompareActivity casts its component to this to inject FoodCompareActivity.
 */
public interface FoodCompareInjector {
    void injectActivity(FoodCompareActivity activity);
}
