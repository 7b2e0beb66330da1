package co.brivedex.artine.Sheets.cityStateSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; no job opens this sheet.
 */
public class CityStateListSheet extends BottomSheetDialogFragment {
}
