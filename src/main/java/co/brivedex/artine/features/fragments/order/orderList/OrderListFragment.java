/*
 * Shows the user's orders in a vertical list under a horizontal strip of status filters, and acts
 * as the view half of a presenter pair. On setup it asks the presenter for the statuses. Choosing
 * a status either requests orders from the server or, once a list is cached in orders, filters
 * that cached list on the device. Scrolling the NestedScrollView to its bottom requests the next
 * page, guarded by hasMore, isLoading and lastPageReached; appendOrders adds the results and
 * hideLoadingMore clears the busy flag. The presenter must be set before initViews runs, since
 * setupViews calls presenter.loadStatuses().
 */
package co.brivedex.artine.features.fragments.order.orderList;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.adapter.OrderListAdapter;
import co.brivedex.artine.adapter.SelectOrderFilterAdapter;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.artine.models.BaseModel.Filters;
import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.OrderList;
import co.brivedex.artine.models.BaseModel.OrderStatus;
import co.brivedex.artine.models.BaseModel.Statuses;
import co.brivedex.artine.models.order.OrderRequest;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListView, OrderListAdapter.OnOrderClickListener, SwipeRefreshLayout.OnRefreshListener, SelectOrderFilterAdapter.OnStatusSelectedListener {

    @BindString(R.string.orders)
    String strOrder;
    /**
     * Package-private so OrderListInjector can write this field and currencyFormatter from outside
     * the class.
     */
    ApiInterface apiService;
    CurrencyFormatter currencyFormatter;
    boolean hasMore = true;
    private OrderListPresenter presenter;
    private FragmentActivity activity;
    private OrderListAdapter orderAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.rvStatus)
    RecyclerView rvStatus;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_btn)
    Button empty_btn;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_title2)
    TextView empty_title2;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.Loadingeex)
    AVLoadingIndicatorView LoadingMore;
    /**
     * One-based number of the last page requested. It is raised before each load-more request and
     * reset to 1 in setupViews.
     */
    private int page = 1;
    /**
     * Set by appendOrders once the page just loaded is the server's last page; it stops further
     * load-more requests.
     */
    private boolean lastPageReached = false;
    /**
     * True while a load-more request is in flight, so repeated scroll events at the bottom send
     * only one request.
     */
    private boolean isLoading = false;
    private List<OrderStatus> statusList = new ArrayList<>();
    private SelectOrderFilterAdapter filterAdapter;
    /**
     * The first page from showOrders, stays null until a non-empty result arrives. Null sends
     * onStatusSelected to the server; non-null makes it filter locally. Pages added by
     * appendOrders go only to the adapter, never into this list.
     */
    private List<OrderList> orders;
    /**
     * statusFilterIds holds only DEFAULT_FILTER_ID, set in setupViews. orderFilterIds is rebuilt
     * with the chosen status before each request.
     */
    private ArrayList<Integer> statusFilterIds = new ArrayList<>();
    private ArrayList<Integer> orderFilterIds = new ArrayList<>();

    private static final String TAG = OrderListFragment.class.getSimpleName();

    /**
     * Status sent with each load-more request; 0 is the id of the all-orders entry built in
     * showStatuses.
     */
    private int selectedStatusId = 0;


    @Override
    public void initViews() {
        setupViews();

    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        Refresh.setOnRefreshListener(this);

        // Reset to a single default entry so that running setup again does not pile up duplicate
        // ids.
        statusFilterIds.clear();
        statusFilterIds.add(AppConstants.DEFAULT_FILTER_ID);

        rvOrders.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new OrderListAdapter(currencyFormatter);
        orderAdapter.setOnOrderClickListener(this);
        rvOrders.setAdapter(orderAdapter);


        // The status strip needs its own horizontal layout manager; the snap helper settles the
        // strip on a single chip after a fling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStatus.setLayoutManager(layoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvStatus);


        filterAdapter = new SelectOrderFilterAdapter(activity);
        rvStatus.setAdapter(filterAdapter);
        filterAdapter.setOnStatusSelectedListener(this);


        // Clears paging state and the cached list so a recreated view starts again at page 1 and
        // the next status pick goes to the server.
        orders = null;
        lastPageReached = false;
        isLoading = false;
        hasMore = true;
        page = 1;


        // Only statuses are loaded here; orders are requested from onStatusSelected and from the
        // scroll listener below.
        presenter.loadStatuses();

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {


            //only react once the view has been scrolled down
            if (scrollY > 0) {

                //If NestedScrollView reach the end and can't scroll more
                if (!view.canScrollVertically(130)) {

                    //load more if hasMore is true, no page is loading and user not reach last page
                    if (hasMore && !isLoading && !lastPageReached) {
                        // Marked busy and page bumped before the call, so after page 1 the first
                        // scroll to the bottom asks for page 2. hideLoadingMore clears the flag.
                        isLoading = true;
                        page++;

                        // Rebuilt with the current status so each further page matches the filter
                        // on screen.
                        orderFilterIds.clear();
                        orderFilterIds.add(selectedStatusId);

                        presenter.loadMoreOrders(new OrderRequest(page, new Filters(statusFilterIds, AppConstants.FILTER_TYPE, "", 1),
                                new Filters(orderFilterIds, AppConstants.FILTER_TYPE, "", 1), null));


                    }


                }
            }
        });

    }


    @Override
    public void initPresenter() {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        // Injection fills apiService first; the repository singleton keeps only the first
        // ApiInterface it is given. The presenter's constructor also calls setPresenter, so the
        // field is set twice to the same object.
        presenter = new OrderListPresenterImpl(this, OrderListRepositoryImpl.getInstance(apiService));
    }

