package co.brivedex.artine.features.fragments.product;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import h.b.l_2;

public interface ProductRepository {
    /**
     * First-page search. getProductMore takes the page number apart from the request body.
     */
    l_2<Category> searchProducts(CategoryRequest categoryRequest);

    l_2<Category> getProductMore(int page, CategoryRequest categoryRequest);
}
