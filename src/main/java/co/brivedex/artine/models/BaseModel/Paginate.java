package co.brivedex.artine.models.BaseModel;

/**
 * Paging block of a list answer: the number of the last page.
 */
public class Paginate {
    private int last_page;

    public int getLast_page() {
        return last_page;
    }
}
