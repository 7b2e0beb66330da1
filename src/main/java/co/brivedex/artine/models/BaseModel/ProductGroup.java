package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;
import java.util.List;

/**
 * A node of the product group tree. children is filled for the group a search asked about.
 */
@Parcel
public class ProductGroup {
    int id;
    String name;
    String cover;
    int direct_children_count;
    List<ProductGroup> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getDirect_children_count() {
        return direct_children_count;
    }

    public List<ProductGroup> getChildren() {
        return children;
    }
}
