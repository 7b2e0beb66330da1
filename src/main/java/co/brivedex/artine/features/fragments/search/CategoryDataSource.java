/*
 * A single search operation that turns a CategoryRequest into an Observable of Category results,
 * so callers don't depend on where the results come from.
 */
package co.brivedex.artine.features.fragments.search;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.Observable;

public interface CategoryDataSource {
    Observable<Category> search(CategoryRequest categoryRequest);
}
