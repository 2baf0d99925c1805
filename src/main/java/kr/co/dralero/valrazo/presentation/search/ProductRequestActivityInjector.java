/*
 * Static setters that place a CategoryRepository and a ProductRepository into a
 * ProductRequestActivity's fields; each overwrites its field directly, so a second call replaces
 * the earlier value.
 */
package kr.co.dralero.valrazo.presentation.search;

import kr.co.dralero.valrazo.data.category.repo.CategoryRepository;
import kr.co.dralero.valrazo.data.product.repo.ProductRepository;

public abstract class ProductRequestActivityInjector {
    public static void injectCategoryRepository(ProductRequestActivity object,
            CategoryRepository categoryRepository) {
        object.categoryRepository = categoryRepository;
    }

    public static void injectProductRepository(ProductRequestActivity object,
            ProductRepository productRepository) {
        object.productRepository = productRepository;
    }
}
