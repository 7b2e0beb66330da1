package co.brivedex.artine.features.fragments.detailProducts;

/**
 * Data source handed to the product detail presenter.
 */
public interface ProductDetailDataSource {
}
