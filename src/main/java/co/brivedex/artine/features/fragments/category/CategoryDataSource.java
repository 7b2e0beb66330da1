package co.brivedex.artine.features.fragments.category;

import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
import co.brivedex.artine.models.category.CategoryRequest;

import h.b.l_2;

/**
 * Supplies category groups and slider entries to the category presenter.
 */
public interface CategoryDataSource {

    l_2<CategoryResponse> getCategoryGroups(CategoryRequest groupId);

    l_2<SliderResponse> getSliders();
}
