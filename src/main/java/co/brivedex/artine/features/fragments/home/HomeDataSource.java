package co.brivedex.artine.features.fragments.home;

import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import h.b.l_2;

/**
 * Network source for the home product rows and the slider. The presenter subscribes to each
 * returned l_2.
 */
public interface HomeDataSource {

    l_2<Category> searchProductGroup(CategoryRequest categoryRequest);

    l_2<Category> searchTopSellGroup(CategoryRequest categoryRequest);

    l_2<SliderResponse> fetchSliders();

}
