/*
 * Serves the home requests by passing each one straight to the shared ApiInterface and returning
 * its Observable unchanged, for the presenter to subscribe to.
 */
package co.brivedex.artine.features.fragments.home;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public class HomeDataSourceImpl implements HomeDataSource {

    private static HomeDataSourceImpl instance = null;

    private static ApiInterface apiService;


    private HomeDataSourceImpl() {
    }

    /**
     * Only the first call stores apiInterface and builds the instance. Later calls return that
     * same instance and ignore their argument.
     */
    public static HomeDataSourceImpl getInstance(ApiInterface apiInterface) {

        if (instance == null) {
            apiService = apiInterface;
            instance = new HomeDataSourceImpl();
        }

        return instance;
    }

    @Override
    public Observable<Category> searchProductGroup(CategoryRequest categoryRequest) {
        return apiService.getProductGroupAdvanceSearch(categoryRequest);
    }

    /**
     * Calls the same endpoint as searchProductGroup, so only the request passed in tells the two
     * results apart.
     */
    @Override
    public Observable<Category> searchTopSellGroup(CategoryRequest categoryRequest) {
        return apiService.getProductGroupAdvanceSearch(categoryRequest);
    }

    @Override
    public Observable<SliderResponse> fetchSliders() {
        return apiService.getSlider();
    }


}
