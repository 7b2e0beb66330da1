package co.brivedex.artine.features.fragments.share;

import androidx.fragment.app.Fragment;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class InviteFragment extends Fragment {
}
