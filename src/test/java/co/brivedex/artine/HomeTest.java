/*
 * Exercises the Home rows and slider and the product detail against the stub ShopApiServer held in
 * server, reading everything through the views a user sees. Tests start MainActivity and tap rows
 * of the Home lists to push a DetailProductFragment, then find it as the last added fragment; the
 * helpers idle the main looper after each tap so results are ready. Two tests replace the server
 * on PointedApp.PORT, one with a modified catalogue and one with a raw HttpServer, to drive the
 * refresh and error paths; each leaves server pointing at a running stub again.
 */
package co.brivedex.artine;

import android.app.Dialog;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.stub.ShopApiServer;

import com.glide.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home rows and slider; product detail with its cart count and gallery. */
public class HomeTest extends ShopTest {

    /**
     * A path relative to the working directory; the refresh test reads it and serves a changed
     * copy.
     */
    private static final Path CATALOGUE = Paths.get("stubs", "server", "catalogue.json");

    @Test
    public void homeRowsAndSliderLoadInTheOrderTheyAskFor() {
        MainActivity main = startApp();

        assertEquals("Hazelnut Chocolate", firstName(main, R.id.rvTopSell));
        assertEquals("Feta Cheese", firstName(main, R.id.rvNewSell));
        assertEquals("Whole Milk", firstName(main, R.id.rvSpecialSell));
        // All seven products flagged special fill this row in the unchanged catalogue.
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.rvSpecialSell)).getAdapter().getItemCount());
        SliderLayout slider = main.findViewById(R.id.slider);
        // files keeps only each slide URL's last segment, so the host and path don't matter.
        assertEquals(Arrays.asList("slide-1.png", "slide-2.png", "slide-3.png"), files(slider));
        assertEquals("Tea week", slider.getSlide(0).getDescription());
        // The spinner is off once the loads have finished.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void refreshReloadsAllFourAndHidesARowWithNoProducts() throws Exception {
        MainActivity main = startApp();
        // Turning the special flag from 1 to 0 empties that row; the renames show that each row
        // and the slider were reloaded.
        String changed = new String(Files.readAllBytes(CATALOGUE), StandardCharsets.UTF_8)
                .replace("\"special\": 1", "\"special\": 0").replace("Hazelnut Chocolate", "Praline")
                .replace("Feta Cheese", "Goat Cheese").replace("Tea week", "Coffee week");
        Path file = Files.createTempFile("catalogue", ".json");
        Files.write(file, changed.getBytes(StandardCharsets.UTF_8));
        // The stub restarts on the same port, so the app's base URL stays valid while it serves
        // the temp file.
        server.stop();
        server = ShopApiServer.start(PointedApp.PORT, file);

        pullToRefresh(main);

        assertEquals("Praline", firstName(main, R.id.rvTopSell));
        assertEquals("Goat Cheese", firstName(main, R.id.rvNewSell));
        assertEquals("Coffee week", ((SliderLayout) main.findViewById(R.id.slider)).getSlide(0).getDescription());
        // A row with no products is hidden along with its title, while the other rows stay
        // visible.
        assertEquals(View.GONE, main.findViewById(R.id.rvSpecialSell).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txtTitleSpecial).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_topsell).getVisibility());
    }

    @Test
    public void failedLoadShowsServerErrorAndUnsuccessfulAnswerShowsItsMessage() throws Exception {
        // The server is stopped before the app starts, so the first load fails and the
        // server-error text shows.
        server.stop();
        MainActivity main = startApp();
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.serverErorr)));

        // Listens on loopback at the app's port and answers every path with HTTP 200 but success
        // 0, which the app treats as an unsuccessful answer and shows its user_message.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PointedApp.PORT), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"success\":0,\"user_message\":\"The shop is closed\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            pullToRefresh(main);
        } finally {
            // Stopped in finally so the port is freed even if the refresh throws.
            refusing.stop(0);
        }
        assertTrue(texts(main.getWindow().getDecorView()).contains("The shop is closed"));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // Restarts the stub so server holds a running server again.
        server = ShopApiServer.start(PointedApp.PORT);
    }

    @Test
    public void tappingAProductOpensItsDetail() {
        MainActivity main = startApp();
        open(main, R.id.rvTopSell, 1);
        View detail = detail(main);
        // The title bar belongs to the activity, so it is read from the window's decor view, not
        // from the fragment.
        assertEquals(main.getString(R.string.productDetail), text(main.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Jasmine Tea", text(detail, R.id.txtProductTitle));
        TextView price = detail.findViewById(R.id.txtProductPrice);
        assertEquals("۷۸,۰۰۰ Toman", price.getText().toString());
        // With a discount, the original price is struck through and the new price shows beside it.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("۶۶,۳۰۰ Toman", text(detail, R.id.txtNewPrice));
        assertEquals("%15 تخفیف ", text(detail, R.id.txtOffPercent));
        assertEquals("Jasmine Tea, 250 g pack.", text(detail, R.id.txtDesc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutWebview).getVisibility());
        // '%' and '#' reach the page only when the text goes Base64-encoded.
        ShadowWebView.LoadData page = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadData();
        assertEquals("base64", page.encoding);
        assertEquals("<p><b>Jasmine Tea</b> from our own selection: 100% leaf, #1 in spring.</p>",
                new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8));
        // This product has a single image, so the slider has one slide.
        assertEquals(Arrays.asList("product-4-1.png"), files(detail.findViewById(R.id.slider)));

        main.onBackPressed();
        idle();
        open(main, R.id.rvNewSell, 0);
        detail = detail(main);
        assertEquals("Feta Cheese", text(detail, R.id.txtProductTitle));
        // With no discount, the badge is INVISIBLE (its space is kept), while the description and
        // web view are GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.txtOffPercent).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.txtDesc).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layoutWebview).getVisibility());
        assertEquals(Arrays.asList("product-30.png"), files(detail.findViewById(R.id.slider)));
    }

    @Test
    public void countFollowsTheCartNeverGoesBelowZeroLeavesAtZeroAndSurvivesReopening() throws Exception {
        MainActivity main = startApp();
        open(main, R.id.rvSpecialSell, 0);
        // The fragment's private cartManager is read by reflection so the cart itself can be
        // checked, not just the label.
        Field held = DetailProductFragment.class.getDeclaredField("cartManager");
        held.setAccessible(true);
        CartManager cart = (CartManager) held.get(fragment(main));
        // Minus at zero keeps the count at 0 and adds nothing to the cart.
        tap(main, R.id.imgMinus);
        assertEquals("0", text(detail(main), R.id.txtCnts));
        assertTrue(cart.getProducts().isEmpty());
        tap(main, R.id.imgPluse);
        tap(main, R.id.imgPluse);
        assertEquals(2, cart.getProductCount(28));

        main.onBackPressed();
        idle();
        open(main, R.id.rvSpecialSell, 0);
        // Reopening the product shows the count held in the cart, not a fresh zero.
        assertEquals("2", text(detail(main), R.id.txtCnts));
        tap(main, R.id.imgMinus);
        assertEquals(1, cart.getProductCount(28));
        tap(main, R.id.imgMinus);
        // Going back down to zero removes the product from the cart rather than keeping it at 0.
        assertEquals("0", text(detail(main), R.id.txtCnts));
        assertTrue(cart.getProducts().isEmpty());
    }

    @Test
    public void tappingTheSliderOpensAGalleryOfTheProductImages() {
        MainActivity main = startApp();
        open(main, R.id.rvTopSell, 2);
        // Row 2 of the top sellers has two images, so the gallery holds both in order.
        assertEquals(Arrays.asList("product-8-1.png", "product-8-2.png"), gallery(main));

        main.onBackPressed();
        idle();
        open(main, R.id.rvNewSell, 0);
        assertEquals(Arrays.asList("product-30.png"), gallery(main));
    }

    private static String firstName(MainActivity main, int list) {
        // The first text in a row is taken as the product name.
        return texts(rows(main.findViewById(list)).get(0)).get(0);
    }

    private static void open(MainActivity main, int list, int row) {
        rows(main.findViewById(list)).get(row).performClick();
        idle();
    }

    private static Fragment fragment(MainActivity main) {
        List<Fragment> added = main.getSupportFragmentManager().getFragments();
        // The last added fragment is the one on top; the assertion fails if the detail is not it.
        Fragment top = added.get(added.size() - 1);
        assertTrue(top instanceof DetailProductFragment);
        return top;
    }

    private static View detail(MainActivity main) {
        return fragment(main).getView();
    }

    private static void tap(MainActivity main, int id) {
        detail(main).findViewById(id).performClick();
        idle();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The last path segment of each slide's image url. */
    private static List<String> files(SliderLayout slider) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < slider.getSlideCount(); i++) {
            String url = slider.getSlide(i).getUrl();
            // For a URL ending in "/img/slide-1.png" this gives "slide-1.png"; with no '/',
            // lastIndexOf returns −1 and the whole URL is kept.
            out.add(url.substring(url.lastIndexOf('/') + 1));
        }
        return out;
    }

    /** Taps the detail's first slide and returns the images of the gallery it opens. */
    private static List<String> gallery(MainActivity main) {
        SliderLayout slider = detail(main).findViewById(R.id.slider);
        // The tap goes to the first slide's view, which is what opens the gallery dialog.
        slider.getSlide(0).getView().performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The gallery's slider is the first child of the dialog's content view.
        List<String> images = files((SliderLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // Dismissed before returning, so no gallery is left over the detail when the test goes
        // back.
        dialog.dismiss();
        return images;
    }

    /** What a pull on the home list does: the spinner shows and the layout's listener runs. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        pull(main.findViewById(R.id.swipeRefreshLayout));
    }
}
