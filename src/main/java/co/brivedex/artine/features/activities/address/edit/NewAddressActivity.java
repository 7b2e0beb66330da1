/*
 * Lets the user add or edit one address. injectDependencies runs before onViewReady (BaseActivity
 * calls them in that order), so the API and any address passed in are ready before the form is
 * filled. A save builds an AddressRequest from the three fields and sends it through editAddress
 * or addNewAddress. The save button stays disabled between the observer's start and end hooks. A
 * success closes the screen, and a rejection or failure shows a snackbar. Destroying the activity
 * clears the pending request.
 */
package co.brivedex.artine.features.activities.address.edit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.features.activities.BaseActivity.BaseActivity;
import co.brivedex.artine.models.BaseModel.AddressBase;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.address.AddressRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Address form, saved through users/addresses/save. Opened with an address (Navigator's "list"
 * extra) it shows that address and saves the change to it; opened without one it saves a new
 * address. A saved address closes the screen.
 */
public class NewAddressActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private AddressBase address;
    private EditText edtAddress;
    private EditText edtPostalCode;
    private EditText edtTel;
    private Button btnSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getComponent().inject(this);
        // Without the extra, address stays null, and every later branch treats the form as a new
        // address.
        if (getIntent().hasExtra("list"))
            address = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("list"));
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        edtAddress = findViewById(R.id.edt_address);
        edtPostalCode = findViewById(R.id.edt_postal_code);
        edtTel = findViewById(R.id.edt_tel);
        btnSave = findViewById(R.id.btn_save_address);
        findViewById(R.id.img_new_address_back).setOnClickListener(v -> onBackPressed());

        // Only edit mode fills the form and changes the title; a new address starts from the
        // layout's empty fields.
        if (address != null) {
            ((TextView) findViewById(R.id.txt_new_address_title)).setText(R.string.editAddress);
            edtAddress.setText(address.getAddress());
            edtPostalCode.setText(address.getPostal_code());
            edtTel.setText(address.getTel());
        }

        btnSave.setOnClickListener(v -> saveAddress());
    }

    private void saveAddress() {
        // A null id marks a new address; in edit mode the existing id is sent so the change
        // applies to that address.
        AddressRequest request = new AddressRequest(address != null ? address.getId() : null,
                AppConstants.DEFAULT_FILTER_ID,
                edtAddress.getText().toString(),
                edtPostalCode.getText().toString(),
                edtTel.getText().toString());
        // The same null check picks the endpoint. For example, an address from the list goes to
        // editAddress, and none goes to addNewAddress.
        Observable<Address> call = address != null ? apiInterface.editAddress(request) : apiInterface.addNewAddress(request);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Address>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestStart() {
                        // Disabling the button while the request runs means repeated taps cannot
                        // send a second save of the same address.
                        btnSave.setEnabled(false);
                    }

                    @Override
                    protected void onRequestEnd() {
                        btnSave.setEnabled(true);
                    }

                    @Override
                    protected void onResult(Address result) {
                        if (result.getSuccess() == 1) {
                            // Closing returns to the previous screen, and the payment screen
                            // fetches its addresses again when it comes back from adding one.
                            finish();
                        } else {
                            SnackbarHelper.show(NewAddressActivity.this, btnSave, "" + result.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failure shows the fixed server-error text, while a rejection above
                        // shows the server's own user_message.
                        SnackbarHelper.show(NewAddressActivity.this, btnSave, getResources().getString(R.string.serverErorr));
                    }
                });
    }

    @Override
    public void detachPresenter() {
        // Clearing on destroy drops a save still in flight, so its callbacks do not reach views
        // that BaseActivity then unbinds.
        disposables.clear();
    }
}
