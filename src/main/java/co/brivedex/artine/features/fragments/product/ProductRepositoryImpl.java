/*
 * A single shared repository that passes each call unchanged to the injected ApiInterface. The
 * first getInstance call stores its api and creates the instance; later calls return that instance
 * and ignore their argument.
 */
package co.brivedex.artine.features.fragments.product;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public class ProductRepositoryImpl implements ProductRepository {
    private static ProductRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private ProductRepositoryImpl() {
    }

    public static ProductRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            // Stored in a static field, so every caller shares the api from the first call.
            apiInterface = api;
            instance = new ProductRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Category> searchProducts(CategoryRequest categoryRequest) {
        return apiInterface.getProductGroupAdvanceSearch(categoryRequest);
    }

    @Override
    public Observable<Category> getProductMore(int page, CategoryRequest categoryRequest) {
        return apiInterface.getProductMore(page, categoryRequest);
    }

}
