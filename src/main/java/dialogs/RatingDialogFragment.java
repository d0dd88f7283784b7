/*
 * Shows a rating bar and a later button. The first rating the user sets decides whether the store
 * opens, and either a user rating or the later button closes the dialog.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.magiccut.R;

import navigation.StoreLauncher;

/** Asks for a rating: four stars or more open the app's store page; "later" just closes. */
public final class RatingDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        RatingBar ratingBar = view.findViewById(R.id.rb_rating);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Changes made in code rather than by touch are ignored, so setting a rating
            // programmatically neither opens the store nor closes the dialog.
            if (!fromUser) {
                return;
            }
            // Ratings of 4 and 5 open the store, while 3 or lower does not. requireActivity throws
            // if the fragment is detached.
            if (rating >= 4) {
                StoreLauncher.openStore(requireActivity());
            }
            dismiss();
        });
        view.findViewById(R.id.btn_rating_later).setOnClickListener(v -> dismiss());
        return view;
    }
}
