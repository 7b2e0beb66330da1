/*
 * Shows the child groups of one product group passed in through its arguments, using the category
 * presenter, repository and view contract. initPresenter injects the dependencies, reads the group
 * and builds the presenter; initViews sets up the list and the refresh layout and loads the
 * children. A tapped child goes to the host's listener as a nested SubCategoryFragment or as its
 * product list. The swipe spinner stands for loading, and a server error also stops it.
 */
package co.brivedex.artine.features.fragments.subCategory;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.adapter.CategoryAdapter;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.category.CategoryPresenter;
import co.brivedex.artine.features.fragments.category.CategoryPresenterImpl;
import co.brivedex.artine.features.fragments.category.CategoryRepository;
import co.brivedex.artine.features.fragments.category.CategoryView;
import co.brivedex.artine.features.fragments.product.ProductFragment;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
import co.brivedex.artine.models.BaseModel.ProductGroup;
import co.brivedex.artine.models.category.CategoryRequest;

import com.bumptech.glide.RequestManager;

import org.parceler.Parcels;

/**
 * The child groups of one product group, under the group's name. A child with children of its own
 * opens another SubCategoryFragment, one without opens its product list. Pulling to refresh
 * reloads the groups.
 */
public class SubCategoryFragment extends BaseFragment implements CategoryView, CategoryAdapter.OnCategoryClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by SubCategoryFragmentInjector when initPresenter calls the app component's inject.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager glideRequestManager;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    /**
     * Bound to the layout's swipeRefreshLayout id by SubCategoryFragment_ViewBinding.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    private CategoryPresenter presenter;
    private FragmentActivity activity;
    private CategoryAdapter adapter;
    /**
     * The group whose children are listed; its id is the request key and its name is the title.
     */
    private ProductGroup productGroup;

    public static SubCategoryFragment newInstance(ProductGroup group) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        // The key must match the one initPresenter reads; Parcels.wrap turns the group into a
        // Parcelable the Bundle can hold.
        args.putParcelable("list", Parcels.wrap(group));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        App.getInstance().getComponent().inject(this);
        // Read here, in onCreate, because the title is asked for when the view is created.
        productGroup = Parcels.unwrap(getArguments().getParcelable("list"));
        // Built after inject, since the repository is handed apiInterface.
        presenter = new CategoryPresenterImpl(this, CategoryRepository.getInstance(apiInterface));
    }

    @Override
    public void initViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        rvCategory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter loads images through the injected Glide request manager.
        adapter = new CategoryAdapter(glideRequestManager);
        adapter.setOnCategoryClickListener(this);
        rvCategory.setAdapter(adapter);
        Refresh.setOnRefreshListener(this);
        // The same request as onRefresh, so a pull repeats exactly the first load.
        presenter.loadGroups(new CategoryRequest(productGroup.getId(), 1));
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void onDestroyViewCustom() {
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_category;
    }

    @Override
    public String getTitle() {
        return productGroup.getName();
    }

    @Override
    public void setPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCategories(CategoryResponse response) {
        // Each level is checked, and a missing one leaves the list as it was; for example results
        // with no group change nothing.
        if (response.getResults() != null && response.getResults().getGroup() != null && response.getResults().getGroup().getChildren() != null)
            adapter.setItems(response.getResults().getGroup().getChildren());
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvCategory, message);
    }

    @Override
    public void showServerError() {
        // The spinner is stopped here as well, so a failure never leaves it running.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvCategory, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // Reuses the pull-to-refresh spinner as the loading indicator, on the first load too.
        Refresh.setRefreshing(true);
    }

    /**
     * This screen asks for no slider, so no answer arrives here.
     */
    @Override
    public void showSliders(SliderResponse sliderResponse) {
    }

    @Override
    public void openGroup(ProductGroup group) {
        // For example a group with 3 direct children opens another list of groups, while one with
        // 0 opens its products.
        Fragment fragment = group.getDirect_children_count() > 0 ? SubCategoryFragment.newInstance(group) : ProductFragment.newInstance(group);
        // Hands the new screen to the host's FragmentListener, such as MainActivity, which lays it
        // over this one on the back stack.
        listener.openFragment(fragment);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole child list; the adapter is given the new children when the response
        // arrives.
        presenter.loadGroups(new CategoryRequest(productGroup.getId(), 1));
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // Stored for the layout manager and snackbars; the cast throws ClassCastException if the
        // host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }
}
