/*
 * Callbacks the category presenter uses to push group lists, slider items, messages, server errors
 * and loading state to the screen.
 */
package co.brivedex.artine.features.fragments.category;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.BaseModel.CategoryResponse;

public interface CategoryView extends BaseView<CategoryPresenter> {
    void showCategories(CategoryResponse response);

    void showMessage(String message);

    void showServerError();

    void hideLoading();

    void showLoading();

    void showSliders(SliderResponse sliderResponse);
}
