package co.brivedex.artine.features.fragments.search;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import h.b.l_2;

/**
 * Source of product search results for the search presenter.
 */
public interface CategoryDataSource {
    l_2<Category> search(CategoryRequest categoryRequest);
}
