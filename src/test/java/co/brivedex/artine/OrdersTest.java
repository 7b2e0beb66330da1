/*
 * Robolectric tests of the orders tab: the status chips, the order list, the order detail,
 * filtering by status and loading further pages while scrolling. saveAddress runs before each test
 * and posts address 1. Each test then places its orders over HTTP through order and post before
 * openOrdersTab starts the app, so the app's first load already sees them. Tracking codes count up
 * from AR100001 in the order the orders were placed, and the list shows the newest first. The
 * visible, find and text helpers read from whichever fragment MainActivity shows at that moment,
 * which changes after a tap on an order row.
 */
package co.brivedex.artine;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.fragments.order.orderDetail.OrderDetailFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Orders tab and order detail. Orders are placed through the stand-in's API before the
 * app starts: each holds 2 Hazelnut Chocolate (29,000) and 1 Jasmine Tea (78,000 at 15 %), so
 * 3 items, 11,700 off and 124,300 + 15,000 delivery payable; all start "Registered".
 */
public class OrdersTest extends ShopTest {

    /**
     * The text of the first chip, the one that removes the status filter.
     */
    private static final String ALL = "همه سفارش ها";

    /**
     * Set by openOrdersTab; every helper that reads the screen goes through it.
     */
    private MainActivity main;

    @Test
    public void ordersTabShowsChipsAllFirstAndTheOrdersAndATapOpensTheOrderDetail() throws IOException {
        // Only the second order has a description, so it gets AR100002 and is the order checked
        // below.
        order("");
        JsonObject placed = order("Ring the bell").getAsJsonObject("results").getAsJsonObject("order");
        openOrdersTab();

        // The chips start with ALL, followed by the five statuses in this order.
        assertEquals(asList(ALL, "Registered", "Preparing", "Sent", "Delivered", "Cancelled"),
                names(find(R.id.rvStatus), R.id.txt_order_status_title));
        assertEquals(asList("AR100002", "AR100001"), names(find(R.id.rvOrders), R.id.txt_order_tracking_code));

        tap(find(R.id.rvOrders), R.id.txt_order_tracking_code, "AR100002");
        assertTrue(visible() instanceof OrderDetailFragment);
        assertEquals("Registered", text(R.id.txtState));
        assertEquals(main.getString(R.string.peygiri) + " AR100002", text(R.id.txtPeygiri));
        // The date shows the server's created_at string as returned, after the dateOrder label.
        assertEquals(main.getString(R.string.dateOrder) + " " + placed.get("created_at").getAsString(), text(R.id.txtDateOrder));
        assertEquals(main.getString(R.string.address) + " 5 Lake Road", text(R.id.txtAddress));
        assertEquals(asList("Hazelnut Chocolate", "Jasmine Tea"), names(find(R.id.rvProduct), R.id.txt_order_product_name));
        // The first product row, Hazelnut Chocolate, shows its count of 2.
        assertEquals("× 2", ((TextView) rows(find(R.id.rvProduct)).get(0).findViewById(R.id.txt_order_product_count)).getText().toString());
        // The customer's description shows; the market's and the manager's are empty and hidden.
        assertEquals("Ring the bell", text(R.id.txtCustomerDesc));
        assertEquals(View.VISIBLE, find(R.id.layoutDescCustomer).getVisibility());
        assertEquals(View.GONE, find(R.id.layoutDescMarket).getVisibility());
        assertEquals(View.GONE, find(R.id.layoutDesc).getVisibility());
        // Count 2 + 1 = 3. The goods cost 2 × 29,000 + 78,000 = 136,000, and 15 % off 78,000 is
        // 11,700. That leaves 124,300, and adding 15,000 delivery gives the 139,300 total.
        assertEquals("3", text(R.id.txtFactorCount));
        assertEquals(ViewUtils.formatPrice("11700") + " Toman", text(R.id.txtFactorOffPrice));
        assertEquals(ViewUtils.formatPrice("139300") + " Toman", text(R.id.txtFactorTotalPrice));
        // The loading view is hidden once the detail has loaded.
        assertEquals(View.GONE, find(R.id.layout_loading).getVisibility());
    }