//    This function is for child fragments to change view in mainpage

    private void showChildFragment(Fragment fragment) {
        try {
            // Delegates to the listener's openFragment to swap the content shown in the main page.
            listener.openFragment(fragment);
        } catch (Exception e) {

        }
    }


    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onDestroyViewCustom() {
        // Clears the presenter's subscriptions so late network results do not reach views that are
        // gone.
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public String getTitle() {
        return strOrder;
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(activity, rvOrders, activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void setPresenter(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOrders(OrderBase orderBase) {
        // State 0 shows the empty-orders view and 2 shows the list. Null results, a null order
        // list or zero orders all leave it at 0.
        int showState = 0;
        if (orderBase.getResults() != null && orderBase.getResults().getOrders() != null && orderBase.getResults().getOrders().size() > 0) {
            showState = 2;

            if (orders != null)
                orders.clear();


            // Kept as the source that onStatusSelected filters locally.
            this.orders = orderBase.getResults().getOrders();

            orderAdapter.setItems(orderBase.getResults().getOrders());

        }

        showEmptyState(showState);


    }

    @Override
    public void onOrderClick(OrderList order) {
        showChildFragment(OrderDetailFragment.newInstance(order.getId()));
    }

    @Override
    public void onStatusSelected(OrderStatus orderStatus) {
        selectedStatusId = orderStatus.getId();
        // Matches by id rather than by object so the chosen chip scrolls into view. A chip at
        // index 2 scrolls to position 2.
        for (int i = 0; i < statusList.size(); i++) {
            if (orderStatus.getId() == statusList.get(i).getId())
                rvStatus.scrollToPosition(i);
        }
        if (orders == null) {
            orderFilterIds.clear();
            orderFilterIds.add(orderStatus.getId());
            presenter.loadOrders(new OrderRequest(new Filters(statusFilterIds, AppConstants.FILTER_TYPE, "", 1),
                    new Filters(orderFilterIds, AppConstants.FILTER_TYPE, "", 1), null));

        } else {
            // Source and filter run on the computation scheduler; the collected list is delivered
            // on the main thread, where the views can be updated.
            Observable
                    .fromIterable(orders)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .filter(list -> list.getOrder_status().getId() == orderStatus.getId())
                    .toList()
                    .subscribe(new SingleObserver<List<OrderList>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<OrderList> orderLists) {
                            Log.d(TAG, "onSuccess: " + orderLists.size());
                            if (orderLists.size() > 0) {
                                showEmptyState(2);
                                orderAdapter.setItems(orderLists);
                            } else {

                                // No match: a real status empties the list and shows the empty
                                // view. Status 0 goes on to restore the whole cached list.
                                // Example: cached statuses 3,3,4 give two rows for 3, the empty
                                // view for 6, and all three rows for 0.
                                if (orderStatus.getId() != 0) orderAdapter.clearItems();
                                showEmptyState(0);

                                if (orderStatus.getId() == 0) {
                                    showEmptyState(2);
                                    orderAdapter.setItems(orders);

                                }


                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: " + e);
                        }
                    });
        }
    }

    @Override
    public void showStatuses(Statuses statuses) {

        if (statuses != null) {
            // Rebuilt from scratch with a leading synthetic entry of id 0, followed by the
            // server's statuses.
            statusList.clear();
            // id 0 stands for all orders
            statusList.add(new OrderStatus(0, "همه سفارش ها"));
            statusList.addAll(statuses.getResults().getOrder_statuses());

            filterAdapter.setItems(statusList);


        }


    }

    @Override
    public void showError(String message) {
        SnackbarHelper.show(activity, rvOrders, message);
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // Stores the host activity cast to FragmentActivity; setupViews and the error helpers read
        // it.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideRefresh() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void appendOrders(OrderBase orderBase) {
        Refresh.setRefreshing(false);
        // Example: last_page 3. Once page reaches 3 the flag is set and scrolling stops asking for
        // more.
        if (page >= orderBase.getResults().getPaginate().getLast_page())
            lastPageReached = true;
        // Items go to the adapter only, so local status filtering still sees just the first page.
        orderAdapter.addItems(orderBase.getResults().getOrders());

    }

    @Override
    public void showRefresh() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoadingMore() {
        // Clearing the flag is what lets the next scroll to the bottom send another request.
        isLoading = false;
        LoadingMore.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the statuses; the presenter's request-end hook stops the
        // spinner.
        presenter.loadStatuses();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The presenter's onStart has an empty body in OrderListPresenterImpl.
        presenter.onStart();
    }

    @Override
    public void showLoadingMore() {
        LoadingMore.setVisibility(View.VISIBLE);

    }

    /**
     * 0 shows the empty-orders image and text, 1 the no-internet pair, and 2 the list. Any other
     * value keeps the list hidden and leaves the empty view with its old content.
     */
    private void showEmptyState(int state) {

        empty_view.setVisibility(View.VISIBLE);
        rvOrders.setVisibility(View.GONE);
        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.OrderEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvOrders.setVisibility(View.VISIBLE);
                break;
        }
    }
}
