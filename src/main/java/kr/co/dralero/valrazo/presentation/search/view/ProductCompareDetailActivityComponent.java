/*
 * Contract whose one method takes a ProductCompareDetailActivity instance for injection.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public abstract interface ProductCompareDetailActivityComponent
{
    public abstract void injectProductCompareDetailActivity(ProductCompareDetailActivity activity);
}
