/*
 * Holds shared state for the prank screens in one process-wide instance, which is read and written
 * through plain getters and setters with no locking. The state lasts only as long as the process
 * and starts at -1 or false. getItems builds the crack grid's entries fresh on each call, so
 * callers may change the returned list freely.
 */
package app.ads;

import app.resources.DrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state of the prank screens: the selected index, whether home's notification
 * dialog was shown, the processing screen type (0 fire, 1 fire blow, 2 crack touch, 3 crack
 * shake, -1 none yet), the electric flag, and the crack grid's items.
 */
public final class ElectricFeature {
    /**
     * The single instance; the private constructor keeps any other from being made.
     */
    public static final ElectricFeature instance = new ElectricFeature();

    /**
     * Starts at -1, meaning nothing is selected yet.
     */
    private int selectedIndex = -1;
    private boolean dialogShown;
    private int screenType = -1;
    private boolean electric;

    private ElectricFeature() {
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public boolean isElectric() {
        return electric;
    }

    public void setElectric(boolean electric) {
        this.electric = electric;
    }

    /**
     * One entry per grid position 0 to 55: the preview of the crack that ViewDetailActivity and
     * BrokenScreenService show for it, or -1 where WallpaperAdapter puts an ad row.
     */
    public List<Integer> getItems() {
        // Index i holds img_crack_i, except every ninth position from 2 (2, 11, 20, 29, 38, 47),
        // which holds -1. For example, index 11 is -1 and index 12 is img_crack_12, which gives 50
        // previews and 6 ad positions among 56.
        int[] previews = {DrawableIds.img_crack_0, DrawableIds.img_crack_1, -1, DrawableIds.img_crack_3,
                DrawableIds.img_crack_4, DrawableIds.img_crack_5, DrawableIds.img_crack_6, DrawableIds.img_crack_7,
                DrawableIds.img_crack_8, DrawableIds.img_crack_9, DrawableIds.img_crack_10, -1,
                DrawableIds.img_crack_12, DrawableIds.img_crack_13, DrawableIds.img_crack_14, DrawableIds.img_crack_15,
                DrawableIds.img_crack_16, DrawableIds.img_crack_17, DrawableIds.img_crack_18, DrawableIds.img_crack_19,
                -1, DrawableIds.img_crack_21, DrawableIds.img_crack_22, DrawableIds.img_crack_23,
                DrawableIds.img_crack_24, DrawableIds.img_crack_25, DrawableIds.img_crack_26, DrawableIds.img_crack_27,
                DrawableIds.img_crack_28, -1, DrawableIds.img_crack_30, DrawableIds.img_crack_31,
                DrawableIds.img_crack_32, DrawableIds.img_crack_33, DrawableIds.img_crack_34, DrawableIds.img_crack_35,
                DrawableIds.img_crack_36, DrawableIds.img_crack_37, -1, DrawableIds.img_crack_39,
                DrawableIds.img_crack_40, DrawableIds.img_crack_41, DrawableIds.img_crack_42, DrawableIds.img_crack_43,
                DrawableIds.img_crack_44, DrawableIds.img_crack_45, DrawableIds.img_crack_46, -1,
                DrawableIds.img_crack_48, DrawableIds.img_crack_49, DrawableIds.img_crack_50, DrawableIds.img_crack_51,
                DrawableIds.img_crack_52, DrawableIds.img_crack_53, DrawableIds.img_crack_54, DrawableIds.img_crack_55};
        // Sized to the array so the copy needs no growth; each int is boxed into the list in
        // order.
        List<Integer> items = new ArrayList<>(previews.length);
        for (int preview : previews) {
            items.add(preview);
        }
        return items;
    }
}
