/*
 * Requests the fragment can send: load the first page, or load a given page number.
 */
package co.brivedex.artine.features.fragments.product;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.models.category.CategoryRequest;

public interface ProductPresenter extends BasePresenter {
    void loadProducts(CategoryRequest categoryRequest);

    void loadMoreProducts(int page, CategoryRequest categoryRequest);
}
