package co.brivedex.artine.features.fragments.home;

import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

/**
 * Network source for the home product rows and the slider. The presenter subscribes to each
 * returned Observable.
 */
public interface HomeDataSource {

    Observable<Category> searchProductGroup(CategoryRequest categoryRequest);

    Observable<Category> searchTopSellGroup(CategoryRequest categoryRequest);

    Observable<SliderResponse> fetchSliders();

}
