/*
 * Shows a vertical list of category groups under an image slider, with pull-to-refresh.
 * initPresenter injects dependencies and builds the presenter over the shared CategoryRepository;
 * setupViews uses presenter and glideRequestManager, so initPresenter has to run before initViews.
 * initViews wires the list, adapter and refresh control, then asks the presenter for groups and
 * slides. The presenter answers on the main thread through showCategories, showSliders,
 * showLoading, hideLoading, showMessage and showServerError. Tapping a group opens either a
 * subcategory screen or a product list, and onDestroyViewCustom cancels pending requests through
 * the presenter.
 */
package co.brivedex.artine.features.fragments.category;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.adapter.CategoryAdapter;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.product.ProductFragment;
import co.brivedex.artine.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
import co.brivedex.artine.models.BaseModel.ProductGroup;
import co.brivedex.artine.models.category.CategoryRequest;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;

public class CategoryFragment extends BaseFragment implements CategoryView, CategoryAdapter.OnCategoryClickListener, SwipeRefreshLayout.OnRefreshListener {

    private CategoryPresenter presenter;
    /**
     * Assigned only in getHostActivity; setupViews, addSlide and the snackbar calls read it, so it
     * must be set before any of them runs.
     */
    private FragmentActivity activity;
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager glideRequestManager;

    private CategoryAdapter adapter;

    @BindString(R.string.category)
    String strCategory;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.slider)
    SliderLayout slider;


    /**
     * The adapter is created and attached before the first load, because showCategories fills it
     * when results arrive. Both loads send the fixed request CategoryRequest(1, 1), the same one
     * onRefresh sends.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        rvCategory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new CategoryAdapter(glideRequestManager);
        adapter.setOnCategoryClickListener(this);
        rvCategory.setAdapter(adapter);
        Refresh.setOnRefreshListener(this);
        presenter.loadGroups(new CategoryRequest(1, 1));
        presenter.getSlider();
    }

    /**
     * Builds one text slide whose image is loaded from url, with name as its caption and the
     * progress bar enabled, then appends it to the slider.
     */
    private void addSlide(String url, String name) {
        BaseSliderView sliderView = new TextSliderView(activity);
        sliderView.image(url);
        sliderView.description(name);
        sliderView.setProgressBarVisible(true);
        slider.addSlider(sliderView);

    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void initPresenter() {
        // Injection fills apiInterface and glideRequestManager. It has to come before the
        // repository line, because CategoryRepository.getInstance keeps the ApiInterface only from
        // its first call.
        App.getInstance().getComponent().inject(this);
        // The presenter's constructor calls setPresenter, which also assigns presenter. The
        // field ends up holding the same object either way.
        presenter = new CategoryPresenterImpl(this,
                CategoryRepository.getInstance(apiInterface));

    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void onDestroyViewCustom() {
        // Clears every pending subscription, so a response that arrives after the view is torn
        // down does not reach views that are already unbound.
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public String getTitle() {
        return strCategory;
    }

    @Override
    public void showServerError() {
        // Stops the spinner here as well, so a failed load does not leave the refresh indicator
        // running.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvCategory, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showSliders(SliderResponse response) {
        // Existing slides are removed first, so a refresh replaces them instead of appending. A
        // null or empty result list leaves the slider empty.
        slider.removeAllSliders();
        if (response.getResults() != null && response.getResults().size() > 0) {
            for (int temp = 0; temp < response.getResults().size(); temp++)
                addSlide(response.getResults().get(temp).getUrl(), response.getResults().get(temp).getName());
        }
    }

    @Override
    public void setPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openGroup(ProductGroup group) {
        // A group with a direct-child count above zero opens the subcategory screen, and any other
        // count opens the product list. For example, a count of 3 gives SubCategoryFragment and a
        // count of 0 gives ProductFragment.
        Fragment fragment = group.getDirect_children_count() > 0 ? SubCategoryFragment.newInstance(group) : ProductFragment.newInstance(group);
        showFragment(fragment);
    }

    @Override
    public void showCategories(CategoryResponse response) {
        // Each link in results, group and children is checked. If any one is null, the adapter
        // keeps its current items and nothing is cleared.
        if (response.getResults() != null && response.getResults().getGroup() != null && response.getResults().getGroup().getChildren() != null)
            adapter.setItems(response.getResults().getGroup().getChildren());
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvCategory, message);
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Repeats the two loads from setupViews. The groups load toggles the spinner through its
        // start and end callbacks, while the slider load leaves it alone.
        presenter.loadGroups(new CategoryRequest(1, 1));
        presenter.getSlider();
    }

    private void showFragment(Fragment fragment){
        // Any exception while opening is caught and ignored, including the NullPointerException
        // from a null listener, so the tap then does nothing.
        try {
            listener.openFragment(fragment);
        }catch (Exception ignored){}
    }

}
