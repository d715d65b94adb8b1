/*
 * Builds a bottom sheet from an inflated layout and keeps direct references to its title, enabled
 * badge, description, action label, icon and horizontal scroller. The constructor stores four
 * click callbacks and looks up every view once, so later methods restyle them without further
 * lookups. resetState returns the sheet to state 1: title hidden, enabled badge restyled and
 * enabled, description and action texts reloaded from resources. dismissSheet closes the sheet and
 * openSettings hands off to AdConfig.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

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

public final class FloatingMenu {
    private final Context context;
    /**
     * The four callbacks are required non-null; the constructor checks each one before storing it.
     */
    private final Function0 showListener;
    private final Function0 overlayTopListener;
    private final Function0 notificationListener;
    private final Function0 dismissListener;
    private final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    private TextView titleText;
    private TextView enabledText;
    private TextView descriptionText;
    private TextView actionText;
    private ImageView iconView;
    private HorizontalScrollView scrollView;
    /**
     * Starts at 1 and resetState sets it back to 1.
     */
    private int state;

    public FloatingMenu(Context context, Function0 showListener, Function0 overlayTopListener, Function0 notificationListener, Function0 dismissListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(showListener, "clickShow");
        Intrinsics.checkNotNullParameter(overlayTopListener, "clickOverlayOnTop");
        Intrinsics.checkNotNullParameter(notificationListener, "clickNotification");
        Intrinsics.checkNotNullParameter(dismissListener, "clickDismiss");
        this.context = context;
        this.showListener = showListener;
        this.overlayTopListener = overlayTopListener;
        this.notificationListener = notificationListener;
        this.dismissListener = dismissListener;
        this.bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        this.state = 1;
        // Inflated without a parent and then given to the bottom sheet as its whole content.
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.sheetFloatingMenu, null);
        this.bottomSheet.setContentView(view);
        View title = view.findViewById(ViewIds.titleText);
        // Each lookup is checked at once, so a layout without one of these ids fails while the
        // menu is constructed rather than on first use.
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleText = (TextView) title;
        View enabled = view.findViewById(ViewIds.enabledText);
        Intrinsics.checkNotNullExpressionValue(enabled, "findViewById(...)");
        this.enabledText = (TextView) enabled;
        View description = view.findViewById(ViewIds.descriptionText);
        Intrinsics.checkNotNullExpressionValue(description, "findViewById(...)");
        this.descriptionText = (TextView) description;
        View action = view.findViewById(ViewIds.actionText);
        Intrinsics.checkNotNullExpressionValue(action, "findViewById(...)");
        this.actionText = (TextView) action;
        View icon = view.findViewById(ViewIds.iconView);
        Intrinsics.checkNotNullExpressionValue(icon, "findViewById(...)");
        this.iconView = (ImageView) icon;
        View scroll = view.findViewById(ViewIds.scrollView);
        Intrinsics.checkNotNullExpressionValue(scroll, "findViewById(...)");
        this.scrollView = (HorizontalScrollView) scroll;
    }

    /**
     * Only closes the sheet; the views and fields stay in place for reuse.
     */
    public final void dismissSheet() {
        this.bottomSheet.dismiss();
    }

    public final void openSettings() {
        AdConfig.Companion.openSettings();
    }

    /**
     * Restores the initial look: hides the title, reapplies the enabled badge background and
     * colour, and resets both texts from string resources.
     */
    public final void resetState() {
        this.state = 1;
        this.titleText.setVisibility(View.GONE);
        this.enabledText.setBackgroundResource(DrawableIds.enabledBackground);
        this.enabledText.setTextColor(this.context.getResources().getColor(ColorIds.enabledTextColor));

        // Enabled again here so the badge is usable after a reset whatever its previous state.
        this.enabledText.setEnabled(true);
        this.descriptionText.setText(this.context.getString(StringIds.menuDescription));
        this.actionText.setText(this.context.getString(StringIds.menuAction));
    }
}
