/*
 * Robolectric tests of the messages tab and the chat screen, run against the ShopApiServer held in
 * the inherited server field. Each test starts the app with startApp and reaches its screen
 * through one of two helpers. openMessages selects bottom-bar tab 4 and returns the fragment
 * tagged "messages". openChat clicks the toolbar chat icon and builds ChatActivity from the intent
 * that click started. Server data is changed in two ways: by replacing the server with one built
 * from an edited copy of the catalogue file, or by posting chat messages with a separate Retrofit
 * client. Either way, the screen under test only learns of the change when it reloads.
 */
package co.brivedex.artine;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.Sheets.MessageDetailsSheet;
import co.brivedex.artine.features.activities.chat.ChatActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.models.BaseModel.SendChatRequest;
import co.brivedex.artine.stub.ShopApiServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ShopTest {

    // ------------------------------------------------------------------ messages tab

    @Test
    public void messagesLoadFilterByTitleIgnoringCaseAndTapOpensDetailsWithKeyboardHidden() {
        Fragment tab = openMessages();
        MainActivity main = (MainActivity) tab.getActivity();
        RecyclerView list = tab.getView().findViewById(R.id.rvMessage);
        EditText search = tab.getView().findViewById(R.id.edt_search);
        // The default catalogue serves three messages, and each row's texts are its title followed
        // by its body, in that order.
        assertEquals(3, rows(list).size());
        assertEquals(Arrays.asList("Welcome", "Welcome to the shop. Your first order is delivered free in the city."),
                texts(rows(list).get(0)));

        // The mixed-case query leaves only "Tea week", so the filter compares titles without
        // regard to case; setText alone applies it, with no idle needed.
        search.setText("tEA");
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("Tea week", texts(rows.get(0)).get(0));

        // The keyboard is shown first so that the check after the tap proves that opening the
        // details hides it.
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(search, 0);
        rows.get(0).performClick();
        // Lets the fragment transaction that shows the details sheet run before the sheet is
        // looked up.
        idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        MessageDetailsSheet sheet = sheet(main);
        assertEquals(Arrays.asList("Tea week", "All teas are up to 25 percent off this week."), texts(sheet.getView()));

        // Clearing the query brings back all three rows.
        search.setText("");
        assertEquals(3, rows(list).size());
    }

    @Test
    public void noMessageShowsTheEmptyStateAndRefreshReloads() throws Exception {
        // Swaps the server for one whose notifications are an empty array before the app starts,
        // so the first load finds no messages.
        restartServerWith("notifications", new JsonArray());
        View tab = openMessages().getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
        assertEquals(tab.getContext().getString(R.string.messageEmpty),
                ((TextView) tab.findViewById(R.id.empty_view_title1)).getText().toString());

        // A restart without a changed file serves the normal catalogue again on the same port, so
        // only a reload by the screen can show the three messages.
        server.stop();
        server = ShopApiServer.start(PointedApp.PORT);
        SwipeRefreshLayout refresh = tab.findViewById(R.id.swipeRefreshLayout);
        // After the pull, the refresh indicator must be off, the empty view hidden and the list
        // filled from the server.
        pull(refresh);

        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());
        assertEquals(3, rows(tab.findViewById(R.id.rvMessage)).size());
    }

    // ------------------------------------------------------------------ chat

    @Test
    public void sendRejectsEmptyAndLineBreakTextAndSendsValidText() {
        ChatActivity chat = openChat().get();
        RecyclerView list = chat.findViewById(R.id.reyclerview_message_list);
        EditText box = chat.findViewById(R.id.edt_chatbox);
        ImageView send = chat.findViewById(R.id.img_send);
        // A new conversation has no messages, so the empty view shows the msgEmpty string.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.empty_view).getVisibility());
        assertEquals(chat.getString(R.string.msgEmpty),
                ((TextView) chat.findViewById(R.id.empty_view_title1)).getText().toString());

        // Both the empty string and a string made only of line breaks count as blank.
        for (String invalid : new String[]{"", "\n\r\n"}) {
            // Typing real text first switches the icon to ic_sent, so the next check proves the
            // invalid text switches it back to ic_sent_disable.
            box.setText("x");
            assertEquals(R.drawable.ic_sent, shadowOf(send.getDrawable()).getCreatedFromResId());
            box.setText(invalid);
            assertEquals(R.drawable.ic_sent_disable, shadowOf(send.getDrawable()).getCreatedFromResId());
            // Clearing the animation and the vibrator record means the checks after the click see
            // only this click, which must start an animation and vibrate for 100 ms.
            send.clearAnimation();
            ShadowVibrator.reset();
            send.performClick();
            assertNotNull(send.getAnimation());
            assertEquals(100, shadowOf(chat.getSystemService(Vibrator.class)).getMilliseconds());
        }
        // A request would come back refused, with the server's message in a snackbar.
        idle();
        // The whole decor view is searched, so text shown outside the activity's content view is
        // found too.
        assertFalse(texts(chat.getWindow().getDecorView()).contains("The message is empty"));

        // A valid send clears the box, hides the empty view and lists the message with no idle in
        // between.
        box.setText("Hello");
        send.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.empty_view).getVisibility());
        assertEquals(Collections.singletonList("Hello"), messages(list));

        // An inner line break does not make text blank; the row keeps the break as typed.
        box.setText("Line one\nline two");
        send.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(Arrays.asList("Hello", "Line one\nline two"), messages(list));
    }

    @Test
    public void chatBroadcastReloadsTheConversationOnlyWhileResumed() {
        // The controller is kept so the test can pause and resume the activity.
        ActivityController<ChatActivity> controller = openChat();
        RecyclerView list = controller.get().findViewById(R.id.reyclerview_message_list);
        // The message reaches the server but not the open screen.
        sendBehindTheScreen("From another device");
        Intent broadcast = new Intent("ChatBroadcast").putExtra("messageId", "1");

        // While the activity is paused, the broadcast leaves the empty view showing, so the
        // conversation was not reloaded.
        controller.pause();
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(broadcast);
        idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.empty_view).getVisibility());

        // After resume, the same broadcast reloads the conversation from the server.
        controller.resume();
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(broadcast);
        idle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.empty_view).getVisibility());
        assertEquals(Collections.singletonList("From another device"), messages(list));
    }

    @Test
    public void goToBottomScrollsToTheLastMessage() {
        // Forty messages are stored before the chat opens, more than the list can show at once.
        for (int i = 1; i <= 40; i++) {
            sendBehindTheScreen("Message " + i);
        }
        ChatActivity chat = openChat().get();
        RecyclerView list = chat.findViewById(R.id.reyclerview_message_list);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // Scrolling to the top first puts the last row (position 39, the 40th message) out of
        // view, so the final check sees the button's scroll.
        list.scrollToPosition(0);
        idle();
        assertTrue(manager.findLastVisibleItemPosition() < 39);
        chat.findViewById(R.id.fb_goBottom).performClick();
        idle();
        assertEquals(39, manager.findLastVisibleItemPosition());
    }

    // ------------------------------------------------------------------ helpers

    private Fragment openMessages() {
        MainActivity main = startApp();
        // bottomBar is a static field of MainActivity, so the tab is set through the class.
        MainActivity.bottomBar.setSelectedTab(4);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("messages");
    }

    private ActivityController<ChatActivity> openChat() {
        MainActivity main = startApp();
        main.findViewById(R.id.imgChat).performClick();
        // Robolectric records the started intent instead of launching it; the intent is checked
        // and then used to build ChatActivity, so any extras the app put in it reach the screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, started).setup();
        idle();
        return controller;
    }

    private static MessageDetailsSheet sheet(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDetailsSheet) return (MessageDetailsSheet) f;
        }
        // Fails the test instead of returning null when no details sheet is attached.
        throw new AssertionError("MessageDetailsSheet is not shown");
    }

    /** The texts of the conversation's rows, without their times. */
    private static List<String> messages(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(((TextView) row.findViewById(R.id.txt_chat_message)).getText().toString());
        }
        return out;
    }

    /** A message that reaches the server without this screen (another device, the support side). */
    private void sendBehindTheScreen(String text) {
        // A separate client on the server's base URL with the Gson and RxJava 2 adapters that
        // ApiInterface needs; blockingFirst waits for the reply, so the message is stored before
        // the test continues.
        new Retrofit.Builder().baseUrl(server.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiInterface.class)
                .sendChatToWorker(new SendChatRequest(text, true)).blockingFirst();
    }

    private void restartServerWith(String key, JsonArray value) throws Exception {
        // The path is relative to the working directory the tests run in.
        Path source = Paths.get("stubs", "server", "catalogue.json");
        JsonObject catalogue = new Gson().fromJson(new String(Files.readAllBytes(source), StandardCharsets.UTF_8), JsonObject.class);
        // JsonObject.add replaces any member with the same key and leaves the rest of the
        // catalogue unchanged.
        catalogue.add(key, value);
        Path changed = Files.createTempFile("catalogue", ".json");
        Files.write(changed, catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // The old server is stopped first so the new one can take the same port, PointedApp.PORT.
        server.stop();
        server = ShopApiServer.start(PointedApp.PORT, changed);
    }
}
