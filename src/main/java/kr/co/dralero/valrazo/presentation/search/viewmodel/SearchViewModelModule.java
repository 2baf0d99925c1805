/*
 * Builds a new CompareProductViewModel from the given CompareProductRepository on each call, with
 * no caching.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel;

import bl.CompareProductRepository;

public abstract class SearchViewModelModule implements oc.d_2 {
    public static CompareProductViewModel provideSearchViewModel(CompareProductRepository compareProductRepository) {
        return new CompareProductViewModel(compareProductRepository);
    }
}
