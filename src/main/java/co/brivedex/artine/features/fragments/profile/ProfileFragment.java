package co.brivedex.artine.features.fragments.profile;

import androidx.fragment.app.Fragment;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class ProfileFragment extends Fragment {
}
