/*
 * A lazily created single repository that forwards each category search to the ApiInterface's
 * advanced product-group search and returns its Observable unchanged. The ApiInterface is taken
 * from the first getInstance call only.
 */
package co.brivedex.artine.features.fragments.search;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public class CategoryRepository implements CategoryDataSource {

    private static CategoryRepository instance = null;

    private static ApiInterface apiInterface = null;

    private CategoryRepository() {
    }

    public static CategoryRepository getInstance(ApiInterface api) {
        // Only the first call stores its ApiInterface. Later callers get the same instance, still
        // bound to that first API.
        if (instance == null) {
            apiInterface = api;
            instance = new CategoryRepository();
        }
        return instance;
    }

    @Override
    public Observable<Category> search(CategoryRequest categoryRequest) {


        return apiInterface.getProductGroupAdvanceSearch(categoryRequest);

    }


}
