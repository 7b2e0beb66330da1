package co.brivedex.artine.Sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; nothing opens this sheet.
 */
public class PayDialog extends BottomSheetDialogFragment {
}
