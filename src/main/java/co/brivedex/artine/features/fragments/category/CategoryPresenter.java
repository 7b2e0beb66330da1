/*
 * Presenter contract for the category screen: load the groups for a request, and load the slider
 * items.
 */
package co.brivedex.artine.features.fragments.category;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.models.category.CategoryRequest;

public interface CategoryPresenter extends BasePresenter {
    void loadGroups(CategoryRequest categoryRequest);

    void getSlider();
}
