package app.dialog;

import I5.a_2;

import J5.l_2;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.ads.AdConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Bottom-sheet menu. Its views are looked up once in the constructor and reused by later calls.
 */
public final class FloatingMenu {
    private final Context context;
    private final a_2 showListener;
    private final a_2 overlayTopListener;
    private final a_2 notificationListener;
    private final a_2 dismissListener;
    private final com.google.android.material.bottomsheet.a_2 bottomSheet;
    private TextView titleText;
    private TextView enabledText;
    private TextView descriptionText;
    private TextView actionText;
    private ImageView iconView;
    private HorizontalScrollView scrollView;
    private int state;

    /**
     * All four listeners must be non-null. state starts at 1, the same value resetState restores.
     */
    public FloatingMenu(Context context, a_2 showListener, a_2 overlayTopListener, a_2 notificationListener, a_2 dismissListener) {
        super();
        l_2.f(context, "context");
        l_2.f(showListener, "clickShow");
        l_2.f(overlayTopListener, "clickOverlayOnTop");
        l_2.f(notificationListener, "clickNotification");
        l_2.f(dismissListener, "clickDismiss");
        this.context = context;
        this.showListener = showListener;
        this.overlayTopListener = overlayTopListener;
        this.notificationListener = notificationListener;
        this.dismissListener = dismissListener;
        this.bottomSheet = new com.google.android.material.bottomsheet.a_2(context);
        this.state = 1;
        // Inflated with no parent, so the root view gets no layout params from a container.
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.sheetFloatingMenu, null);
        this.bottomSheet.setContentView(view);
        View find = view.findViewById(ViewIds.titleText);
        l_2.e(find, "findViewById(...)");
        this.titleText = (TextView) find;
        View find2 = view.findViewById(ViewIds.enabledText);
        l_2.e(find2, "findViewById(...)");
        this.enabledText = (TextView) find2;
        View find3 = view.findViewById(ViewIds.descriptionText);
        l_2.e(find3, "findViewById(...)");
        this.descriptionText = (TextView) find3;
        View find4 = view.findViewById(ViewIds.actionText);
        l_2.e(find4, "findViewById(...)");
        this.actionText = (TextView) find4;
        View find5 = view.findViewById(ViewIds.iconView);
        l_2.e(find5, "findViewById(...)");
        this.iconView = (ImageView) find5;
        View find6 = view.findViewById(ViewIds.scrollView);
        l_2.e(find6, "findViewById(...)");
        // Each findViewById result is cast directly, so the layout must hold views of these exact
        // types under these ids.
        this.scrollView = (HorizontalScrollView) find6;
    }

    public final void dismissSheet() {
        this.bottomSheet.dismiss();
    }

    public final void openSettings() {
        AdConfig.companion.openSettings();
    }

    /**
     * Returns the sheet to its initial look: state 1, title hidden, enabled badge active with its
     * default colors, and default description and action texts.
     */
    public final void resetState() {
        this.state = 1;
        this.titleText.setVisibility(View.GONE);
        this.enabledText.setBackgroundResource(DrawableIds.enabledBackground);
        this.enabledText.setTextColor(this.context.getResources().getColor(ColorIds.enabledTextColor));

        // Re-enables the badge in case an earlier state disabled it.
        this.enabledText.setEnabled(true);
        this.descriptionText.setText(this.context.getString(StringIds.menuDescription));
        this.actionText.setText(this.context.getString(StringIds.menuAction));
    }
}
