/*
 * Drives the real MainActivity under Robolectric through the category tab, sub-categories, product
 * lists and search, checking what each list shows after every step. Each test first opens a
 * starting screen with openCategoryTab, openProducts or openSearch, which set main, and then moves
 * on with tap, which clicks the row whose name matches and idles so the next fragment is on top.
 * Assertions read views only through visible and find, and read rows through names. The server
 * holds fixed data, such as twelve teas paged as ten then two, and server.stop() makes the next
 * request fail.
 */
package co.brivedex.artine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.artine.adapter.CategoryAdapter;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.fragments.basket.BasketFragment;
import co.brivedex.artine.features.fragments.category.CategoryFragment;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.features.fragments.home.HomeFragment;
import co.brivedex.artine.features.fragments.product.ProductFragment;
import co.brivedex.artine.features.fragments.search.SearchFragment;
import co.brivedex.artine.features.fragments.subCategory.SubCategoryFragment;

import com.glide.slider.library.SliderLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category tree, sub-categories, the product list (filter, sort, paging) and product search. */
public class CatalogTest extends ShopTest {

    /**
     * Lists the twelve teas in the server's default order; the paging tests expect exactly this
     * list once both pages are in, and the filter cases are derived from it.
     */
    private static final List<String> TEAS = asList("Green Tea", "Black Tea", "Earl Grey Tea",
            "Jasmine Tea", "Mint Tea", "Chamomile Tea", "Oolong Tea", "White Tea", "Ginger Tea",
            "Lemon Tea", "Rose Tea", "Saffron Tea");

    /**
     * Set by openCategoryTab and openSearch; visible, find, title, shows and keyboardShown all
     * read it, so a test must call one of those first.
     */
    private MainActivity main;

    // ------------------------------------------------------------------ category tree

    @Test
    public void categoryTabShowsRootGroupsAndSlidesAndRefreshReloadsBoth() {
        openCategoryTab();
        CategoryFragment category = (CategoryFragment) visible();
        RecyclerView list = find(R.id.rvCategory);
        SliderLayout slider = find(R.id.slider);
        SwipeRefreshLayout refresh = find(R.id.swipeRefreshLayout);
        // The root groups arrive in server order, and the slider holds three slides, the first of
        // which carries the tea week description.
        assertEquals(asList("Beverages", "Snacks", "Dairy"), names(list, R.id.txtCategoryName));
        assertEquals(3, slider.getSlideCount());
        assertTrue(slider.getSlide(0).getUrl().endsWith("images/slide-1.png"));
        assertEquals("Tea week", slider.getSlide(0).getDescription());
        assertFalse(refresh.isRefreshing());

        ((CategoryAdapter) list.getAdapter()).setItems(new ArrayList<>());
        // Both the list and the slider are emptied first, so the checks below pass only if the
        // refresh really reloads categories and slides.
        slider.removeAllSliders();
        // The checks follow without idle, so the reload has already landed when onRefresh returns.
        category.onRefresh();
        assertEquals(asList("Beverages", "Snacks", "Dairy"), names(list, R.id.txtCategoryName));
        assertEquals(3, slider.getSlideCount());
        assertFalse(refresh.isRefreshing());

        // A failed reload stops the spinner and says so.
        server.stop();
        category.onRefresh();
        // Runs pending main-looper work, so the failed reload is handled before the spinner and
        // the message are checked.
        idle();
        assertFalse(refresh.isRefreshing());
        assertTrue(shows(main.getString(R.string.serverErorr)));
    }

