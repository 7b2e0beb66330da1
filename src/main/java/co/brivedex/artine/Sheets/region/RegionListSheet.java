package co.brivedex.artine.Sheets.region;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; nothing opens this sheet.
 */
public class RegionListSheet extends BottomSheetDialogFragment {
}