    @Test
    public void statusFilterAsksTheApiOnceThenFiltersLocallyAndShowsTheEmptyState() throws IOException {
        order("");
        order("");
        openOrdersTab();
        RecyclerView list = find(R.id.rvOrders);
        RecyclerView chips = find(R.id.rvStatus);
        assertEquals(2, rows(list).size());

        // Placed after the list loaded: a chip that asked the API again would list it.
        order("");
        // Only AR100002 and AR100001 show, so the Registered chip filtered the list already
        // loaded.
        tap(chips, R.id.txt_order_status_title, "Registered");
        assertEquals(asList("AR100002", "AR100001"), names(list, R.id.txt_order_tracking_code));

        // No order has left Registered, so Preparing matches nothing and the empty view replaces
        // the list.
        tap(chips, R.id.txt_order_status_title, "Preparing");
        assertEquals(View.VISIBLE, find(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(main.getString(R.string.OrderEmpty), text(R.id.empty_view_title1));

        // ALL shows the two loaded orders again, still without the third one.
        tap(chips, R.id.txt_order_status_title, ALL);
        assertEquals(View.GONE, find(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(asList("AR100002", "AR100001"), names(list, R.id.txt_order_tracking_code));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilTheLast() throws IOException {
        // Six orders and five rows on the first load, so page 2 holds a single order.
        for (int i = 0; i < 6; i++) {
            order("");
        }
        openOrdersTab();
        RecyclerView list = find(R.id.rvOrders);
        assertEquals(5, rows(list).size());

        // A second scroll to the end while page 2 is on its way asks for nothing more.
        TestScheduler held = new TestScheduler();
        // Routing io work to a TestScheduler keeps page 2's request pending across both scrolls
        // until triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        Set<Object> asked = Collections.newSetFromMap(new IdentityHashMap<>());
        // Each BaseObserver subscribed while the hook is set is stored once by identity, so one
        // entry means one request was made.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (observer instanceof BaseObserver) asked.add(observer);
            return observer;
        });
        scrollToEnd();
        scrollToEnd();
        held.triggerActions();
        idle();
        // Switches io work back to the trampoline scheduler so later requests run at once.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        assertEquals(1, asked.size());
        assertEquals(asList("AR100006", "AR100005", "AR100004", "AR100003", "AR100002", "AR100001"),
                names(list, R.id.txt_order_tracking_code));
        // The page loading view is hidden again once page 2 has arrived.
        assertEquals(View.GONE, find(R.id.Loadingeex).getVisibility());

        // Page 2 was the last one: with a third page on the server now, the end asks for nothing.
        for (int i = 0; i < 5; i++) {
            order("");
        }
        // The server now holds eleven orders, yet the list stays at six rows.
        scrollToEnd();
        assertEquals(6, rows(list).size());
    }

    // ------------------------------------------------------------------ helpers

    private void openOrdersTab() {
        main = startApp();
        // Tab 3 is the orders tab.
        MainActivity.bottomBar.setSelectedTab(3);
        idle();
    }

    /** The market delivers, so its orders need an address: address 1. */
    @Before
    public void saveAddress() throws IOException {
        // The saved address gets id 1, which order sends as address_id; its text later shows in
        // the order detail.
        post("users/addresses/save", "{\"market_id\":1,\"address\":\"5 Lake Road\"}");
    }

    /** Places an order at the stand-in through its API. */
    private JsonObject order(String description) throws IOException {
        // Product 27 twice and product 4 once. The description goes into the JSON as written, so
        // the texts used here contain no quotes.
        return post("shop/orders/create", "{\"items\":[{\"product_id\":27,\"count\":2},{\"product_id\":4,\"count\":1}],"
                + "\"address_id\":1,\"payment_type\":48,\"description\":\"" + description + "\"}");
    }

    private JsonObject post(String path, String json) throws IOException {
        // The base URL ends with a slash, as Retrofit's baseUrl in MessagesTest requires, so path
        // is appended without one.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The body is written before getInputStream, which sends the request and throws
        // IOException on an HTTP error status.
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new Gson().fromJson(reader, JsonObject.class);
            // The server's answer must have success 1; the whole answer becomes the failure
            // message.
            assertEquals(answer.toString(), 1, answer.get("success").getAsInt());
            return answer;
        }
    }

    /** Lays the order list's scroll view out short and scrolls it to the top, then to its end. */
    private void scrollToEnd() {
        NestedScrollView scroll = find(R.id.nestedScrollView);
        // A fixed 1080 by 300 px size lays the view out in the test, where no screen does.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 300);
        // Scrolling to the top first makes the second scrollTo an actual change of position;
        // NestedScrollView clamps MAX_VALUE / 2 to the end of its content.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        idle();
    }

    private Fragment visible() {
        return visible(main);
    }

    /**
     * The cast to T is unchecked, so a wrong type fails with ClassCastException in the caller.
     */
    private <T extends View> T find(int id) {
        return visible().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView list, int nameId, String name) {
        for (View row : rows(list)) {
            // Clicks the first row whose text equals name; contentEquals compares the CharSequence
            // directly.
            if (name.contentEquals(((TextView) row.findViewById(nameId)).getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        // When no row matches, the failure lists the names that are present.
        throw new AssertionError("No row " + name + " in " + names(list, nameId));
    }
}
