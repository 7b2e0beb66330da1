/*
 * Loads and updates the user's profile through a ProfileDataSource and passes each outcome to an
 * EditProfileView. Both requests run on the IO scheduler, and their results arrive on the Android
 * main thread so the view callbacks can touch widgets. Every subscription goes into one shared
 * CompositeDisposable, and dispose cancels them all at once. A response whose success flag is 1
 * counts as success. Any other flag shows the server's user message. A thrown error shows a
 * generic server error and is logged.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import android.util.Log;

import co.brivedex.artine.models.profile.Profile;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import co.brivedex.artine.common.base.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditProfilePresenterImpl implements EditProfilePresenter {
    private final EditProfileView view;
    private final ProfileDataSource repository;
    /**
     * Holds every subscription this presenter starts. Finished ones stay in it until dispose
     * clears them.
     */
    private final CompositeDisposable disposables;

    public EditProfilePresenterImpl(EditProfileView view, ProfileDataSource repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Runs after all three fields are assigned, so the view can call back into a fully set-up
        // presenter as soon as it receives it.
        view.setPresenter(this);
    }

    /**
     * Nothing is fetched on start. The profile loads only when loadProfile is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void loadProfile() {
        // subscribeOn moves the network call off the main thread. observeOn brings the
        // BaseObserver callbacks back to it, which every view method here needs.
        repository.getProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    protected void onResult(Profile profile) {
                        // Only a flag of exactly 1 shows the profile. A flag of 0, for example,
                        // shows the message instead. The "" prefix turns a null message into the
                        // text "null".
                        if (profile.getSuccess() == 1)
                            view.showProfile(profile);
                        else view.showMessage("" + profile.getUser_message());

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        // Logs at debug level under the tag "onError"; the view gets only the
                        // generic error.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    // Every subscription is handed to disposables, the same object dispose works
                    // on.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void updateProfile(RequestBody fname,
                              RequestBody lname,
                              RequestBody email,
                              RequestBody phone,
                              RequestBody birth,
                              RequestBody deleteAvatar,
                              RequestBody gender,
                              RequestBody regionId,
                              RequestBody cityId,
                              RequestBody provinceId,
                              RequestBody userGroupsId,
                              RequestBody shaba,
                              RequestBody accountNumber,
                              MultipartBody.Part body,
                              MultipartBody.Part file) {

        // All fifteen parts pass straight through in the same order. The thirteen text fields
        // share the type RequestBody, so swapping two of them here would still compile and would
        // send the wrong values.
        repository.updateProfile(fname, lname, email, phone, birth, deleteAvatar, gender, regionId, cityId, provinceId, userGroupsId, shaba, accountNumber, body, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    protected void onResult(Profile profile) {
                        // On success the message is shown first and then the view is told the
                        // update finished. On failure only the message is shown and
                        // onProfileUpdated is not called.
                        if (profile.getSuccess() == 1) {
                            view.showMessage("" + profile.getUser_message());
                            view.onProfileUpdated();
                        } else view.showMessage("" + profile.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void dispose() {
        // clear disposes every tracked request, so a late response never reaches the view. Unlike
        // dispose, the container stays usable, so loadProfile or updateProfile can be called again
        // afterwards.
        disposables.clear();
    }


}
