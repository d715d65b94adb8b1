/*
 * Holds typed references to the views of the rating dialog layout: a BaseRatingBar from an
 * external rating-bar library, plus a title, a message and two text buttons. The inflate overloads
 * build the tree and optionally add it to the parent. The private constructor then resolves every
 * id once into final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * View binding of layout rating_dialog.
 */
public final class RatingDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView laterButton;
    public final TextView messageText;
    public final BaseRatingBar ratingBar;
    public final TextView submitButton;
    public final TextView titleText;

    private RatingDialogBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.laterButton = rootView.findViewById(R.id.later_button);
        this.messageText = rootView.findViewById(R.id.message_text);
        // The field is typed BaseRatingBar, so the view with this id must be that class or a
        // subclass; otherwise the generic findViewById result fails with ClassCastException at
        // this assignment.
        this.ratingBar = rootView.findViewById(R.id.rating_bar);
        this.submitButton = rootView.findViewById(R.id.submit_button);
        this.titleText = rootView.findViewById(R.id.title_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RatingDialogBinding(root);
    }
}
