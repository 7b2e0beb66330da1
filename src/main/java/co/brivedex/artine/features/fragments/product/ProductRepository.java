/*
 * Source of product data for the presenter: a first search, and a numbered later page, each as an
 * Observable.
 */
package co.brivedex.artine.features.fragments.product;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public interface ProductRepository {
    Observable<Category> searchProducts(CategoryRequest categoryRequest);

    Observable<Category> getProductMore(int page, CategoryRequest categoryRequest);
}
