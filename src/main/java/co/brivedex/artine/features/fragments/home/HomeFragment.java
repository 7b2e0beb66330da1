/*
 * Shows the home screen: an image slider and three horizontal product rows for top sellers, newest
 * items and specials. initPresenter injects the dependencies and builds the presenter. setupViews
 * then wires the lists and adapters and fires the four loads, so initPresenter must have run
 * before initViews. Results come back through the HomeView methods, each filling one adapter and
 * showing or hiding its section, while showLoading, hideLoading and showError drive the refresh
 * spinner. Pull-to-refresh repeats the same four loads, and openProductDetail opens a detail
 * fragment for the product it is given.
 */
package co.brivedex.artine.features.fragments.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.R;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.adapter.HomeNewSellAdapter;
import co.brivedex.artine.adapter.HomeSpecialSellAdapter;
import co.brivedex.artine.adapter.HomeTopSellAdapter;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.models.BaseModel.Filters;
import co.brivedex.artine.models.BaseModel.Products;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements HomeView, HomeTopSellAdapter.TopSellListener, SwipeRefreshLayout.OnRefreshListener, HomeNewSellAdapter.NewSellListener, HomeSpecialSellAdapter.SpecialSellListener {

    /*
     ButterKnife bind
         */
    @BindView(R.id.txtTitleSpecial)
    TextView txtTitleSpecial;
    @BindView(R.id.rvNewSell)
    RecyclerView rvNewSell;
    @BindView(R.id.rvTopSell)
    RecyclerView rvTopSell;
    @BindView(R.id.rvSpecialSell)
    RecyclerView rvSpecialSell;
    @BindView(R.id.layout_topsell)
    CardView layout_topsell;
    @BindView(R.id.layoutNewSell)
    ConstraintLayout layoutNewSell;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindString(R.string.home)
    String strHome;

    /**
     * Set by HomeFragmentInjector. setupViews hands currencyFormatter and glide to all three
     * adapters, and initPresenter passes apiInterface on to the data source.
     */
    CurrencyFormatter currencyFormatter;
    RequestManager glide;
    ApiInterface apiInterface;
    private HomePresenter presenter;
    private FragmentActivity activity;
    private HomeTopSellAdapter topSellAdapter;
    private HomeNewSellAdapter newSellAdapter;
    private HomeSpecialSellAdapter specialSellAdapter;
    /**
     * Id lists sent as filter values in the requests. setupViews rebuilds each one to hold exactly
     * one id.
     */
    private ArrayList<Integer> productGroupIds = new ArrayList<>();
    private ArrayList<Integer> topSellIds = new ArrayList<>();
    private ArrayList<Integer> specialIds = new ArrayList<>();
    /**
     * Seed ids copied into the lists above, so after setupViews every filter list holds just [1].
     */
    private int groupId = 1;
    private int topSellId = 1;
    private int specialId = 1;


    @Override
    public int getLayoutId() {

        return R.layout.fragment_home;
    }

    @SuppressLint("CheckResult")
    private void setupViews() {

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        // All three rows scroll sideways. Their layout managers use the stored activity, so
        // getHostActivity must already have set it.
        rvSpecialSell.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvNewSell.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvTopSell.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        specialSellAdapter = new HomeSpecialSellAdapter(glide, currencyFormatter);
        newSellAdapter = new HomeNewSellAdapter(glide, currencyFormatter);
        topSellAdapter = new HomeTopSellAdapter(glide, currencyFormatter);
        // Each adapter reports back to this fragment through its own listener interface, which
        // this class implements.
        newSellAdapter.setListener(this);
        topSellAdapter.setListener(this);
        specialSellAdapter.setListener(this);


        rvTopSell.setAdapter(topSellAdapter);
        rvNewSell.setAdapter(newSellAdapter);
        rvSpecialSell.setAdapter(specialSellAdapter);

        // A pull gesture on the layout calls onRefresh.
        Refresh.setOnRefreshListener(this);

        // Clearing before adding keeps each list at one id if setupViews runs again. Without it, a
        // second run would send [1, 1].
        topSellIds.clear();
        productGroupIds.clear();
        specialIds.clear();
        productGroupIds.add(groupId);
        topSellIds.add(topSellId);
        specialIds.add(specialId);

        // The top-sell and newest requests differ only in their sort key, and both filter by
        // productGroupIds alone.
        CategoryRequest request = new CategoryRequest(
                null,
                0,
                1,
                1,
                new CategoryRequest.CategoryRequestBody(null, new Filters(productGroupIds, AppConstants.FILTER_PRODUCT_GROUP, "", 1), null),
                AppConstants.SORT_TOP_SELL,
                AppConstants.SORT_ORDER
        );
        presenter.loadTopSell(request);

        request = new CategoryRequest(
                null,
                0,
                1,
                1,
                new CategoryRequest.CategoryRequestBody(null, new Filters(productGroupIds, AppConstants.FILTER_PRODUCT_GROUP, "", 1), null),
                AppConstants.SORT_NEWEST,
                AppConstants.SORT_ORDER
        );
        presenter.loadNewSell(request);

        // Only the specials request adds a second filter, on specialIds, in the third slot of the
        // body.
        request = new CategoryRequest(
                null,
                0,
                1,
                1,
                new CategoryRequest.CategoryRequestBody(null, new Filters(productGroupIds, AppConstants.FILTER_PRODUCT_GROUP, "", 1), new Filters(specialIds, AppConstants.FILTER_SPECIAL, "", 1)),
                AppConstants.SORT_NEWEST,
                AppConstants.SORT_ORDER
        );
        presenter.loadSpecialSell(request);

        // The slider load takes no request and does not touch the spinner on success.
        presenter.getSlider();

    }

    private void addSliderItem(String name, String url) {
        // Each page shows the image at url with name as its caption, and its progress bar is
        // turned on.
        BaseSliderView sliderView = new TextSliderView(activity);

        sliderView.image(url);
        sliderView.description(name);

        sliderView.setProgressBarVisible(true);
        slider.addSlider(sliderView);
    }

    private void replaceFragment(Fragment fragment) {
        // Any exception thrown while opening the fragment is caught and dropped, so a failed open
        // leaves the home screen as it is.
        try {
            listener.openFragment(fragment);
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void initPresenter() {
        // Injection has to run before the presenter is built, because apiInterface is passed to
        // HomeDataSourceImpl.getInstance. The HomePresenterImpl constructor calls setPresenter,
        // which sets presenter to the same object again.
        App.getInstance().getComponent().inject(this);
        presenter = new HomePresenterImpl(this, HomeDataSourceImpl.getInstance(apiInterface));
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void onDestroyViewCustom() {
        // Clearing the presenter's subscriptions here stops pending loads from calling back into
        // views that are being torn down.
        presenter.dispose();
    }

    @Override
    public String getTitle() {
        return strHome;
    }

    @Override
    public void showError() {
        // The spinner is stopped first. The snackbar, anchored on rvTopSell, then shows the server
        // error string from the activity resources.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvTopSell, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showSliders(SliderResponse response) {
        // Old pages are removed first, so a refresh replaces the slider content instead of adding
        // to it. Null or empty results leave the slider empty, and three results, for example,
        // give three pages in result order.
        slider.removeAllSliders();

        if (response.getResults() != null && response.getResults().size() > 0) {
            for (int s = 0; s < response.getResults().size(); s++) {
                addSliderItem(response.getResults().get(s).getName(), response.getResults().get(s).getUrl());
            }
        }


    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openProductDetail(Products product) {
        replaceFragment(DetailProductFragment.newInstance(product));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvTopSell, message);
    }

    /**
     * The stored activity is the context for the layout managers, slider pages and snackbars, so
     * it must be set before setupViews runs.
     */
    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideLoading() {

        Refresh.setRefreshing(false);
    }

    @Override
    public void showNewSell(Category response) {

        // The row is shown only when the results and their product list are both non-null and the
        // list is non-empty. Otherwise the section is hidden and the adapter keeps its previous
        // items.
        if (response.getResults() != null && response.getResults().getProducts() != null && response.getResults().getProducts().size() > 0) {
            newSellAdapter.setItems(response.getResults().getProducts());

            layoutNewSell.setVisibility(View.VISIBLE);
        } else
            layoutNewSell.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {

        Refresh.setRefreshing(true);
    }

    @Override
    public void showSpecialSell(Category response) {

        // Uses the same check as showNewSell, but the specials title and list are shown or hidden
        // as two separate views.
        if (response.getResults() != null && response.getResults().getProducts() != null && response.getResults().getProducts().size() > 0) {
            specialSellAdapter.setItems(response.getResults().getProducts());
            txtTitleSpecial.setVisibility(View.VISIBLE);
            rvSpecialSell.setVisibility(View.VISIBLE);
        } else {
            txtTitleSpecial.setVisibility(View.GONE);
            rvSpecialSell.setVisibility(View.GONE);
        }


    }

    @Override
    public void showTopSell(Category response) {

        // Uses the same check as showNewSell. On failure the top-sell card is hidden and the
        // adapter keeps its previous items.
        if (response.getResults() != null && response.getResults().getProducts() != null && response.getResults().getProducts().size() > 0) {
            topSellAdapter.setItems(response.getResults().getProducts());

            layout_topsell.setVisibility(View.VISIBLE);
        } else
            layout_topsell.setVisibility(View.GONE);

    }

    /**
     * Repeats the loads from setupViews using the current id lists. The spinner is stopped by
     * hideLoading or showError from the presenter callbacks.
     */
    @Override
    public void onRefresh() {
        CategoryRequest request = new CategoryRequest(
                null,
                0,
                1,
                1,
                new CategoryRequest.CategoryRequestBody(null, new Filters(productGroupIds, AppConstants.FILTER_PRODUCT_GROUP, "", 1), null),
                AppConstants.SORT_TOP_SELL,
                AppConstants.SORT_ORDER
        );
        presenter.loadTopSell(request);

        request = new CategoryRequest(
                null,
                0,
                1,
                1,
                new CategoryRequest.CategoryRequestBody(null, new Filters(productGroupIds, AppConstants.FILTER_PRODUCT_GROUP, "", 1), null),
                AppConstants.SORT_NEWEST,
                AppConstants.SORT_ORDER
        );
        presenter.loadNewSell(request);

        request = new CategoryRequest(
                null,
                0,
                1,
                1,
                new CategoryRequest.CategoryRequestBody(null, new Filters(productGroupIds, AppConstants.FILTER_PRODUCT_GROUP, "", 1), new Filters(specialIds, AppConstants.FILTER_SPECIAL, "", 1)),
                AppConstants.SORT_NEWEST,
                AppConstants.SORT_ORDER
        );
        presenter.loadSpecialSell(request);

        presenter.getSlider();

    }
}
