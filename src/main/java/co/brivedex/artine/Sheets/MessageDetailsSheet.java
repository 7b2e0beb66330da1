/*
 * Shows a single notification's title and text in a bottom sheet. The sheet must be created
 * through newInstance, because onCreateView reads the notification back from the arguments and
 * would fail on a sheet created without them.
 */
package co.brivedex.artine.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.parceler.Parcels;

import co.brivedex.artine.R;
import co.brivedex.artine.models.BaseModel.Notifications;

/**
 * Shows one message's title and text. The message travels in the arguments, so the sheet
 * survives being recreated.
 */
public class MessageDetailsSheet extends BottomSheetDialogFragment {

    private static final String ARG_NOTIFICATION = "notification";

    public static MessageDetailsSheet newInstance(Notifications notifications) {
        MessageDetailsSheet sheet = new MessageDetailsSheet();
        Bundle args = new Bundle();
        // Parcels.wrap turns the model into a Parcelable that a Bundle can hold; onCreateView
        // reverses it with Parcels.unwrap.
        args.putParcelable(ARG_NOTIFICATION, Parcels.wrap(notifications));
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_message_details, container, false);
        Notifications notifications = Parcels.unwrap(getArguments().getParcelable(ARG_NOTIFICATION));
        ((TextView) view.findViewById(R.id.txt_message_title)).setText(notifications.getTitle());
        ((TextView) view.findViewById(R.id.txt_message_text)).setText(notifications.getText());
        return view;
    }
}
