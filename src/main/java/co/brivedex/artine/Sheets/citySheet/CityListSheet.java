package co.brivedex.artine.Sheets.citySheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; nothing opens this sheet.
 */
public class CityListSheet extends BottomSheetDialogFragment {
}
