/*
 * Drives the shop app under Robolectric through basket and checkout as a user would, and asserts
 * prices, screens and how many server requests each presenter method made. Before each test, an
 * RxJava subscribe hook counts BaseObserver subscriptions into requests, keyed by the method that
 * created them, and an error hook collects undeliverable errors into rxErrors; tests read both
 * after acting. The helpers run in order: addToCart needs main already started, openCheckout
 * starts it if needed, fills the cart and builds AddressListActivity from the intent the basket
 * fired, and saveAddress, placeOrder and pickTime then work on that controller. Each click idles
 * the main looper, so its results can be read on the next line.
 */
package co.brivedex.artine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.features.activities.address.PaymentAddress.AddressListActivity;
import co.brivedex.artine.features.activities.address.edit.NewAddressActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.fragments.basket.BasketFragment;
import co.brivedex.artine.models.BaseModel.CartBase;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Basket and checkout, reached as a user does: products are put in the cart
 * from their detail screens (top-sellers on Home), the Basket tab prices them, its payment bar opens
 * AddressListActivity. Catalogue prices: Hazelnut Chocolate 29,000 (no discount), Jasmine Tea 78,000
 * at 15 % (66,300); the wallet holds 100,000; the market delivers for 15,000.
 */
public class CheckoutTest extends ShopTest {

    /**
     * Row indexes in the Home top-seller list, passed to addToCart and openCheckout as the row to
     * tap.
     */
    private static final int CHOCOLATE = 0;
    private static final int JASMINE = 1;

    /**
     * Set by startApp, or replaced by the MainActivity that placeOrder returns; openCheckout
     * reuses it whenever it is not null.
     */
    private MainActivity main;
    /** Requests the app made, by the presenter method that made them. */
    private final Map<String, Integer> requests = new HashMap<>();
    /**
     * An identity set, so one observer object is counted once even if it subscribes again, and
     * distinct observers that compare equal are each counted.
     */
    private final Set<Object> observers = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Filled by the global RxJava error handler; only the delivery-time test asserts that it stays
     * empty.
     */
    private final List<Throwable> rxErrors = new ArrayList<>();

