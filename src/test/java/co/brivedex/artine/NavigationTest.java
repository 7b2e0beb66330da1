package co.brivedex.artine;

import android.content.Intent;
import android.widget.TextView;


import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import co.brivedex.artine.features.activities.BaseActivity.ForceCloseActivity;
import co.brivedex.artine.features.activities.chat.ChatActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.activities.splashScreen.SplashScreen;
import co.brivedex.artine.features.fragments.basket.BasketFragment;
import co.brivedex.artine.features.fragments.category.CategoryFragment;
import co.brivedex.artine.features.fragments.home.HomeFragment;
import co.brivedex.artine.features.fragments.message.MessageFragment;
import co.brivedex.artine.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.artine.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.artine.features.fragments.search.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends ShopTest {

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void eachTabShowsItsScreenAndTitle() {
        MainActivity main = startApp();
        Class<?>[] screens = {HomeFragment.class, CategoryFragment.class, BasketFragment.class,
                OrderListFragment.class, MessageFragment.class};
        for (int tab = screens.length - 1; tab >= 0; tab--) {
            MainActivity.bottomBar.setSelectedTab(tab);
            idle();
            assertEquals(screens[tab], visible(main).getClass());
        }
        assertEquals(main.getString(R.string.home), title(main));
    }

    @Test
    public void toolbarEntriesOpenSearchChatAndProfileAndBackReturnsToTheTab() {
        MainActivity main = startApp();

        main.findViewById(R.id.imgSearch).performClick();
        idle();
        assertTrue(visible(main) instanceof SearchFragment);
        main.onBackPressed();
        idle();
        assertTrue(visible(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.home), title(main));

        main.findViewById(R.id.imgProfile).performClick();
        idle();
        assertTrue(visible(main) instanceof ProfileEditFragment);

        main.findViewById(R.id.imgChat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void crashesGoToTheCrashScreenWhichOffersARestartFromTheSplash() {
        CaocConfig config = CustomActivityOnCrash.getConfig();
        assertEquals(ForceCloseActivity.class, config.getErrorActivityClass());
        assertEquals(SplashScreen.class, config.getRestartActivityClass());

        ForceCloseActivity crash = Robolectric.buildActivity(ForceCloseActivity.class).setup().get();
        TextView restart = crash.findViewById(R.id.btnRestart);
        assertEquals(crash.getString(R.string.restart), restart.getText().toString());
        assertTrue(restart.hasOnClickListeners());
    }
}
