/*
 * Shows the notification list in a pull-to-refresh RecyclerView and filters it by title as text is
 * typed into a search box. initPresenter injects dependencies and builds MessagePresenterImpl;
 * initViews then wires the list, search box and refresh gesture and starts the first load. The
 * presenter answers through showLoading, hideLoading, showMessages, showMessage and
 * showServerError. The last server list is kept in notifications, so each search filters the full
 * result and not what the adapter currently shows. showMessageDetails opens a MessageDetailsSheet
 * for one notification.
 */
package co.brivedex.artine.features.fragments.message;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.R;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.Sheets.MessageDetailsSheet;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.adapter.MessagesAdapter;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.models.BaseModel.Notifications;
import co.brivedex.artine.models.Messages.Messages;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements MessageView , MessagesAdapter.OnItemClickListener {

    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindString(R.string.messageList)
    String strMessageList;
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

    /**
     * Assigned only by getHostActivity. setupViews, showServerError, showMessageDetails and
     * showEmptyState all read it, so getHostActivity must have run before any of them.
     */
    private FragmentActivity activity;
    private MessagePresenter presenter;
    private MessagesAdapter adapter;
    /**
     * Full, unfiltered list from the last showMessages call. It is null until a load delivers
     * data, and null again when the results object is missing.
     */
    private List<Notifications> notifications;


    //region init
    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * Uses presenter and the injected requestManager, so initPresenter must have run first.
     */
    private void setupViews() {

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2
                , R.color.refresh3);
        //init recyclerView
        rvMessage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MessagesAdapter(requestManager, this);
        rvMessage.setAdapter(adapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The guard covers typing before the first load returns. Each change refilters the
                // whole list and scrolls back to the top so the first match is visible.
                if (notifications != null && adapter != null) {
                    List<Notifications> filteredList = filterNotifications(notifications, s.toString());
                    adapter.updateItems(filteredList);
                    rvMessage.scrollToPosition(0);
                }
            }
        });

        // load data
        presenter.loadMessages();
        // A pull repeats the same load. The spinner is turned off again by hideLoading or
        // showServerError.
        Refresh.setOnRefreshListener(() -> presenter.loadMessages());

    }

    /**
     * Case-insensitive substring match on each title that keeps the original order. Example: the
     * query "ord" keeps "New Order" and "Order sent" and drops "Welcome". An empty query matches
     * every item.
     */
    private List<Notifications> filterNotifications(List<Notifications> originalList, String query) {
        String filterText = query.toLowerCase();
        List<Notifications> filteredList = new ArrayList<>();

        for (Notifications notifications : originalList) {
            if (notifications.getTitle().toLowerCase().contains(filterText)) {
                filteredList.add(notifications);
            }
        }

        return filteredList;
    }


    @Override
    public void initPresenter() {
        // Injection must come before the presenter is built, because
        // MessageRepositoryImpl.getInstance takes the injected apiInterface. The presenter's
        // constructor also calls setPresenter with itself, so the field ends up holding the same
        // object either way.
        App.getInstance().getComponent()
                .inject(this);

        presenter = new MessagePresenterImpl(this, MessageRepositoryImpl.getInstance(apiInterface));

    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    //endregion init

    @Override
    public void onDestroyViewCustom() {

        // Cancels pending requests, so a response arriving after the view is gone is not delivered
        // to it.
        presenter.dispose();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    public String getTitle() {
        return strMessageList;
    }

    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvMessage, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void setPresenter(MessagePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showMessageDetails(Notifications notifications) {
        ViewUtils.hideKeyboard(rvMessage);
        MessageDetailsSheet frag = MessageDetailsSheet.newInstance(notifications);
        frag.show(activity.getSupportFragmentManager(), frag.getTag());

    }

    @Override
    public void showMessages(Messages messages) {

        // Stored before the emptiness check so the search box always filters the latest list.
        notifications = messages.getResults() != null ? messages.getResults().getNotifications() : null;

       // Non-empty results switch to mode 2, which shows the list, and replace the adapter's
       // items. An empty result shows mode 0 with the empty-list text and leaves the adapter's
       // previous items in place.
       if (messages.getResults() != null&&messages.getResults().getNotifications().size()>0) {

            showEmptyState(2);

            if (adapter != null)
                adapter.setItems(notifications);

        } else showEmptyState(0);

    }




    @Override
    public void showMessage(String msg) {
        SnackbarHelper.show(activity, rvMessage, msg);
    }

    //region LoadingView

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    //endregion

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    /**
     * Modes 0 and 1 show the empty view with different title texts, and mode 2 hides it and shows
     * the list. Any other value only makes the empty view visible.
     */
    private void showEmptyState(int mode) {

        empty_view.setVisibility(View.VISIBLE);

        switch (mode) {
            case 0:
                empty_title1.setText(activity.getResources().getString(R.string.messageEmpty));

                break;

            case 1:
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;


            case 2:
                empty_view.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
                break;

        }
    }

}
