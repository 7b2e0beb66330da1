package co.brivedex.artine.features.fragments.share;

import androidx.fragment.app.Fragment;

/**
 * Named only by MemberInjector; no job opens this screen.
 */
public class InviteFragment extends Fragment {
}
