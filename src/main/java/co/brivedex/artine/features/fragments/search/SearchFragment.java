/*
 * A product search screen. It injects its dependencies, builds a SearchPresenterImpl over the
 * shared CategoryRepository, and sends a search request on each edit that leaves two or more
 * characters in the field. Results fill a vertical product list, or an empty state appears with a
 * message. Tapping a product hides the keyboard and opens its detail screen. On resume the search
 * field takes focus and asks for the soft keyboard, and when the view is destroyed the presenter
 * cancels its pending requests. Most UI calls use the activity field, which is set only by
 * getHostActivity.
 */
package co.brivedex.artine.features.fragments.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.adapter.ProductAdapter;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.models.BaseModel.Products;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchFragment extends BaseFragment implements SearchView, ProductAdapter.OnProductClickListener {

    @BindString(R.string.noHeader)
    String strNoHeader;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @Inject
    RequestManager imageLoader;
    @Inject
    CurrencyFormatter currencyFormatter;
    @Inject
    ApiInterface apiInterface;
    @BindView(R.id.edt_search)
    AppCompatEditText edt_search;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.empty_view_btn)
    Button empty_btn;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_title2)
    TextView empty_title2;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    /**
     * Assigned in initPresenter, and again through setPresenter when the presenter's constructor
     * calls back. Both times it is the same object.
     */
    private SearchPresenter presenter;
    /**
     * Set only in getHostActivity. Snackbars, resource lookups, the layout manager and the
     * keyboard code all read it, so they depend on that call having happened first.
     */
    private FragmentActivity activity;
    private ProductAdapter productAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @Override
    public void initViews() {
        setupSearch();
    }

    @Override
    public void initPresenter() {
        // Injection has to come first: apiInterface is null until then. Because the repository
        // keeps the first ApiInterface it sees, later fragments reuse that one.
        App.getInstance().getComponent().inject(this);
        presenter = new SearchPresenterImpl(this, CategoryRepository.getInstance(apiInterface));
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    /**
     * The presenter's dispose runs whenever this fragment's view is torn down.
     */
    @Override
    public void onDestroyViewCustom() {
        presenter.dispose();
    }

    @SuppressLint("CheckResult")
    private void setupSearch() {
        // A vertical list that is not reversed, so the first product sits at the top.
        rvSearch.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(imageLoader, currencyFormatter);
        productAdapter.setHorizontal(false);
        productAdapter.setEditMode(false);
        // List taps go to onProductSelected on this fragment.
        productAdapter.setOnProductClickListener(this);
        rvSearch.setAdapter(productAdapter);


        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // search only once at least two characters are typed
                if (edt.toString().length() >= 2) {
                    // Every edit that leaves two or more characters sends its own request. Typing
                    // "ab" and then "abc" sends two. Deleting back to one character sends nothing,
                    // and the previous results stay on screen. The other constructor values are
                    // fixed.
                    presenter.search(new CategoryRequest(edt_search.getText().toString(), 1, 1, 1, null));


                }
            }
        });
    }

    private void replaceFragment(Fragment fragment) {

        // Any exception from openFragment is caught and dropped, so a failed navigation leaves the
        // user here with no message.
        try {
            listener.openFragment(fragment);
        } catch (Exception e) {

        }
    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showServerError() {

        SnackbarHelper.show(activity, rvSearch, activity.getResources().getString(
                R.string.serverErorr));

    }


    @Override
    public void showResults(Category category) {

        // Guards against null results, a null product list and an empty list. Only a list with at
        // least one product is shown; every other case falls back to the empty-search message.
        if (category.getResults() != null && category.getResults().getProducts() != null &&
                category.getResults().getProducts().size() > 0) {
            showEmptyState(2);
            // The list is made visible before its data is replaced.
            productAdapter.setProducts(category.getResults().getProducts());
        } else showEmptyState(0);

    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvSearch, message);
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideLoading() {
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductSelected(Products products) {

        // Any view attached to the window can close the keyboard; the title view is used for that
        // here.
        ViewUtils.hideKeyboard(txtTitle);

        replaceFragment(DetailProductFragment.newInstance(products));
    }


    /**
     * No id is given here; the binding class attaches this to the back image.
     */
    @OnClick
    void back() {
        activity.onBackPressed();
    }


    /**
     * Type 0 hides the list and shows the empty-search text. Type 1 sets the no-internet text but
     * leaves the list as it is. Type 2 hides the empty view and shows the list. Any other value
     * leaves the empty view visible with its text unchanged.
     */
    private void showEmptyState(int showType) {

        empty_view.setVisibility(View.VISIBLE);
        if (showType == 0) {
            rvSearch.setVisibility(View.GONE);
            empty_title1.setText(activity.getResources().getString(R.string.
                    searchEmpty));
        } else if (showType == 1) {


            empty_title1.setText(activity.getResources().getString(R.string.
                    nointernet));


        } else if (showType == 2) {
            empty_view.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);


        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting defers focus and the keyboard request until the field is attached and laid out.
        // Calling showSoftInput before the field has focus would have no effect.
        edt_search.post(() -> {
            edt_search.requestFocus();
            InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(edt_search, InputMethodManager.SHOW_IMPLICIT);

        });

    }
}