    @Before
    public void watchRequests() {
        // Runs on every Observable subscription and returns the observer unchanged, so the hook
        // only counts and never alters the app's streams.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            // getEnclosingMethod is non-null only for local or anonymous classes, so an observer
            // written inline inside requestCart is counted under "requestCart", and top-level
            // observer classes are skipped.
            Method method = observer.getClass().getEnclosingMethod();
            if (observer instanceof BaseObserver && method != null && observers.add(observer))
                requests.merge(method.getName(), 1, Integer::sum);
            return observer;
        });
        RxJavaPlugins.setErrorHandler(rxErrors::add);
    }

    // ------------------------------------------------------------------ basket

    @Test
    public void basketShowsTheServerPricedCartAndItsPaymentBarOpensCheckoutWithIt() {
        main = startApp();
        addToCart(CHOCOLATE, 2);
        addToCart(JASMINE, 1);
        View basket = openBasket();

        // Two rows, one per product: the chocolate's count of 2 stays in a single row.
        assertEquals(2, rows(basket.findViewById(R.id.rvProduct)).size());
        assertEquals("Hazelnut Chocolate", text(rows(basket.findViewById(R.id.rvProduct)).get(0), R.id.txtProductName));
        // Payable is 2 × 29,000 + 66,300 = 124,300, and the discount is 78,000 − 66,300 = 11,700.
        assertEquals(ViewUtils.formatPrice("124300") + " Toman", text(basket, R.id.txtTotalPrice));
        assertEquals(ViewUtils.formatPrice("11700") + " Toman", text(basket, R.id.txtOffPrice));
        assertEquals("2 products", text(basket, R.id.txtCountBasket));
        // The edit button shows only when the basket has products; the empty-basket test expects
        // GONE.
        assertEquals(View.VISIBLE, MainActivity.btnEdit.getVisibility());

        click(basket.findViewById(R.id.layerPayment));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), next.getComponent().getClassName());
        // The priced CartBase goes to checkout under the "list" extra and keeps each product's
        // count.
        CartBase cart = Parcels.unwrap(next.getParcelableExtra("list"));
        assertEquals("124300", cart.getPayable());
        assertEquals(2, cart.getProducts().get(0).getCount());
    }

    @Test
    public void editDeletesCheckedProductsAfterConfirmAndDoneRepricesWhatIsLeft() {
        main = startApp();
        addToCart(CHOCOLATE, 1);
        addToCart(JASMINE, 1);
        View basket = openBasket();
        RecyclerView list = basket.findViewById(R.id.rvProduct);

        // Edit mode reveals the delete icon and the row checkboxes; the first row checked here is
        // the chocolate.
        click(MainActivity.btnEdit);
        assertEquals(View.VISIBLE, basket.findViewById(R.id.imgDelete).getVisibility());
        click(rows(list).get(0).findViewById(R.id.cbProductSelect));
        click(basket.findViewById(R.id.imgDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Remove products"));
        // Rows are removed only when the dialog's positive button is pressed, not when delete is
        // tapped.
        click(confirm.findViewById(R.id.btnDialogPositive));
        assertFalse(confirm.isShowing());
        assertEquals(1, rows(list).size());
        assertEquals("Jasmine Tea", text(rows(list).get(0), R.id.txtProductName));

        click(MainActivity.btnDone);
        // Two requestCart calls: one when the basket opened and one on Done after the delete.
        assertEquals(2, (int) requests.get("requestCart"));
        // Only the tea is left, priced at 66,300.
        assertEquals(ViewUtils.formatPrice("66300") + " Toman", text(basket, R.id.txtTotalPrice));
        assertEquals("1 products", text(basket, R.id.txtCountBasket));

        // A second delete removes only what is checked now, not the chocolate deleted before.
        addToCart(CHOCOLATE, 1);
        openBasket();
        click(MainActivity.btnEdit);
        // Rows are matched by name rather than by position, so the order of the re-added chocolate
        // does not matter.
        for (View row : rows(list))
            if (text(row, R.id.txtProductName).equals("Jasmine Tea"))
                click(row.findViewById(R.id.cbProductSelect));
        click(basket.findViewById(R.id.imgDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive));
        assertEquals(1, rows(list).size());
        assertEquals("Hazelnut Chocolate", text(rows(list).get(0), R.id.txtProductName));
        // The count is saved so the zero-count case can be shown to add no pricing request.
        int priced = requests.get("requestCart");

        // Every count taken to zero: Done asks for a product instead of pricing an empty cart.
        click(MainActivity.btnEdit);
        // The only row is the chocolate at count 1, so one minus takes it to 0.
        click(rows(list).get(0).findViewById(R.id.txtProductMinus));
        click(MainActivity.btnDone);
        assertEquals(priced, (int) requests.get("requestCart"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Please select a product"));
    }

    @Test
    public void emptyBasketShowsTheEmptyStateWithZerosAndNoEdit() {
        main = startApp();
        View basket = openBasket();

        assertEquals(View.VISIBLE, basket.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, basket.findViewById(R.id.rvProduct).getVisibility());
        assertEquals("Your basket is empty", text(basket, R.id.empty_view_title1));
        // With nothing in the cart, total and count show the formatted zero value, and no
        // requestCart is made.
        assertEquals("\u06f0", text(basket, R.id.txtTotalPrice));
        assertEquals("\u06f0 products", text(basket, R.id.txtCountBasket));
        assertEquals(View.GONE, MainActivity.btnEdit.getVisibility());
        assertNull(requests.get("requestCart"));

        click(basket.findViewById(R.id.layerPayment));
        // The payment bar starts no activity on an empty basket and shows the select-a-product
        // message instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(main.getWindow().getDecorView()).contains("Please select a product"));
    }

    // ------------------------------------------------------------------ checkout

    @Test
    public void checkoutLoadsEachListOnceAndAddressesAreAddedAndEdited() {
        // Two teas: list price 2 × 78,000 = 156,000 and payable 2 × 66,300 = 132,600; the 100,000
        // wallet is below that, so the no-credit message shows at once.
        ActivityController<AddressListActivity> checkout = openCheckout(JASMINE, 2);
        AddressListActivity screen = checkout.get();
        View root = screen.findViewById(android.R.id.content);

        List<String> shown = texts(root);
        assertTrue(shown.contains("Artine Market"));
        assertTrue(shown.contains("12 Garden Street"));
        assertEquals("156,000 Toman", text(root, R.id.txtPrice));
        assertEquals("132,600 Toman", text(root, R.id.txtTotalPrice));
        assertEquals("100,000 Toman", text(root, R.id.txtWalletPrice));
        assertEquals(screen.getString(R.string.noCredit), text(root, R.id.txtCreditMsg));
        // Wallet, bank list and addresses are each fetched once when checkout is created.
        assertEquals(1, (int) requests.get("fetchWallet"));
        assertEquals(1, (int) requests.get("fetchBankList"));
        assertEquals(1, (int) requests.get("fetchAddresses"));

        // Returning from the form resumes checkout, which fetches addresses again, so the count
        // becomes 2.
        saveAddress(checkout, null, "5 River Road");
        RecyclerView addresses = screen.findViewById(R.id.rvOrderAddress);
        assertEquals("5 River Road", text(rows(addresses).get(0), R.id.txt_address_item));
        assertEquals(2, (int) requests.get("fetchAddresses"));

        // Editing replaces the row rather than adding one, and resuming does not fetch the wallet
        // or bank list again.
        saveAddress(checkout, rows(addresses).get(0), "7 River Road");
        assertEquals(1, rows(addresses).size());
        assertEquals("7 River Road", text(rows(addresses).get(0), R.id.txt_address_item));
        assertEquals(1, (int) requests.get("fetchWallet"));
        assertEquals(1, (int) requests.get("fetchBankList"));
    }

    @Test
    public void cashAndCreditOrdersAreCreatedClearTheCartAndShowTheOrder() {
        ActivityController<AddressListActivity> checkout = openCheckout(CHOCOLATE, 1);
        // Paying before any address is chosen only shows a message.
        click(checkout.get().findViewById(R.id.layoutPayCash));
        assertTrue(texts(checkout.get().getWindow().getDecorView()).contains("Please choose a delivery address first"));
        saveAddress(checkout, null, "5 River Road");
        // One chocolate at 29,000 plus the 15,000 delivery, paid in cash.
        main = placeOrder(checkout, R.id.layoutPayCash);
        assertTrue(shows(main.findViewById(R.id.container), "AR100001"));
        // A placed order empties the cart, so the basket falls back to its empty state.
        assertEquals(View.VISIBLE, openBasket().findViewById(R.id.empty_view).getVisibility());

        // main is now the MainActivity that placeOrder returned, so openCheckout adds to that
        // one's cart.
        checkout = openCheckout(CHOCOLATE, 1);
        // Paying from credit succeeds here: 29,000 + 15,000 = 44,000 fits within the 100,000
        // wallet.
        main = placeOrder(checkout, R.id.layoutPayCredit);
        assertTrue(shows(main.findViewById(R.id.container), "AR100002"));
        assertEquals(View.VISIBLE, openBasket().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void shortCreditIsRefusedAndTopUpAsksTheGatewayForTheShortfall() {
        ActivityController<AddressListActivity> checkout = openCheckout(JASMINE, 2);
        AddressListActivity screen = checkout.get();
        saveAddress(checkout, null, "5 River Road");
        click(rows(screen.findViewById(R.id.rvOrderAddress)).get(0));
        // Choosing the address adds delivery: 132,600 + 15,000 = 147,600.
        assertEquals("147,600 Toman", text(screen.findViewById(android.R.id.content), R.id.txtTotalPrice));

        click(screen.findViewById(R.id.layoutPayCredit));
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.noCredit)));
        // The order is refused on the client side; no createOrder request is made.
        assertNull(requests.get("createOrder"));

        click(screen.findViewById(R.id.layoutAddCredit));
        Dialog credit = ShadowDialog.getLatestDialog();
        ViewGroup banks = credit.findViewById(R.id.layout_banks);
        assertEquals(2, banks.getChildCount());
        // The amount is prefilled with 132,600 − 100,000 = 32,600, the payable without the 15,000
        // delivery minus the wallet.
        assertEquals("32600", ((EditText) credit.findViewById(R.id.edt_credit_amount)).getText().toString());
        click(credit.findViewById(R.id.btn_credit_confirm));
        assertEquals("Please select a bank", ShadowToast.getTextOfLatestToast());

        // The same dialog instance is reopened, which is why the credit and banks references are
        // still used below.
        click(screen.findViewById(R.id.layoutAddCredit));
        click(banks.getChildAt(1));
        ((EditText) credit.findViewById(R.id.edt_credit_amount)).setText("");
        click(credit.findViewById(R.id.btn_credit_confirm));
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        // Neither refused confirm reached the payment presenter.
        assertNull(requests.get("submitPayment"));

        click(screen.findViewById(R.id.layoutAddCredit));
        // On reopening, the amount is refilled to 32600 while the bank chosen at child 1 stays
        // selected; the URL shows it as bank=2.
        click(credit.findViewById(R.id.btn_credit_confirm));
        assertFalse(credit.isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "/gateway/pay?ref=1&bank=2&amount=32600"));
    }

    @Test
    public void chosenDeliveryTimeShowsInTheRowAlsoInASecondCheckout() {
        ActivityController<AddressListActivity> first = openCheckout(CHOCOLATE, 1);
        pickTime(first.get(), 0);
        assertEquals("Fast delivery", text(first.get().findViewById(android.R.id.content), R.id.txtTime));
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.txtTimeDesc).getVisibility());
        // The first checkout is destroyed so the second is a fresh activity.
        first.pause().stop().destroy();

        // Adding zero leaves the cart as it was: it still holds the chocolate, since no order was
        // placed.
        ActivityController<AddressListActivity> second = openCheckout(CHOCOLATE, 0);
        // The expected label is read from resources instead of being written out here.
        String later = second.get().getResources().getStringArray(R.array.deliveryTimes)[1];
        pickTime(second.get(), 1);
        assertEquals(later, text(second.get().findViewById(android.R.id.content), R.id.txtTime));
        assertEquals(View.GONE, second.get().findViewById(R.id.txtTimeDesc).getVisibility());
        // Passing rxErrors as the message prints any collected errors if the check fails.
        assertTrue(rxErrors.toString(), rxErrors.isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the top-seller in row from Home, presses + times times, and goes back. */
    private void addToCart(int row, int times) {
        // Tab 0 is Home, where the top-seller list lives.
        MainActivity.bottomBar.setSelectedTab(0);
        idle();
        // Tapping the row opens the product detail, which holds the plus button.
        click(rows(main.findViewById(R.id.rvTopSell)).get(row));
        for (int i = 0; i < times; i++)
            click(main.findViewById(R.id.imgPluse));
        // Going back returns to Home, so the next call starts from the list again.
        main.onBackPressed();
        idle();
    }

    private View openBasket() {
        // Tab 2 is the Basket; the fragment is found among those added rather than by tag.
        MainActivity.bottomBar.setSelectedTab(2);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BasketFragment)
                return f.getView();
        throw new AssertionError("no basket");
    }

    /** Fills the cart (after the app has started, if it has not yet) and opens checkout from the basket. */
    private ActivityController<AddressListActivity> openCheckout(int row, int times) {
        if (main == null)
            main = startApp();
        addToCart(row, times);
        click(openBasket().findViewById(R.id.layerPayment));
        // setup takes the new activity through create, start and resume, so its fetches have run
        // when it is returned.
        return Robolectric.buildActivity(AddressListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Adds an address (edit null) or edits the address row edit, in the form, and returns to checkout. */
    private void saveAddress(ActivityController<AddressListActivity> checkout, View edit, String address) {
        // A null edit takes the add-address link; otherwise the edit link inside the given row.
        click(edit == null ? checkout.get().findViewById(R.id.txtAddNewAddress) : edit.findViewById(R.id.txt_address_edit));
        // Pausing stands in for checkout leaving the screen; the resume below is what triggers the
        // address reload.
        checkout.pause();
        Intent form = shadowOf(checkout.get()).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), form.getComponent().getClassName());
        NewAddressActivity screen = Robolectric.buildActivity(NewAddressActivity.class, form).setup().get();
        EditText text = screen.findViewById(R.id.edt_address);
        // The form starts empty for a new address and prefilled with the row's text when editing.
        assertEquals(edit == null ? "" : text(edit, R.id.txt_address_item), text.getText().toString());
        text.setText(address);
        click(screen.findViewById(R.id.btn_save_address));
        // Saving finishes the form, which is what lets checkout resume.
        assertTrue(screen.isFinishing());
        checkout.resume();
        idle();
    }

    /** Chooses the first address, pays with payWith, confirms, and returns the MainActivity that opens. */
    private MainActivity placeOrder(ActivityController<AddressListActivity> checkout, int payWith) {
        AddressListActivity screen = checkout.get();
        // The first address row is chosen before paying, which adds the delivery charge.
        click(rows(screen.findViewById(R.id.rvOrderAddress)).get(0));
        assertEquals("15,000 ", text(screen.findViewById(android.R.id.content), R.id.txtPost));
        click(screen.findViewById(payWith));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Paying asks for confirmation before the order is created.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(screen.getString(R.string.regOrderMsg)));
        click(confirm.findViewById(R.id.btnDialogPositive));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // On success, checkout closes itself and starts MainActivity, which is built here so the
        // test can read its order screen.
        assertTrue(screen.isFinishing());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return opened;
    }

    private void pickTime(AddressListActivity screen, int index) {
        click(screen.findViewById(R.id.timeLayout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup times = sheet.findViewById(R.id.layout_times);
        // The index picks a child of the sheet's time list; index 0 is the fast-delivery option.
        click(times.getChildAt(index));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Whether a text shown under root holds part. */
    private static boolean shows(View root, String part) {
        // A substring match, so an order number or URL is found inside a longer line.
        return texts(root).stream().anyMatch(t -> t.contains(part));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
