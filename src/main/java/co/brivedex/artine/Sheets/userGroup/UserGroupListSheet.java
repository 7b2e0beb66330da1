package co.brivedex.artine.Sheets.userGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; no job opens this sheet.
 */
public class UserGroupListSheet extends BottomSheetDialogFragment {
}
