package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.Injection.ApiInterface;

/**
 * Used to inject values into the fields of an instance of {@link ProfileEditFragment}.
 */
public final class ProfileEditFragmentInjector {

  public static void injectApiInterface(ProfileEditFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
