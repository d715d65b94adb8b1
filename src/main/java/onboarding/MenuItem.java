/*
 * Holds a fixed integer id and a title; the constructor rejects a null title, so getTitle never
 * returns null.
 */
package onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {
    private final int id;
    private final String title;

    public MenuItem(int id, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
