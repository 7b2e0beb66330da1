package co.brivedex.artine.models.BaseModel;

/**
 * Answer of shop/product-groups/search: the requested group with its children.
 */
public class CategoryResponse {
    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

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
