/*
 * Shows one row per entry of the deliveryTimes string array in a bottom sheet. The row whose text
 * matches the time passed to newInstance is drawn in bold. Tapping any row posts that row's text
 * and closes the sheet. The sheet must be created through newInstance, since the selected time is
 * read back from its arguments.
 */
package co.brivedex.artine.Sheets;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.brivedex.artine.App;
import co.brivedex.artine.R;

/**
 * Lists the delivery times. A tap sends the chosen time's text as an App.getStore() event and
 * closes the sheet; the time passed to newInstance shows in bold.
 */
public class TimeListSheet extends BottomSheetDialogFragment {

    private static final String ARG_SELECTED_TIME = "selected_time";

    public static TimeListSheet newInstance(String selectedTime) {
        TimeListSheet sheet = new TimeListSheet();
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED_TIME, selectedTime);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_time_list, container, false);
        LinearLayout layoutTimes = view.findViewById(R.id.layout_times);
        String selectedTime = getArguments().getString(ARG_SELECTED_TIME);
        // Rows follow the array's order. The match is an exact string comparison, so a null or
        // unlisted selected time leaves every row in normal weight.
        for (String time : getResources().getStringArray(R.array.deliveryTimes)) {
            // The item_time layout's root must be a TextView for this cast. Passing false keeps it
            // unattached until the addView below.
            TextView txtTime = (TextView) inflater.inflate(R.layout.item_time, layoutTimes, false);
            txtTime.setText(time);
            if (time.equals(selectedTime))
                txtTime.setTypeface(txtTime.getTypeface(), Typeface.BOLD);
            // Each listener captures its own loop value of time, so a tap posts that row's text
            // and not the last one.
            txtTime.setOnClickListener(v -> {
                App.getStore().post(time);
                dismiss();
            });
            layoutTimes.addView(txtTime);
        }
        return view;
    }
}
