/*
 * Looks up each form field, the save button and the progress bar by id in one inflated view and
 * stores them in ProfileEditFragment's package-private fields, along with the title string. unbind
 * later nulls the view fields so the fragment no longer holds them, and a second unbind throws.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

/**
 * Binds ProfileEditFragment's form fields and its title string for one view. unbind() releases the
 * views and may run only once.
 */
public class ProfileEditFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is what makes a second call fail.
   */
  private ProfileEditFragment target;

  public ProfileEditFragment_ViewBinding(ProfileEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a changed layout fails here and not at first use.
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtTel = Utils.findRequiredViewAsType(source, R.id.edtTel, "field 'edtTel'", EditText.class);
    target.edtBirthDate = Utils.findRequiredViewAsType(source, R.id.edtBirthDate, "field 'edtBirthDate'", EditText.class);
    target.edtGender = Utils.findRequiredViewAsType(source, R.id.edtGender, "field 'edtGender'", EditText.class);
    target.edtSheba = Utils.findRequiredViewAsType(source, R.id.edtSheba, "field 'edtSheba'", EditText.class);
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.progressProfile = Utils.findRequiredViewAsType(source, R.id.progressProfile, "field 'progressProfile'", ProgressBar.class);

    // A plain String, so unbind leaves it in place.
    target.strTitle = source.getContext().getResources().getString(R.string.editProfile);
  }

  @Override
  public void unbind() {
    ProfileEditFragment target = this.target;
    // Guards against unbinding twice, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure below cannot let a second call through.
    this.target = null;

    // Each view field is nulled so the fragment keeps no reference to views that belong to a
    // destroyed layout.
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtTel = null;
    target.edtBirthDate = null;
    target.edtGender = null;
    target.edtSheba = null;
    target.edtAccountNumber = null;
    target.btnSave = null;
    target.progressProfile = null;
  }
}