    @Test
    public void answersArrivingAfterTheTabsAreGoneReachNoView() {
        // Every request made on the io scheduler now waits on this TestScheduler until
        // triggerActions releases it.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go into this list instead of crashing, so
        // the test can assert there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Built here rather than with startApp, so the held scheduler is already in place before
        // the home screen and tab 1 start their requests.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.bottomBar.setSelectedTab(1);
        idle();
        // The activity is destroyed while every answer is still held.
        app.pause().stop().destroy();
        // Releases the held answers only now; any exception they cause that reaches RxJava's
        // global handler ends up in errors.
        held.triggerActions();
        idle();
        // errors.toString() becomes the failure message, listing whatever was caught.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void groupWithChildrenOpensSubCategoriesAndGroupWithoutOpensItsProducts() {
        openCategoryTab();
        // Beverages has children, so the tap opens SubCategoryFragment titled with the group name.
        tap(find(R.id.rvCategory), R.id.txtCategoryName, "Beverages");
        assertTrue(visible() instanceof SubCategoryFragment);
        assertEquals("Beverages", title());
        assertEquals(asList("Tea", "Coffee"), names(find(R.id.rvCategory), R.id.txtCategoryName));

        // Coffee has no children here, so it opens a product list titled with the product string,
        // a space and the group name.
        tap(find(R.id.rvCategory), R.id.txtCategoryName, "Coffee");
        assertTrue(visible() instanceof ProductFragment);
        assertEquals(main.getString(R.string.product) + " Coffee", title());

        // Two back presses pop the product list and then the sub-category screen, returning to the
        // category tab.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        assertTrue(visible() instanceof CategoryFragment);
        // Dairy is a root group without children, so the tab opens its products directly.
        tap(find(R.id.rvCategory), R.id.txtCategoryName, "Dairy");
        assertTrue(visible() instanceof ProductFragment);
        assertEquals(main.getString(R.string.product) + " Dairy", title());
        assertEquals(asList("Whole Milk", "Yogurt", "Feta Cheese"), names(find(R.id.rvProduct), R.id.txtProductName));
    }

    // ------------------------------------------------------------------ product list

    @Test
    public void typingFiltersTheLoadedProductsByNameIgnoringCase() {
        openProducts("Beverages", "Tea");
        RecyclerView list = find(R.id.rvProduct);
        EditText box = find(R.id.edtSearch);
        // Loads the second page first, so the filtering below runs over all twelve teas, not only
        // the first ten.
        scrollToEnd(list);
        assertEquals(TEAS, names(list, R.id.txtProductName));

        // The checks follow setText without idle, so matching runs on the rows already loaded and
        // ignores case: gREEn finds Green Tea.
        box.setText("gREEn");
        assertEquals(asList("Green Tea"), names(list, R.id.txtProductName));
        // IN matches Jasmine, Mint and Ginger, the only names containing in; Chamomile and the
        // others don't contain it.
        box.setText("IN");
        assertEquals(asList("Jasmine Tea", "Mint Tea", "Ginger Tea"), names(list, R.id.txtProductName));
        // Clearing the box restores the full loaded list in its original order.
        box.setText("");
        assertEquals(TEAS, names(list, R.id.txtProductName));
    }

