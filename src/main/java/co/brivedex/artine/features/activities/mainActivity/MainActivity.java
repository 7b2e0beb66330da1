/*
 * Keeps one fragment per bottom tab alive under a fixed tag and switches tabs by hiding one and
 * showing the other. Screens opened from a tab, the search bar or the profile button are added
 * over the visible fragment on the back stack, and every tab switch first pops that whole stack.
 * The toolbar controls and bottom bar sit in public statics that onCreate fills, so they must be
 * set before the first tab is shown. An order id in the launching intent opens the orders tab and
 * then that order's detail on top.
 */
package co.brivedex.artine.features.activities.mainActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.brivedex.artine.R;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.features.activities.chat.ChatActivity;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.basket.BasketFragment;
import co.brivedex.artine.features.fragments.category.CategoryFragment;
import co.brivedex.artine.features.fragments.home.HomeFragment;
import co.brivedex.artine.features.fragments.message.MessageFragment;
import co.brivedex.artine.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.artine.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.artine.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.artine.features.fragments.search.SearchFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Host of every screen: five bottom tabs kept alive and shown one at a time, and the screens that
 * a tab opens laid over it on the back stack. The toolbar title follows the visible fragment.
 * Fragments reach the toolbar buttons, the action button and the bottom bar through the statics.
 */
public class MainActivity extends AppCompatActivity implements BaseFragment.FragmentListener {

    /**
     * Assigned in onCreate from activity_main; each new MainActivity replaces the views held here.
     */
    @SuppressLint("StaticFieldLeak")
    public static View btnEdit;
    @SuppressLint("StaticFieldLeak")
    public static View btnDone;
    @SuppressLint("StaticFieldLeak")
    public static FloatingActionButton actionButton;
    @SuppressLint("StaticFieldLeak")
    public static BottomBar bottomBar;

    /**
     * The index of each tag is the tab's position in the bottom bar and in newTab's switch;
     * showTab finds an existing tab fragment only by this tag.
     */
    private static final String[] TAB_TAGS = {"home", "category", "basket", "orders", "messages"};

    private TextView txtTitle;
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txtTitle = findViewById(R.id.txtTitle);
        // These statics are set before showTab(0), which hides btnEdit, btnDone and actionButton
        // and would fail on null views.
        btnEdit = findViewById(R.id.btnEdit);
        btnDone = findViewById(R.id.btnDone);
        actionButton = findViewById(R.id.actionButton);
        bottomBar = findViewById(R.id.bottomBar);

        findViewById(R.id.imgSearch).setOnClickListener(v -> openFragment(new SearchFragment()));
        findViewById(R.id.imgChat).setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)));
        findViewById(R.id.imgProfile).setOnClickListener(v -> openFragment(new ProfileEditFragment()));

        // Set before the intent check below, because selecting a tab there must run onTabSelected.
        bottomBar.setOnNavigationItemSelectedListener(this::onTabSelected);
        showTab(0);

        // For example an extra of "42" selects tab 3, whose listener shows the orders tab and pops
        // the back stack, and only then is OrderDetailFragment for 42 laid over it; the reverse
        // order would pop the detail. A value that is not a number makes parseInt throw.
        String orderId = getIntent().getStringExtra(AppConstants.EXTRA_ORDER_ID);
        if (orderId != null) {
            bottomBar.setSelectedTab(3);
            openFragment(OrderDetailFragment.newInstance(Integer.parseInt(orderId)));
        }
    }

    /**
     * Maps the chosen item to its position by comparing ids with the first five menu items;
     * returning true keeps the item shown as selected.
     */
    private boolean onTabSelected(MenuItem item) {
        for (int i = 0; i < TAB_TAGS.length; i++) {
            if (bottomBar.getMenu().getItem(i).getItemId() == item.getItemId()) {
                showTab(i);
            }
        }
        return true;
    }

    /**
     * Closes what the current tab opened, hides it and shows tab position, made on first use.
     */
    private void showTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back stack entry at once, so screens opened over the old tab are gone before
        // it is hidden.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // These controls are hidden on every switch; a screen that needs them has to show them
        // again.
        btnEdit.setVisibility(View.GONE);
        btnDone.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        Fragment tab = manager.findFragmentByTag(TAB_TAGS[position]);
        FragmentTransaction transaction = manager.beginTransaction();
        // Reselecting the current tab hides nothing, so the same fragment is not hidden and shown
        // in one transaction.
        if (currentTab >= 0 && currentTab != position) {
            // Hidden rather than removed, so the tab keeps its state for its next visit.
            transaction.hide(manager.findFragmentByTag(TAB_TAGS[currentTab]));
        }
        if (tab == null) {
            transaction.add(R.id.container, newTab(position), TAB_TAGS[position]);
        } else {
            transaction.show(tab);
        }
        // Runs the transaction now, so the next findFragmentByTag sees the added tab; tab switches
        // are never put on the back stack.
        transaction.commitNow();
        currentTab = position;
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 1:
                return new CategoryFragment();
            case 2:
                return new BasketFragment();
            case 3:
                return new OrderListFragment();
            case 4:
                return new MessageFragment();
            default:
                // Position 0 and any position outside 1 to 4 give the home tab.
                return new HomeFragment();
        }
    }

    @Override
    public void updateToolbar(String title, boolean isRefresh) {
        txtTitle.setText(title);
    }

    /**
     * Lays fragment over the visible one; back returns to it.
     */
    @Override
    public void openFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Keeps the last visible fragment in the manager's list, normally the tab or screen on
        // top.
        Fragment visible = null;
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible()) {
                visible = f;
            }
        }
        if (visible != null) {
            transaction.hide(visible);
        }
        // Putting the add and the hide in one back stack entry lets back undo both, showing the
        // hidden fragment again.
        transaction.add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
