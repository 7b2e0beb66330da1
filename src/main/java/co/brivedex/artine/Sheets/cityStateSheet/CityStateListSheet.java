package co.brivedex.artine.Sheets.cityStateSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Named only by MemberInjector; nothing opens this sheet.
 */
public class CityStateListSheet extends BottomSheetDialogFragment {
}
