package co.brivedex.artine.models.BaseModel;

/**
 * Answer of shop/product-groups/search: the requested group with its children.
 */
public class CategoryResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private ProductGroup group;

        public ProductGroup getGroup() {
            return group;
        }
    }
}
