/*
 * Shows the support chat screen: it loads the message history through a ChatPresenterImpl, shows
 * it in a RecyclerView with a ChatAdapter, and sends the typed text as a new message. setupViews
 * builds the presenter and starts the first load. The presenter then calls back into the ChatView
 * methods here to toggle spinners, fill the list, append a sent message or show errors. While the
 * screen is resumed, a local broadcast named ChatBroadcast triggers a fresh load. A floating
 * button jumps to the newest message once the user has scrolled away from the end.
 */
package co.brivedex.artine.features.activities.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.adapter.ChatAdapter;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.features.activities.BaseActivity.BaseActivity;
import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.SendChat;
import co.brivedex.artine.models.BaseModel.SendChatRequest;

import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

public class ChatActivity extends BaseActivity implements View.OnClickListener, ChatView {

    /**
     * Set in injectDependencies and used as the Context for resources and snackbars inside
     * listeners and presenter callbacks.
     */
    private ChatActivity activityRef;


    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    @Inject
    CurrencyFormatter currencyFormatter;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_title2)
    TextView empty_title2;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_btn)
    Button empty_btn;

    @BindString(R.string.chatSupport)
    String titleChat;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.toolbar_menu)
    ImageView toolbar_back;
    @BindView(R.id.reyclerview_message_list)
    RecyclerView rvChat;
    @BindView(R.id.fb_goBottom)
    FloatingActionButton fb_goBottom;
    @BindView(R.id.img_send)
    ImageView imgSend;

    @BindView(R.id.edt_chatbox)
    EditText edtChatbox;

    @BindView(R.id.LoadingChat)
    AVLoadingIndicatorView LoadingChat;
    @BindView(R.id.LoadingView)
    AVLoadingIndicatorView LoadingView;

    /**
     * Stays null until the first non-empty list arrives; scrollToBottom and showSentMessage check
     * for that.
     */
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Created in setupViews. onResume, onPause and the broadcast receiver all dereference it, so
     * it must be set before any of them runs.
     */
    private ChatPresenter presenter;

    private Vibrator vibrator;


    /**
     * Reloads the whole list whenever a ChatBroadcast intent arrives; the messageId extra is only
     * logged. The receiver is registered only between onResume and onPause, so broadcasts sent
     * while paused are missed.
     */
    private BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msgId = intent.getStringExtra("messageId");
            Log.d("Notif  : onReceive", ": " + msgId);
            presenter.loadChats(new ChatListRequest(true));
        }
    };

    /**
     * Order matters here: the presenter has to exist before loadChats is called. That first load
     * starts before any adapter exists.
     */
    private void setupViews() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        presenter = new ChatPresenterImpl(this, ApiChatDataSource.getInstance(apiInterface));
        presenter.loadChats(new ChatListRequest(true));
        toolbar_title.setText(titleChat);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the presenter's subscriptions drops any load or send still in flight, so its
        // callbacks do not reach the paused screen.
        presenter.dispose();
        App.setFlagFalse("Chat");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        App.setFlagTrue("Chat");
        // The receiver is registered again on each resume because onPause removes it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(chatReceiver, new IntentFilter("ChatBroadcast"));

    }

    private void setupListeners() {

        toolbar_back.setOnClickListener(this);
        fb_goBottom.setOnClickListener(this);
        imgSend.setOnClickListener(this);
        edtChatbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send icon turns active only when the box has text that is not made up solely
                // of line breaks. For example, "\n\n" matches the pattern and keeps the disabled
                // icon, while "hi\n" enables it. This only changes the icon; onClick runs its own
                // check before sending.
                if (!edtChatbox.getText().toString().isEmpty() && !edtChatbox.getText().toString().matches("[\\n\\r]+")) {

                    imgSend.setImageDrawable(activityRef.getResources().getDrawable(R.drawable.ic_sent));
                } else {
                    imgSend.setImageDrawable(activityRef.getResources().getDrawable(R.drawable.ic_sent_disable));
                }
            }
        });

        // Starts hidden; from then on the scroll listener decides when it appears.
        fb_goBottom.hide();

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = manager.getItemCount();
                int lastVisible = manager.findLastVisibleItemPosition();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();

                // With 20 items, a last visible position of 18 gives 20 >= 20 and hides the
                // button. At 17 the check falls through: scrolling with positive dy shows the
                // button, and scrolling with negative dy hides it.
                if (lastVisible + 2 >= totalItemCount) {
                    // Near the end of the list: the go-to-bottom button is not needed
                    fb_goBottom.hide();
                } else {
                    if (dy > 0 && !fb_goBottom.isShown()) {
                        fb_goBottom.show();
                    } else if (dy < 0 && fb_goBottom.isShown()) {
                        fb_goBottom.hide();
                    }

                }

            }
        });

    }


    /**
     * Does nothing until an adapter with at least one item exists. Otherwise it moves to the last
     * position, which is item count minus one.
     */
    private void scrollToBottom() {

        if (adapter != null && adapter.getItemCount() > 0) {
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
            rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }

    }

    /**
     * Takes a code rather than a flag: 0 shows the empty-history image and text, 1 the no-internet
     * image and text, and 2 hides the panel. Any other value leaves the panel visible with
     * whatever it showed before.
     */
    private void showEmptyState(int isEmpty) {

        empty_view.setVisibility(View.VISIBLE);
        if (isEmpty == 0) {
            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activityRef.getResources().getString(R.string.msgEmpty));
        } else if (isEmpty == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activityRef.getResources().getString(R.string.nointernet));
        } else if (isEmpty == 2) {
            empty_view.setVisibility(View.GONE);
        }
    }

    private void sendMessage(String message) {
        // The text is sent as it stands in the box, line breaks included, together with the true
        // flag.
        presenter.sendMessage(new SendChatRequest(message, true));
    }

    @Override
    public void showLoading() {
        // The presenter calls this when a send starts; the send icon stays hidden until
        // hideLoading shows it again.
        LoadingChat.show();
        imgSend.setVisibility(View.INVISIBLE);
    }

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getComponent().inject(this);
        // Set right after injection so every later listener and callback can use it.
        activityRef = this;
    }

    @Override
    public void detachPresenter() {
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void showServerError() {
        LoadingChat.hide();
        // The snackbar is anchored to the back button view.
        SnackbarHelper.show(activityRef, toolbar_back, activityRef.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupViews();
        setupListeners();
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showChatList(Chat chat) {
        LoadingChat.hide();
        // A list counts as empty when results is null or holds no messages. In that case the
        // empty-history panel is shown and any current adapter is left in place. Each successful
        // non-empty load builds a new ChatAdapter rather than updating the old one.
        if (chat.getResults() != null && chat.getResults().getMessages().size() > 0) {
            showEmptyState(2);
            adapter = new ChatAdapter(requestManager);
            adapter.setMessages(chat.getResults().getMessages());
            rvChat.setAdapter(adapter);
            scrollToBottom();
        } else {
            showEmptyState(0);
        }
    }

    @Override
    public void showSentMessage(SendChat chat) {

        // The returned message is appended to the list already shown. If no list exists yet, a
        // full reload is used instead.
        if (chat.getResults() != null && chat.getResults().getMessage() != null) {
            if (adapter != null) {
                adapter.addMessage(chat.getResults().getMessage());
            } else {
                // No list is shown yet, so reload it to show the sent message
                presenter.loadChats(new ChatListRequest(true));
            }
        }
        // The box is cleared even when the response carries no message. The presenter only calls
        // this after a response with success equal to 1.
        edtChatbox.setText("");

        scrollToBottom();
    }

    @Override
    public void showError(String error) {
        LoadingChat.hide();
        SnackbarHelper.show(activityRef, toolbar_back, error);
    }

    @Override
    public void hideSendProgress() {
        // The presenter calls this when a list load ends; it also brings the send icon back.
        LoadingView.hide();
        imgSend.setVisibility(View.VISIBLE);

    }

    @Override
    public void showSendProgress() {
        // The presenter calls this when a list load starts.
        LoadingView.show();
        imgSend.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        LoadingChat.hide();
        imgSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_menu) {
            onBackPressed();
        } else if (id == R.id.img_send) {
            // Text that ViewUtils.isValid rejects makes the send icon shake and the phone vibrate
            // for 100 ms, and nothing is sent.
            if (!ViewUtils.isValid(edtChatbox.getText().toString())) {
                imgSend.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
                vibrator.vibrate(100);
            } else {
                sendMessage(edtChatbox.getText().toString());
            }
        } else if (id == R.id.fb_goBottom) {
            scrollToBottom();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
