package co.brivedex.artine.Sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; no job opens this sheet.
 */
public class PayDialog extends BottomSheetDialogFragment {
}
