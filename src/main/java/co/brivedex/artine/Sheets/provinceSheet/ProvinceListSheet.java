package co.brivedex.artine.Sheets.provinceSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; nothing opens this sheet.
 */
public class ProvinceListSheet extends BottomSheetDialogFragment {
}
