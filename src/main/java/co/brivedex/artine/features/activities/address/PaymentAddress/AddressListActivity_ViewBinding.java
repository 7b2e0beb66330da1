/*
 * Connects AddressListActivity's annotated fields, string resources and click handlers to the
 * inflated layout. Each view is looked up by id as a required view, which throws if it is missing,
 * naming the field or method. The view is then cast to the field's type and stored on the
 * activity. Clickable views get a debouncing listener that forwards to the matching activity
 * method, and unbind clears every field and removes those listeners.
 */
package co.brivedex.artine.features.activities.address.PaymentAddress;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

public class AddressListActivity_ViewBinding implements Unbinder {

    /**
     * This is null after unbind, which is how a second unbind is detected.
     */
    private AddressListActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners. Views without a
     * handler are stored only on the activity.
     */
    private View imgShowClick;
    private View addNewAddressClick;
    private View backPressClick;
    private View timeLayoutClick;
    private View addCreditClick;
    private View payCashClick;
    private View payCreditClick;

    public AddressListActivity_ViewBinding(AddressListActivity target, View view) {
        this.target = target;

        target.rvOrderAddress = Utils.findRequiredViewAsType(view, R.id.rvOrderAddress, "field 'rvOrderAddress'", RecyclerView.class);
        target.edtDec = Utils.findRequiredViewAsType(view, R.id.edtDec, "field 'edtDec'", EditText.class);
        // imgShow is both a field and a click target. It is found as a plain View, cast for the
        // field, and the same View gets the listener that calls showAddressList.
        View imgShowView = Utils.findRequiredView(view, R.id.imgShow, "field 'imgShow' and method 'showAddressList'");
        target.imgShow = Utils.castView(imgShowView, R.id.imgShow, "field 'imgShow'", ImageView.class);
        imgShowClick = imgShowView;
        // ButterKnife's debouncing listener drops clicks that follow too quickly after one it has
        // handled, so a fast double tap runs the handler once.
        imgShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddressList();
            }
        });

        target.imgLogo = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        // The field name and the view id differ here, and the layout must contain the id txtTitle.
        target.txtFactorNumber = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtFactorNumber'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(view, R.id.txtState, "field 'txtState'", TextView.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(view, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        target.txtTitleMarket = Utils.findRequiredViewAsType(view, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
        target.txtMarketDesc = Utils.findRequiredViewAsType(view, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(view, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtPost = Utils.findRequiredViewAsType(view, R.id.txtPost, "field 'txtPost'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(view, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
        target.txtCreditMsg = Utils.findRequiredViewAsType(view, R.id.txtCreditMsg, "field 'txtCreditMsg'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(view, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtTimeDesc = Utils.findRequiredViewAsType(view, R.id.txtTimeDesc, "field 'txtTimeDesc'", TextView.class);
        target.layoutPostPrice = Utils.findRequiredViewAsType(view, R.id.layoutPostPrice, "field 'layoutPostPrice'", LinearLayout.class);
        // Uses the same field-plus-click pattern as imgShow, with taps calling addNewAddress.
        View addNewAddressView = Utils.findRequiredView(view, R.id.txtAddNewAddress, "field 'txtAddNewAddress' and method 'addNewAddress'");
        target.txtAddNewAddress = Utils.castView(addNewAddressView, R.id.txtAddNewAddress, "field 'txtAddNewAddress'", TextView.class);
        addNewAddressClick = addNewAddressView;
        addNewAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNewAddress();
            }
        });

        target.layoutAddress = Utils.findRequiredViewAsType(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
        target.layout_loading = Utils.findRequiredViewAsType(view, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        // These fields are bound from the ids textViewf5 and CardView, which are not named after
        // the fields.
        target.txtLoading = Utils.findRequiredViewAsType(view, R.id.textViewf5, "field 'txtLoading'", TextView.class);
        target.view = Utils.findRequiredViewAsType(view, R.id.CardView, "field 'view'", CardView.class);
        target.addressLayout = Utils.findRequiredViewAsType(view, R.id.addressLayout, "field 'addressLayout'", ConstraintLayout.class);
        // viewAddress is declared as a plain View, so no cast is needed.
        target.viewAddress = Utils.findRequiredView(view, R.id.view3, "field 'viewAddress'");

        // The remaining click targets have no field, so only their View is kept, for unbind.
        backPressClick = Utils.findRequiredView(view, R.id.imgBack, "method 'backPress'");
        backPressClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });

        timeLayoutClick = Utils.findRequiredView(view, R.id.timeLayout, "method 'timeLayout'");
        timeLayoutClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.timeLayout();
            }
        });

        addCreditClick = Utils.findRequiredView(view, R.id.layoutAddCredit, "method 'layoutAddCredit'");
        addCreditClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutAddCredit();
            }
        });

        // The two payment layouts route to cash and credit, which start the order flow.
        payCashClick = Utils.findRequiredView(view, R.id.layoutPayCash, "method 'cash'");
        payCashClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cash();
            }
        });

        payCreditClick = Utils.findRequiredView(view, R.id.layoutPayCredit, "method 'credit'");
        payCreditClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.credit();
            }
        });

        // The strings are read from the root view's resources once, at bind time, and do not
        // change after that.
        Resources res = view.getContext().getResources();
        target.strAddAddressFirst = res.getString(R.string.addAddressFirst);
        target.strNoCredit = res.getString(R.string.noCredit);
        target.strHaveCredit = res.getString(R.string.haveCredit);
        target.strOrderLoading = res.getString(R.string.regOrderLoading);
        target.strFastTimeDelivery = res.getString(R.string.fastTimeDelivery);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before the clean-up, so a repeated unbind
        // sees null and throws.
        AddressListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvOrderAddress = null;
        target.edtDec = null;
        target.imgShow = null;
        target.imgLogo = null;
        target.txtFactorNumber = null;
        target.txtState = null;
        target.txtWalletPrice = null;
        target.txtTitleMarket = null;
        target.txtMarketDesc = null;
        target.txtAddress = null;
        target.txtPercent = null;
        target.txtPrice = null;
        target.txtPost = null;
        target.txtDate = null;
        target.txtTotalPrice = null;
        target.txtCreditMsg = null;
        target.txtTime = null;
        target.txtTimeDesc = null;
        target.layoutPostPrice = null;
        target.txtAddNewAddress = null;
        target.layoutAddress = null;
        target.layout_loading = null;
        target.txtLoading = null;
        target.view = null;
        target.addressLayout = null;
        target.viewAddress = null;

        // The listeners are removed before the references are dropped, so these views no longer
        // call into the released activity.
        imgShowClick.setOnClickListener(null);
        imgShowClick = null;
        addNewAddressClick.setOnClickListener(null);
        addNewAddressClick = null;
        backPressClick.setOnClickListener(null);
        backPressClick = null;
        timeLayoutClick.setOnClickListener(null);
        timeLayoutClick = null;
        addCreditClick.setOnClickListener(null);
        addCreditClick = null;
        payCashClick.setOnClickListener(null);
        payCashClick = null;
        payCreditClick.setOnClickListener(null);
        payCreditClick = null;
    }
}
