/*
 * Robolectric tests of moving between MainActivity's screens: the bottom-bar tabs, the toolbar's
 * search, profile and chat entries with back navigation, and the crash screen shown after an
 * uncaught exception. Each screen is identified by the class of the fragment the inherited visible
 * helper returns, and the toolbar title is read through title. The crash test replaces the default
 * uncaught-exception handler and the security manager, and puts both back in a finally block so
 * later tests in the same JVM keep the ones they had.
 */
package co.brivedex.artine;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.widget.TextView;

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

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends ShopTest {

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void eachTabShowsItsScreenAndTitleAndOnlyTheBasketItsEditButton() {
        // Before the walk, the test opens the first top-selling row, clicks imgPluse and goes
        // back, so the tabs are checked after another screen has been shown over home.
        MainActivity main = startApp();
        rows(main.findViewById(R.id.rvTopSell)).get(0).performClick();
        idle();
        main.findViewById(R.id.imgPluse).performClick();
        main.onBackPressed();
        idle();
        // Index i holds the fragment class expected on tab i.
        Class<?>[] screens = {HomeFragment.class, CategoryFragment.class, BasketFragment.class,
                OrderListFragment.class, MessageFragment.class};
        // Walking from the last tab down to 0 ends on home, which the title check after the loop
        // relies on.
        for (int tab = screens.length - 1; tab >= 0; tab--) {
            MainActivity.bottomBar.setSelectedTab(tab);
            idle();
            assertEquals(screens[tab], visible(main).getClass());
            // btnEdit is static on MainActivity and is visible only on tab 2, the basket.
            assertEquals(tab == 2 ? View.VISIBLE : View.GONE, MainActivity.btnEdit.getVisibility());
        }
        assertEquals(main.getString(R.string.home), title(main));
    }

    @Test
    public void toolbarEntriesOpenSearchChatAndProfileAndBackReturnsToTheTab() {
        MainActivity main = startApp();

        // Search opens over the home tab; back must return to home and restore its title.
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

        // Chat is a separate activity, so the test only checks the intent the click started.
        main.findViewById(R.id.imgChat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aCrashOpensTheCrashScreenWhoseRestartStartsTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager security = System.getSecurityManager();
        try {
            // Android creates the manifest's providers at start; CustomActivityOnCrash installs its handler in one.
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Each provider is built and created as Android would at start, so the crash
                // handler is in place before startApp.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            startApp();
            // Set after startApp, so only the crash and restart steps run under NoExit.
            System.setSecurityManager(new NoExit());

            // Calls the installed default handler directly; it ends with System.exit, which NoExit
            // turns into the SecurityException that exits expects.
            exits(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(), new IllegalStateException("crash")));
            // Before exiting, the handler started ForceCloseActivity through the application.
            Intent error = shadowOf(app).getNextStartedActivity();
            assertEquals(ForceCloseActivity.class.getName(), error.getComponent().getClassName());

            ForceCloseActivity crash = Robolectric.buildActivity(ForceCloseActivity.class, error).setup().get();
            TextView restart = crash.findViewById(R.id.btnRestart);
            assertEquals(crash.getString(R.string.restart), restart.getText().toString());
            // Restart also exits, after first starting SplashScreen.
            exits(restart::performClick);
            assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setSecurityManager(security);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Runs step, which the library ends with System.exit, and checks that it asked to exit. */
    private static void exits(Runnable step) {
        // fail throws an AssertionError, which the catch does not take, so a step that returns
        // normally fails the test; the message check tells NoExit's exception apart from any other
        // SecurityException.
        try {
            step.run();
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit", exit.getMessage());
        }
    }

    /** Refuses System.exit, so that the test's JVM outlives the library's exit; allows all else. */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit");
        }

        /**
         * Both permission checks do nothing, so installing this manager blocks exit and nothing
         * else.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }
    }
}
