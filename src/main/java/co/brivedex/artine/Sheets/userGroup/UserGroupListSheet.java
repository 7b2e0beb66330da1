package co.brivedex.artine.Sheets.userGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; nothing opens this sheet.
 */
public class UserGroupListSheet extends BottomSheetDialogFragment {
}
