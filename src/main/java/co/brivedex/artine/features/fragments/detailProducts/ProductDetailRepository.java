package co.brivedex.artine.features.fragments.detailProducts;

import co.brivedex.artine.Injection.ApiInterface;

/**
 * A single shared instance over the API interface.
 */
public class ProductDetailRepository implements ProductDetailDataSource {

    private static ProductDetailRepository instance = null;

    private static ApiInterface apiService;

    private ProductDetailRepository() {
    }

    /**
     * Only the ApiInterface from the first call is kept. Later calls return the same instance.
     */
    public static ProductDetailRepository getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new ProductDetailRepository();
        }
        return instance;
    }
}
