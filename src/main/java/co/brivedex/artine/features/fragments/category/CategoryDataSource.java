/*
 * Declares the two remote reads the category screen needs, each returned as an RxJava Observable:
 * the category groups for a request, and the slider items.
 */
package co.brivedex.artine.features.fragments.category;

import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public interface CategoryDataSource {

    Observable<CategoryResponse> getCategoryGroups(CategoryRequest categoryRequest);

    Observable<SliderResponse> getSliders();
}