    @Test
    public void eachSortChoiceReloadsTheListSortedByTheServerAndSetsTheLabel() {
        openProducts("Beverages", "Tea");
        TextView label = find(R.id.txtSort);
        // These are parallel arrays: the i-th entry pairs a dialog choice with the label it must
        // put on txtSort and the first product the server returns for it, so sorting by price puts
        // Mint Tea first.
        int[] choices = {R.id.txtSortPrice, R.id.txtSortOffPercent, R.id.txtSortAlpha, R.id.txtSortDefault};
        int[] labels = {R.string.sortByPrice, R.string.offPercent, R.string.sortByAlpha, R.string.sort};
        String[] firsts = {"Mint Tea", "Oolong Tea", "Black Tea", "Green Tea"};
        for (int i = 0; i < choices.length; i++) {
            // Each pass reopens the sort dialog by clicking the label.
            label.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(choices[i]).performClick();
            // Lets the reload started by the choice finish before the dialog and list are read.
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(main.getString(labels[i]), label.getText().toString());
            // Only the first row is checked; the four expected firsts all differ, which is enough
            // to tell the orders apart.
            assertEquals(firsts[i], names(find(R.id.rvProduct), R.id.txtProductName).get(0));
        }
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilTheLastAndRefreshStartsFromPageOne() {
        ProductFragment products = openProducts("Beverages", "Tea");
        RecyclerView list = find(R.id.rvProduct);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching the end fetches page two, which adds the last two teas for twelve in all.
        scrollToEnd(list);
        assertEquals(TEAS, names(list, R.id.txtProductName));

        // Refresh starts again from page one, back to ten rows, and a second scroll reaches all
        // twelve again.
        products.onRefresh();
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(TEAS, names(list, R.id.txtProductName));

        // On the last page a scroll to the end asks for nothing more: with the server gone, no
        // error shows.
        server.stop();
        // Every page is already loaded, so this scroll must send no request; if it did, the
        // stopped server would put the error text on screen.
        scrollToEnd(list);
        idle();
        // Still twelve rows: nothing was appended or cleared.
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(shows(main.getString(R.string.serverErorr)));
    }

    @Test
    public void aSortOrAReturnToTheListStartsPagingAgainAndEveryPageKeepsTheSort() {
        openProducts("Beverages", "Tea");
        scrollToEnd(find(R.id.rvProduct));
        // Opening a product and coming back starts paging again, and scrolling must still reach
        // all twelve teas in default order.
        tap(find(R.id.rvProduct), R.id.txtProductName, "Mint Tea");
        main.onBackPressed();
        idle();
        scrollToEnd(find(R.id.rvProduct));
        assertEquals(TEAS, names(find(R.id.rvProduct), R.id.txtProductName));

        List<String> byName = new ArrayList<>(TEAS);
        // Passing null sorts by natural String order, so the expected list starts with Black Tea
        // and ends with White Tea.
        byName.sort(null);
        find(R.id.txtSort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSortAlpha).performClick();
        idle();
        // Both pages must arrive in name order, so the sort also applies to the request for page
        // two.
        scrollToEnd(find(R.id.rvProduct));
        assertEquals(byName, names(find(R.id.rvProduct), R.id.txtProductName));

        // After another return the list pages again from the start and still keeps the name order.
        tap(find(R.id.rvProduct), R.id.txtProductName, "Mint Tea");
        main.onBackPressed();
        idle();
        scrollToEnd(find(R.id.rvProduct));
        assertEquals(byName, names(find(R.id.rvProduct), R.id.txtProductName));
    }

    @Test
    public void tappingAProductOpensItsDetailAndTheActionButtonOpensTheBasket() {
        openProducts("Dairy");
        // The floating action button shows over the product list, and the detail screen hides it.
        assertEquals(View.VISIBLE, MainActivity.actionButton.getVisibility());
        tap(find(R.id.rvProduct), R.id.txtProductName, "Yogurt");
        assertTrue(visible() instanceof DetailProductFragment);
        assertEquals(View.GONE, MainActivity.actionButton.getVisibility());
        // texts collects every string on the detail screen, and the product name must be among
        // them.
        assertTrue(texts(visible().getView()).contains("Yogurt"));

        main.onBackPressed();
        idle();
        assertTrue(visible() instanceof ProductFragment);
        // Clicking the action button from the list opens the basket.
        MainActivity.actionButton.performClick();
        idle();
        assertTrue(visible() instanceof BasketFragment);
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchListsMatchesAndATapHidesTheKeyboardAndOpensTheDetail() {
        openSearch();
        // Opening search raises the soft keyboard.
        assertTrue(keyboardShown());
        EditText box = find(R.id.edt_search);
        // mi matches regardless of case and across groups: three teas, then Milk Chocolate and
        // Whole Milk, in the server's order.
        box.setText("mi");
        List<String> found = names(find(R.id.rvSearch), R.id.txtProductName);
        assertEquals(asList("Jasmine Tea", "Mint Tea", "Chamomile Tea", "Milk Chocolate", "Whole Milk"), found);

        // The tap hides the keyboard before opening the detail screen.
        tap(find(R.id.rvSearch), R.id.txtProductName, "Mint Tea");
        assertFalse(keyboardShown());
        assertTrue(visible() instanceof DetailProductFragment);
        main.onBackPressed();
        idle();
        assertTrue(visible() instanceof SearchFragment);

        // imgBack leaves search for the home screen.
        find(R.id.imgBack).performClick();
        idle();
        assertTrue(visible() instanceof HomeFragment);
    }

    @Test
    public void oneCharacterAsksNothingAndKeepsResultsWhileNoMatchShowsTheEmptyState() {
        openSearch();
        EditText box = find(R.id.edt_search);
        RecyclerView list = find(R.id.rvSearch);
        View empty = find(R.id.empty_view);
        // Five coffee matches, kept to compare against after the next step.
        box.setText("coffee");
        List<String> coffees = names(list, R.id.txtProductName);
        assertEquals(5, coffees.size());

        // A single character sends no request: the coffee results stay, with the list visible and
        // the empty view hidden.
        box.setText("x");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(coffees, names(list, R.id.txtProductName));

        // xyz matches nothing, so the list hides and the empty view shows the searchEmpty text.
        box.setText("xyz");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(R.string.searchEmpty), ((TextView) find(R.id.empty_view_title1)).getText().toString());

        // A later match brings the list back and hides the empty view again.
        box.setText("yogurt");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(asList("Yogurt"), names(list, R.id.txtProductName));
    }

    // ------------------------------------------------------------------ helpers

    private void openCategoryTab() {
        main = startApp();
        // Tab index 1 is the category tab; idle lets its fragment and first load settle.
        MainActivity.bottomBar.setSelectedTab(1);
        idle();
    }

    /**
     * Taps each group name in turn from the tab, for example Beverages then Tea, and returns the
     * product list the last tap opened; the cast throws if the path ends at a group that has
     * children.
     */
    private ProductFragment openProducts(String... path) {
        openCategoryTab();
        for (String group : path) {
            tap(find(R.id.rvCategory), R.id.txtCategoryName, group);
        }
        return (ProductFragment) visible();
    }

    private void openSearch() {
        main = startApp();
        // Opens search through the home screen's search icon.
        main.findViewById(R.id.imgSearch).performClick();
        idle();
    }

    private Fragment visible() {
        return visible(main);
    }

    private <T extends View> T find(int id) {
        // Looks only inside the top fragment's view, so an id used on several screens, such as
        // rvCategory, resolves to the screen on top.
        return visible().getView().findViewById(id);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.txtTitle)).getText().toString();
    }

    private boolean shows(String text) {
        // Reads the texts of the activity window's whole view tree, so a message shown outside the
        // top fragment also counts.
        return texts(main.getWindow().getDecorView()).contains(text);
    }

    private boolean keyboardShown() {
        // Asks Robolectric's shadow of the input method manager whether the soft keyboard is
        // currently shown.
        return shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    /**
     * Collects the name text of each row that rows returns, in order; a row without a view of that
     * id is skipped.
     */
    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            TextView name = row.findViewById(nameId);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void tap(RecyclerView list, int nameId, String name) {
        for (View row : rows(list)) {
            TextView text = row.findViewById(nameId);
            // The match is exact and case-sensitive, and only the first matching row is clicked.
            if (text != null && name.contentEquals(text.getText())) {
                row.performClick();
                // Runs the fragment transaction and any load the click started before the caller
                // reads the screen.
                idle();
                return;
            }
        }
        // The failure message lists the names that were present, to show why the row was not
        // found.
        throw new AssertionError("No row " + name + " in " + names(list, nameId));
    }

    /** Scrolls to the top and then to the last row, so that the list reports a scroll to its end. */
    private static void scrollToEnd(RecyclerView list) {
        // The item count is read once before either scroll, so for ten rows the positions are 0
        // then 9, and rows appended by this scroll are reached only by a later call. Each pass
        // measures and lays out the list at 1080 by 300 pixels, so the scroll applies at once.
        for (int position : new int[]{0, list.getAdapter().getItemCount() - 1}) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
        }
    }
}
