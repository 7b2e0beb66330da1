package co.brivedex.artine.models.category;

import co.brivedex.artine.models.BaseModel.Filters;

/**
 * Body of the product and product group searches. product_group_id is the group whose children a
 * group search returns; search matches product names; filters narrow a product search; sort and
 * order ask for an order of the results.
 */
public class CategoryRequest {
    private String search;
    private int with_groups;
    private int product_group_id;
    private int market_id;
    private CategoryRequestBody filters;
    private String sort;
    private String order;

    public CategoryRequest(int product_group_id, int market_id) {
        this.product_group_id = product_group_id;
        this.market_id = market_id;
    }

    public CategoryRequest(String search, int with_groups, int product_group_id, int market_id, CategoryRequestBody filters) {
        this.search = search;
        this.with_groups = with_groups;
        this.product_group_id = product_group_id;
        this.market_id = market_id;
        this.filters = filters;
    }

    public CategoryRequest(String search, int with_groups, int product_group_id, int market_id, CategoryRequestBody filters, String sort, String order) {
        this.search = search;
        this.with_groups = with_groups;
        this.product_group_id = product_group_id;
        this.market_id = market_id;
        this.filters = filters;
        this.sort = sort;
        this.order = order;
    }

    public static class CategoryRequestBody {
        private Filters markets;
        private Filters product_groups;
        private Filters special;

        public CategoryRequestBody(Filters product_groups) {
            this.product_groups = product_groups;
        }

        public CategoryRequestBody(Filters markets, Filters product_groups, Filters special) {
            this.markets = markets;
            this.product_groups = product_groups;
            this.special = special;
        }
    }
}
