/*
 * Bridges PaymentView and PaymentRepository. Each fetch or submit method subscribes to one
 * repository Observable, with the work on the io scheduler and the results on the main thread.
 * Each subscription is added to the shared CompositeDisposable, so dispose can cancel every
 * request still running. An answer whose success field is 1 goes to the matching view method, any
 * other answer's user_message goes to showMessage, and a failure is logged and reported. Only the
 * wallet and order requests drive the view's loading indicator.
 */
package co.brivedex.artine.features.activities.address.PaymentAddress;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.order.OrderCreate;
import co.brivedex.artine.models.order.OrderRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs the payment screen's requests. Each request starts when the view asks for it; dispose drops
 * the ones still running.
 */
public class PaymentPresenterImpl implements PaymentPresenter {

    private final PaymentView view;
    private final PaymentRepository repository;
    /**
     * Holds every live subscription from the five request methods; it is filled in each observer's
     * onSubscribe.
     */
    private final CompositeDisposable disposables;

    public PaymentPresenterImpl(PaymentView view, PaymentRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // The presenter registers itself with the view, so whoever builds it does not have to wire
        // the two together.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
        // Nothing starts on resume: the view asks for the wallet once in setup and for the
        // addresses again when it comes back from adding one.
    }

    @Override
    public void dispose() {
        // clear disposes the held requests but leaves the container usable, so a later fetch after
        // dispose is still tracked and can be cancelled.
        disposables.clear();
    }

    @Override
    public void fetchWallet() {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can touch the view.
        repository.getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, as soon as the subscription starts, lets dispose
                        // cancel the request even before any answer arrives.
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestStart() {
                        // Only the wallet and order requests show the loading state; the bank,
                        // address and payment requests leave the start and end hooks empty.
                        view.showLoading();
                    }

                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(WalletResponse wallet) {
                        // A response counts as success only when success equals exactly 1; any
                        // other value is passed on as a message.
                        if (wallet.getSuccess() == 1) {
                            view.showWallet(wallet);
                        } else {
                            // Concatenating with an empty string turns a null user_message into
                            // the text "null" instead of throwing.
                            view.showMessage("" + wallet.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Failures here go to onError; only createOrder reports its failure
                        // through showNetworkError.
                        view.onError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }

    @Override
    public void fetchBankList() {
        repository.getBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onResult(BankListResponse bankListResponse) {
                        if (bankListResponse.getSuccess() == 1) {
                            // The whole response is passed on, and the view takes the bank list
                            // out of it.
                            view.showBankList(bankListResponse);
                        } else {
                            view.showMessage("" + bankListResponse.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.onError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }

    @Override
    public void fetchAddresses() {
        // The repository fills in the address filter id, so this call takes no arguments.
        repository.getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Address>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onResult(Address addresses) {
                        if (addresses.getSuccess() == 1) {
                            // The same Address type carries both the success flag and the
                            // addresses, so the view gets the full object.
                            view.showAddresses(addresses);
                        } else {
                            view.showMessage("" + addresses.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.onError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }

    @Override
    public void createOrder(OrderRequest orderRequest) {
        // This is the only request whose failure is shown as a network error, matching how
        // PaymentView separates its two error callbacks.
        repository.createOrder(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(OrderCreate orderCreate) {
                        if (orderCreate.getSuccess() == 1) {
                            view.onOrderCreated(orderCreate);
                        } else {
                            view.showMessage("" + orderCreate.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Reports a failed order as a network error without showing the exception
                        // to the user; the message only reaches the debug log.
                        view.showNetworkError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }

    @Override
    public void submitPayment(PaymentRequest paymentRequest) {
        // payOrder ends up at the wallet charge endpoint, so submitting a payment and charging the
        // wallet are the same request here.
        repository.payOrder(paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onResult(PaymentResponse paymentResponse) {
                        if (paymentResponse.getSuccess() == 1) {
                            // On success the view receives the payment response; what it does with
                            // it, such as opening a gateway link, is up to the view.
                            view.showPaymentResult(paymentResponse);
                        } else {
                            view.showMessage("" + paymentResponse.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.onError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }
}
