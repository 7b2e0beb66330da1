package co.brivedex.artine.models.BaseModel;

import java.util.List;

/**
 * One filter of a search request: the ids to match in the slot of the request that holds it.
 */
public class Filters {
    private List<Integer> ids;
    private String type;
    private String value;
    private int include;

    public Filters(List<Integer> ids, String type, String value, int include) {
        this.ids = ids;
        this.type = type;
        this.value = value;
        this.include = include;
    }
}
