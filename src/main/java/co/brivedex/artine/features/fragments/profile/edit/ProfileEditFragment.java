/*
 * The profile edit form: once its views exist it asks the presenter for the profile and fills the
 * fields from it, and the save button sends every field back through the presenter. Views come
 * from ButterKnife bindings, the API interface from the app's injection component, and the
 * presenter is built over ProfileRepository with that interface. Messages and server errors appear
 * as snackbars anchored to the save button, and the presenter is disposed when the view is
 * destroyed.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.models.profile.Profile;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The profile form: it fills from users/profile, and save sends its fields to users/update.
 */
public class ProfileEditFragment extends BaseFragment implements EditProfileView {

    /**
     * Set and cleared by ProfileEditFragment_ViewBinding.
     */
    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtTel)
    EditText edtTel;
    @BindView(R.id.edtBirthDate)
    EditText edtBirthDate;
    @BindView(R.id.edtGender)
    EditText edtGender;
    @BindView(R.id.edtSheba)
    EditText edtSheba;
    @BindView(R.id.edtAccountNumber)
    EditText edtAccountNumber;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.progressProfile)
    ProgressBar progressProfile;
    /**
     * Read once from resources when the view is bound, and returned as the toolbar title.
     */
    @BindString(R.string.editProfile)
    String strTitle;
    @Inject
    ApiInterface apiInterface;

    /**
     * Null until getHostActivity runs; showMessage and showServerError need it for their
     * snackbars.
     */
    private FragmentActivity activity;
    private EditProfilePresenter presenter;

    @Override
    public void initViews() {
        // The listener is set before the load starts, so the button works however soon the profile
        // arrives.
        btnSave.setOnClickListener(v -> saveProfile());
        presenter.loadProfile();
    }

    /**
     * Hands the form to the presenter in ApiInterface.updateProfile's order. The parts the form has
     * no field for stay null, and Retrofit leaves null parts out of the request.
     */
    private void saveProfile() {
        // Each tap reads the fields as they stand at that moment.
        presenter.updateProfile(part(edtFirstName), part(edtLastName), part(edtEmail), part(edtTel), part(edtBirthDate),
                null, part(edtGender), null, null, null, null, part(edtSheba), part(edtAccountNumber),
                null, null);
    }

    private RequestBody part(EditText editText) {
        // An empty field still sends a text/plain part with empty content rather than being left
        // out.
        return RequestBody.create(MediaType.parse("text/plain"), editText.getText().toString());
    }

    @Override
    public void initPresenter() {
        // Injection must come first, because the repository is handed apiInterface on the next
        // line.
        App.getInstance().getComponent().inject(this);
        presenter = new EditProfilePresenterImpl(this, ProfileRepository.getInstance(apiInterface));
    }

    @Override
    public void showProfile(Profile profile) {
        // Every field is overwritten with the server's value, so edits not yet saved are lost when
        // this runs.
        Profile.User user = profile.getResults();
        edtFirstName.setText(user.getFirst_name());
        edtLastName.setText(user.getLast_name());
        edtEmail.setText(user.getEmail());
        edtTel.setText(user.getTel());
        edtBirthDate.setText(user.getBirth_date());
        edtGender.setText(user.getGender());
        edtSheba.setText(user.getSheba());
        edtAccountNumber.setText(user.getAccount_number());
    }

    /**
     * Fills the form again with what the server now holds.
     */
    @Override
    public void onProfileUpdated() {
        presenter.loadProfile();
    }

    @Override
    public void showMessage(String message) {
        // Anchored to btnSave, which stays in the form whatever is being shown.
        SnackbarHelper.show(activity, btnSave, message);
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(activity, btnSave, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showLoading() {
        progressProfile.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressProfile.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(EditProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void onDestroyViewCustom() {
        // Tells the presenter the view is gone, so it can drop pending work whose callbacks would
        // touch the form's views.
        presenter.dispose();
    }
}
