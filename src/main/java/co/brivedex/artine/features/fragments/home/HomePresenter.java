/*
 * Declares the four home loads the fragment triggers: three product rows, each taking a
 * CategoryRequest, and the slider, which takes none.
 */
package co.brivedex.artine.features.fragments.home;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.models.category.CategoryRequest;

public interface HomePresenter extends BasePresenter {


    void loadTopSell(CategoryRequest categoryRequest);

    void loadNewSell(CategoryRequest categoryRequest);

    void loadSpecialSell(CategoryRequest categoryRequest);

    void getSlider();
}
