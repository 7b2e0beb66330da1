/*
 * Shows one product handed in through newInstance: its title, original and discounted prices, a
 * brief text, an HTML description in a WebView, an image slider, and how many of it the cart
 * holds. initPresenter injects dependencies, builds the presenter and unwraps the product from the
 * arguments, and initViews then fills every view from that product. The plus and minus buttons
 * read the current cart count, change it by one and write it back through CartManager.
 * onHiddenChanged re-reads the count whenever the fragment is hidden or shown. Tapping the slider
 * area opens a gallery of the product's images.
 */
package co.brivedex.artine.features.fragments.detailProducts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.common.navigation.Navigator;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.core.customViews.CustomWebViewClient;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.models.BaseModel.Products;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

public class DetailProductFragment extends BaseFragment implements ProductDetailView {

    private ProductDetailPresenter presenter;
    /**
     * Set only in initPresenter from the arguments. add, minus and sliderLayout also read and
     * change it directly, so they depend on newInstance having supplied it.
     */
    private Products product;
    private FragmentActivity activity;
    /**
     * Rebuilt from the product's image paths on every slider tap and handed to the gallery.
     */
    private List<String> imageUrls = new ArrayList<>();

    @BindString(R.string.productDetail)
    String strDetailTitle;
    @BindView(R.id.txtCnts)
    TextView txtCnts;
    @Inject
    RequestManager glideRequestManager;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.txtProductTitle)
    TextView txtProductTitle;
    @BindView(R.id.txtProductPrice)
    TextView txtProductPrice;
    @BindView(R.id.txtNewPrice)
    TextView txtNewPrice;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;

    @Inject
    CartManager cartManager;
    @Inject
    ApiInterface apiInterface;
    @Inject
    CurrencyFormatter currencyProvider;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.layoutWebview)
    CardView layoutWebview;

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // Strikes through the sale price, which then reads as the old price beside txtNewPrice's
        // discounted price.
        txtProductPrice.setPaintFlags(txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtProductTitle.setText(product.getName());
        // A missing or empty description still loads " - " into the WebView, but its card is
        // hidden on the next line. The brief description follows the same pattern with txtDesc.
        loadDescription(product.getDescription() == null || product.getDescription().equals("") ? " - " : product.getDescription());
        layoutWebview.setVisibility(product.getDescription() == null || product.getDescription().equals("") ? View.GONE : View.VISIBLE);
        txtDesc.setText(product.getBrief_description() == null || product.getBrief_description().equals("") ? " - " : product.getBrief_description());
        txtDesc.setVisibility(product.getBrief_description() == null || product.getBrief_description().equals("") ? View.GONE : View.VISIBLE);
        if (product.getFull_price() != null) {
            // Builds the badge from a percent sign, the discount percent and a fixed label. For
            // example, a discount of 15 gives "%15" followed by the label.
            txtOffPercent.setText("%" + (product.getFull_price() != null ? product.getFull_price().getDiscount_percent() : "0") + " تخفیف ");
            // A zero discount makes the badge INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            txtOffPercent.setVisibility(product.getFull_price() != null && product.getFull_price().getDiscount_percent() != 0 ? View.VISIBLE : View.INVISIBLE);
            // Each price is formatted by ViewUtils.formatPrice as text, and the currency unit from
            // currencyProvider is appended after a space.
            txtProductPrice.setText(ViewUtils.formatPrice(String.valueOf(product.getFull_price().getSale_price())) + " " + currencyProvider.getUnit());
            // The sale price is compared with the string "0", and a match removes the
            // struck-through price entirely (GONE).
            txtProductPrice.setVisibility(product.getFull_price() != null && !product.getFull_price().getSale_price().equals("0") ? View.VISIBLE : View.GONE);
            txtNewPrice.setText(ViewUtils.formatPrice(String.valueOf(product.getFull_price().getSale_price_with_discount())) + " " + currencyProvider.getUnit());
        }

        // Adds one slide per image path. With a null or empty image list, the cover becomes the
        // only slide.
        if (product.getImages() != null && product.getImages().size() > 0) {
            for (int temp = 0; temp < product.getImages().size(); temp++)
                addSlide(product.getImages().get(temp).getPath());
        } else {
            addSlide(product.getCover());
        }
        if (cartManager != null) {
            // Shows the count the cart already holds for this product id, and + "" turns the
            // number into text.
            txtCnts.setText(cartManager.getProductCount(product.getId()) + "");
        }
    }

    /**
     * Stores the product with Parceler under the key "list", the same key initPresenter unwraps it
     * from.
     */
    public static DetailProductFragment newInstance(Products products) {
        DetailProductFragment fragm = new DetailProductFragment();
        Bundle args = new Bundle();
        args.putParcelable("list", org.parceler.Parcels.wrap(products));
        fragm.setArguments(args);
        return fragm;
    }

    /**
     * Builds an image-only slide for url with the progress bar enabled, then appends it to the
     * slider.
     */
    private void addSlide(String url) {
        BaseSliderView sliderView = new DefaultSliderView(activity);
        sliderView.image(url);
        sliderView.setProgressBarVisible(true);
        slider.addSlider(sliderView);
    }

    /**
     * Configures the WebView, then loads description as an HTML document. JavaScript, DOM storage
     * and database storage are turned on, while file access, content access and file-URL access
     * are turned off.
     */
    private void loadDescription(String description) {
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // Passing false clears only the in-memory cache and leaves the disk cache files in place.
        webview.clearCache(false);
        // Caps the app cache at 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MiB.
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowContentAccess(false);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // load online by default
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setAcceptThirdPartyCookies only exists from Lollipop on, so older devices skip the
        // cookie setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }
        // This second setAppCachePath call is the one in effect, pointing the cache at the
        // activity's cache directory.
        webview.getSettings().setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.setWebViewClient(new CustomWebViewClient());
        // The UTF-8 bytes go Base64-encoded, so '#', '%' and non-ASCII text in the description
        // render as written.
        webview.loadData(Base64.encodeToString(description.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
    }

    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * Injection fills cartManager, currencyProvider, apiInterface and glideRequestManager before
     * the presenter is built. setupViews later reads cartManager and currencyProvider.
     */
    @Override
    public void initPresenter() {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        //Presenter
        presenter = new ProductDetailPresenterImpl(this,
                ProductDetailRepository.getInstance(apiInterface));
        // Build this fragment through newInstance. setupViews reads product without a null
        // check.
        if (getArguments() != null) {
            product = org.parceler.Parcels.unwrap(getArguments().getParcelable("list"));
        }
    }


    @Override
    public boolean isRefreshable() {
        return true;
    }


    @Override
    public void onDestroyViewCustom() {
        // Clears the presenter's disposables when the view is torn down.
        presenter.dispose();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_product;
    }


    @Override
    public String getTitle() {
        return strDetailTitle;
    }


    @Override
    public void setPresenter(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHiddenChanged(boolean value) {
        super.onHiddenChanged(value);
        // Any of the three can be null, for example before injection, before the arguments are
        // read, or after the views are unbound, and the refresh is skipped then. Otherwise a count
        // changed while this screen was hidden is shown again.
        if (cartManager != null && product != null && txtCnts != null) {
            txtCnts.setText(cartManager.getProductCount(product.getId()) + "");
        }
    }

    @OnClick(R.id.imgPluse)
    @SuppressLint("SetTextI18n")
    void add() {
        //Getting product count in cart
        if (cartManager != null)
            product.setCount(cartManager.getProductCount(product.getId()));
        // The stored count is read first so the step starts from the cart's value. For example, a
        // stored 2 becomes 3, is displayed, and is written back with updateProduct.
        product.setCount(product.getCount() + 1);
        txtCnts.setText(product.getCount() + "");
        if (cartManager != null) {
            cartManager.updateProduct(product);
        }
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // The cast throws ClassCastException for a non-FragmentActivity host, and loadDescription
        // and addSlide rely on this field.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @OnClick(R.id.imgMinus)
    @SuppressLint("SetTextI18n")
    void minus() {
        //Getting product count in cart
        if (cartManager != null)
            product.setCount(cartManager.getProductCount(product.getId()));

        // The count is floored at 0: a stored 1 becomes 0, and a stored 0 stays 0.
        product.setCount(product.getCount() > 0 ? product.getCount() - 1 : 0);
        txtCnts.setText(product.getCount() + "");

        cartManager.updateProduct(product);
        // At zero, the product is first saved with count 0 and then removed from the cart.
        if (product.getCount() == 0) {
            if (cartManager != null) {
                cartManager.removeProduct(product);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.sliderLayout)
    void sliderLayout() {
        // Cleared first so repeated taps do not collect duplicate URLs.
        imageUrls.clear();
        if (product.getImages() != null)
            for (int i = 0; i < product.getImages().size(); i++)
                imageUrls.add(product.getImages().get(i).getPath());

        // The gallery opens only when a cover exists. The cover goes along with the image list,
        // and the slider serves as the view it opens from.
        if (product.getCover() != null)
            Navigator.openGallery(activity, slider, imageUrls, product.getCover());
    }
}
