/*
 * The callbacks the search presenter uses to show loading, results, server messages and failures.
 */
package co.brivedex.artine.features.fragments.search;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.common.mvp.BaseView;

public interface SearchView extends BaseView<SearchPresenter> {

    void showServerError();

    void showResults(Category category);

    void showMessage(String error);

    void hideLoading();

    void showLoading();
}
