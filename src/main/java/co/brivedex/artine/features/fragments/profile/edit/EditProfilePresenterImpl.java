package co.brivedex.artine.features.fragments.profile.edit;

import android.util.Log;

import co.brivedex.artine.models.profile.Profile;

import h.b.y.a;
import h.b.y.b;

import l.b0;
import l.w;

import co.brivedex.artine.utils.base.BaseObserver;

/**
 * Presenter for editing the profile. Every request goes through repository and reports back to
 * view.
 */
public class EditProfilePresenterImpl implements EditProfilePresenter {
    private final EditProfileView view;
    private final ProfileDataSource repository;
    private final a disposables;

    /**
     * Registers itself with the view, so the view's presenter is this instance once construction
     * ends.
     */
    public EditProfilePresenterImpl(EditProfileView view, ProfileDataSource repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new a();
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadProfile() {
        repository.getProfile().subscribeOn(h.b.f0.a.b())
                .observeOn(h.b.x.b.a.a())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // A success value of 1 shows the profile. Any other value shows the
                        // server's user message instead.
                        if (profile.getSuccess() == 1)
                            view.showProfile(profile);
                        else view.showMessage("" + profile.getUser_message());

                    }

                    // Any thrown error shows the same generic server error. The detail goes only
                    // to the debug log.
                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    // Every subscription is handed to disposables, the same object onStop works
                    // on.
                    @Override
                    public void onSubscribe(b disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    /**
     * Fields are sent as given. Nothing is checked locally before the request.
     */
    @Override
    public void updateProfile(b0 user_name,
                              b0 email,
                              b0 first_name,
                              b0 last_name,
                              b0 mobile,
                              b0 national_code,
                              b0 reference_code,
                              b0 user_address,
                              b0 user_post_code,
                              b0 sex,
                              b0 job,
                              b0 aflatoon_id,
                              b0 birth_date,
                              w.b foreign_user,
                              w.b national_card_picture) {

        repository.updateProfile(user_name, email, first_name, last_name, mobile, national_code, reference_code, user_address, user_post_code, sex, job, aflatoon_id, birth_date, foreign_user, national_card_picture)
                .subscribeOn(h.b.f0.a.b())
                .observeOn(h.b.x.b.a.a())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        if (profile.getSuccess() == 1)
                            view.showMessage("" + profile.getUser_message());
                        view.onProfileUpdated();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(b disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    @Override
    public void onStop() {
        disposables.a();
    }


}
