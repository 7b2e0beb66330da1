/*
 * The presenter side of the search screen, adding one search call on top of the base presenter
 * contract.
 */
package co.brivedex.artine.features.fragments.search;

import co.brivedex.artine.models.category.CategoryRequest;
import co.brivedex.artine.common.mvp.BasePresenter;

public interface SearchPresenter extends BasePresenter {
    void search(CategoryRequest categoryRequest);
}
