/*
 * A process-wide singleton that passes the category screen's two requests straight to ApiInterface
 * and returns its Observables unchanged. The ApiInterface is taken only from the first getInstance
 * call; later calls return the same instance and ignore their argument.
 */
package co.brivedex.artine.features.fragments.category;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public class CategoryRepository implements CategoryDataSource {
    private static CategoryRepository instance;
    /**
     * Static and null until the first getInstance call, after which it never changes.
     */
    private static ApiInterface apiService;

    private CategoryRepository() {
    }

    public static CategoryRepository getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new CategoryRepository();
        }

        return instance;
    }

    @Override
    public Observable<SliderResponse> getSliders() {
        return apiService.getSlider();
    }

    @Override
    public Observable<CategoryResponse> getCategoryGroups(CategoryRequest categoryRequest) {
        return apiService.getAdvanceGroups(categoryRequest);
    }
}
