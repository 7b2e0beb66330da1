/*
 * Shows a searchable, sortable, paged list of products for one product group, read from the
 * fragment's arguments, and loads pages through ProductPresenter. setupViews sends the first
 * request, and the presenter answers through showProducts, which builds a new ProductAdapter. Each
 * scroll to the end asks for the next page number, and the answer arrives in appendProducts. The
 * fields page, isLastPage and isLoading are shared by the scroll listener, appendProducts and
 * onRefresh; a refresh, a sort choice or showing the list again all restart from the first page.
 * Text in the search box filters the loaded list locally, without a request.
 */
package co.brivedex.artine.features.fragments.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.adapter.ProductAdapter;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.core.customViews.EndlessScrollListener;
import co.brivedex.artine.core.customViews.dialogs.SortDialog;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.models.BaseModel.Filters;
import co.brivedex.artine.models.BaseModel.ProductGroup;
import co.brivedex.artine.models.BaseModel.Products;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ProductFragment extends BaseFragment
        implements ProductView,
        ProductAdapter.OnProductClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        TextWatcher,
        SortDialog.SortDialogListener {

    /**
     * First page number. onRefresh resets page to it, and appendProducts compares against it to
     * decide whether a footer from an earlier append must be removed.
     */
    private static final int PAGE_START = 1;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private ProductPresenter presenter;
    private List<Products> products = new ArrayList<>();
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.empty_view_btn)
    Button empty_btn;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_title2)
    TextView empty_title2;
    @BindView(R.id.empty_view)
    View empty_view;
    RequestManager requestManager;
    private ProductAdapter adapter;
    private ProductGroup productGroup;
    /**
     * Group ids sent as the filter with every request. setupViews clears the list and adds at most
     * the one id from the arguments, so it stays empty when no group was passed.
     */
    private ArrayList<Integer> productGroupIds = new ArrayList<>();
    /**
     * Set by appendProducts once the server's last page is reached, so the scroll listener stops
     * asking for more; onRefresh clears it.
     */
    private boolean isLastPage = false;
    @BindString(R.string.all)
    String strAll;
    @BindString(R.string.sortByAlpha)
    String strAlpha;
    @BindString(R.string.offPercent)
    String strOffpercent;
    @BindString(R.string.sortByPrice)
    String strPrice;
    @BindString(R.string.product)
    String strProduct;
    @BindString(R.string.productCategory)
    String strProductCategory;
    @BindString(R.string.sort)
    String strSort;
    /**
     * True while a next-page request is pending, so the scroll listener does not send another.
     * loadMoreItems sets it and appendProducts clears it.
     */
    private boolean isLoading;
    private int page = 1;
    /** The sort key chosen last, sent with every page; null for the server's default order. */
    private String sort;
    private SortDialog sortDialog;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.txtSort)
    TextView txtSort;
    CurrencyFormatter currencyFormatter;
    CartManager cartManager;

    public ProductFragment() {
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {

        // The dialog is built on the stored host activity, so getHostActivity must have run before
        // this. Its choices come back through the sortBy methods.
        sortDialog = new SortDialog(activity, this);

        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
            // Reads the group under the same "list" key that newInstance writes. With no group,
            // the toolbar is left alone and the id filter stays empty.
            productGroup = Parcels.unwrap(bundle.getParcelable("list"));
            productGroupIds.clear();
            if (productGroup != null) {
                listener.updateToolbar(strProduct + " " + productGroup.getName(), true);
                productGroupIds.add(productGroup.getId());
            }
        }

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        Refresh.setOnRefreshListener(this);
        // The host's shared action button switches the bottom bar to tab 2 and is shown while this
        // list is visible; onHiddenChanged hides it again.
        MainActivity.actionButton.setOnClickListener(view -> MainActivity.bottomBar.setSelectedTab(2));
        MainActivity.actionButton.setVisibility(View.VISIBLE);

        rvProduct.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(layoutManager);

        edtSearch.addTextChangedListener(this);
        // First load of page one. Unlike onRefresh and loadMoreItems, it builds the request
        // without the sort argument.
        presenter.loadProducts(new CategoryRequest(null, 1, 1, 1,
                new CategoryRequest.CategoryRequestBody(new Filters(productGroupIds, AppConstants.FILTER_TYPE, null, 1))));

        // Loads the next page when the list is scrolled to its end
        rvProduct.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // Flagged before the request so the listener cannot fire again while it is
                // pending. The page is advanced first so the request asks for the next one, e.g. 1
                // becomes 2.
                isLoading = true;
                page += 1;

                presenter.loadMoreProducts(page, new CategoryRequest(null, 1, 1, 1,
                        new CategoryRequest.CategoryRequestBody(new Filters(productGroupIds, AppConstants.FILTER_TYPE, null, 1)), sort, null));
            }
        });
    }

    /**
     * Returns a new list of the products whose name contains the filter, ignoring case, and leaves
     * the input unchanged. An empty filter matches every product, and "tea" matches "Green Tea".
     */
    private List<Products> filterProducts(List<Products> products, String filter) {
        filter = filter.toLowerCase();

        final List<Products> filteredModelList = new ArrayList<>();
        for (Products model : products) {
            final String text = model.getName().toLowerCase();
            if (text.contains(filter)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    public static ProductFragment newInstance(ProductGroup productGroup) {

        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putParcelable("list", Parcels.wrap(productGroup));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the fragment through the host listener. Any exception thrown there is dropped, so a
     * failed navigation leaves the current screen in place.
     */
    private void showFragment(Fragment f) {
        try {
            listener.openFragment(f);
        } catch (Exception ignored) {
        }
    }

    /**
     * State 0 shows the empty message, 1 the no-connection message, and 2 hides the empty view and
     * shows the list. Any other value shows the empty view with whatever image and text it last
     * had.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);

        if (state == 0) {
            //Empty view
            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activity.getResources().getString(R.string.productEmpty));
        } else if (state == 1) {
            //No internet connection
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
            rvProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        presenter = new ProductPresenterImpl(this, ProductRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onDestroyViewCustom() {
        // Drops pending requests so their callbacks no longer reach views that are gone.
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public String getTitle() {
        return strProduct;
    }

    @Override
    public void showError() {
        SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void setPresenter(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProducts(Category response) {
        // A missing result, a missing product list or an empty list all lead to the empty state
        // instead of an adapter.
        if (response.getResults() != null && response.getResults().getProducts() != null && response.getResults().getProducts().size() > 0) {
            showEmptyState(2);
            products.clear();
            // The field now holds the response list that afterTextChanged filters. Each first-page
            // response gets a new adapter rather than an update to the old one.
            products = response.getResults().getProducts();
            adapter = new ProductAdapter(
                    requestManager,
                    products,
                    currencyFormatter,
                    cartManager
            );
            adapter.setOnProductClickListener(this);
            rvProduct.setAdapter(adapter);
            adapter.setShowDetails(true);
            adapter.setShowButtons(true);
        } else {
            showEmptyState(0);
        }
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvProduct, message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainActivity.actionButton.setVisibility(hidden ? View.GONE : View.VISIBLE);

        // Reloads only when shown again, the presenter exists and a group id is known. Without a
        // group, the list is left as it is.
        if (!hidden && presenter != null && productGroupIds.size() > 0) {
            onRefresh();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Does nothing until the first non-empty load has created an adapter.
        if (products != null && adapter != null) {
            // Filtering starts from the products field, not from what the adapter shows, so
            // deleting characters brings back products hidden earlier.
            List<Products> items = filterProducts(products, s.toString());
            adapter.setProducts(items);

            rvProduct.scrollToPosition(0);
        }
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // Keeps the host for the dialog, the layout manager, the empty-state texts and the
        // snackbars; the cast assumes the host is a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void onProductSelected(Products product) {
        showFragment(DetailProductFragment.newInstance(product));
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void appendProducts(Category response) {
        // Removes the footer that the previous append left at the end before the new items go in.
        if (page != PAGE_START) adapter.removeLoadingFooter();
        adapter.addAll(response.getResults().getProducts());
        // Adds a footer while more pages remain and otherwise stops paging. With last_page 3, page
        // 2 adds a footer and page 3 sets isLastPage.
        if (page < response.getResults().getPaginate_for_products().getLast_page()) adapter.addLoadingFooter();
        else isLastPage = true;
        isLoading = false;
    }

    /**
     * Each sort keeps its key for every later page and reloads from the first page as a refresh
     * does, and the label shows the chosen sort.
     */
    @Override
    public void sortByOffPercent() {
        sortDialog.dismiss();

        txtSort.setText(strOffpercent);
        sort = AppConstants.SORT_BY_OFF_PERCENT;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Restarts at page one with paging enabled again, so the next scroll to the end asks for
        // page 2.
        isLastPage = false;
        page = PAGE_START;
        if (adapter != null)
            adapter.clear();
        // Sends the current sort key, so a refresh keeps the chosen order.
        presenter.loadProducts(new CategoryRequest(null, 1, 1, 1,
                new CategoryRequest.CategoryRequestBody(new Filters(productGroupIds, AppConstants.FILTER_TYPE, null, 1)), sort, null));

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void sortByPrice() {
        sortDialog.dismiss();

        txtSort.setText(strPrice);
        sort = AppConstants.SORT_BY_PRICE;
        onRefresh();
    }

    @Override
    public void sortByAlpha() {
        sortDialog.dismiss();

        txtSort.setText(strAlpha);
        sort = AppConstants.SORT_BY_ALPHA;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shown presenter implementation does nothing in onStart.
        presenter.onStart();
    }

    @OnClick(R.id.txtSort)
    void sort() {
        sortDialog.show();
    }

    @Override
    public void sortByDefault() {
        sortDialog.dismiss();

        txtSort.setText(strSort);
        // Clearing the key and restoring the plain sort label undo any earlier sort choice.
        sort = null;
        onRefresh();
    }
}
