package co.brivedex.artine.features.fragments.wallet;

import androidx.fragment.app.Fragment;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class WalletFragment extends Fragment {
}
