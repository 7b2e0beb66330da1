/*
 * Holds one page of product search results: products holds that page, and
 * paginate_for_products.last_page gives the number of the last page. A caller asking for page 2
 * when last_page is 2 has therefore reached the end, and any further request would go past it.
 */
package co.brivedex.artine.models.category;

import co.brivedex.artine.models.BaseModel.BaseResponse;
import co.brivedex.artine.models.BaseModel.Paginate;
import co.brivedex.artine.models.BaseModel.Products;
import java.util.List;

/**
 * Answer of shop/products/search: one page of products.
 */
public class Category extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<Products> products;
        private Paginate paginate_for_products;

        public List<Products> getProducts() {
            return products;
        }

        public Paginate getPaginate_for_products() {
            return paginate_for_products;
        }
    }
}
