/*
 * Callbacks the presenter uses to drive the home screen: spinner on and off, error and message
 * display, and one render method each for the slider and the three product rows. setPresenter
 * comes from BaseView.
 */
package co.brivedex.artine.features.fragments.home;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.category.Category;

public interface HomeView extends BaseView<HomePresenter> {


    /**
     * Called when a request fails outright, as opposed to a response whose success value is not 1.
     */
    void showError();

    /**
     * Show message
     *
     * @param message
     */
    void showMessage(String message);


    void showSliders(SliderResponse response);

    /**
     * Hide loading
     */
    void hideLoading();

    /**
     * Shows result
     */
    void showNewSell(Category category);

    void showLoading();

    void showSpecialSell(Category category);

    void showTopSell(Category category);
}
