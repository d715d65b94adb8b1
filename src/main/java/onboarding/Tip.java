package onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tip {
    private String content;
    private int id;
    private String title;

    /**
     * Both strings are null-checked, and there are no setters, so the fields keep these values.
     */
    public Tip(int id, String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.title = title;
        this.content = content;
    }

    /**
     * A tip with no content: content is "".
     */
    public Tip(int id, String title) {
        this(id, title, "");
    }

    // Default-argument constructor: content falls back to "" when bit 4 of the mask is set.
    public Tip(int id, String title, String content, int mask, DefaultConstructorMarker marker) {
        // Only content gets a default. With mask 4 it becomes "". With mask 0 it must be non-null.
        this(id, title, (mask & 4) != 0 ? "" : content);
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
