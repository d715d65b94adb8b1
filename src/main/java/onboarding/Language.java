/*
 * Immutable value of an image id, a display name and a key, compared and hashed on all three so
 * equal triples work as map keys or set members.
 */
package onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    private final int imageRes;
    private final String key;
    private final String name;

    /**
     * Parameters come in the order imageRes, name, key; a null name or key fails here, which
     * hashCode relies on.
     */
    public Language(int imageRes, String name, String key) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        this.imageRes = imageRes;
        this.name = name;
        this.key = key;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Language)) {
            return false;
        }
        Language language = (Language) obj;
        return this.imageRes == language.imageRes && Intrinsics.areEqual(this.name, language.name) && Intrinsics.areEqual(this.key, language.key);
    }

    @Override
    public int hashCode() {
        // 31-based mix in field order imageRes, name, key: imageRes 0, name "a" and key "b" give
        // (0*31+97)*31+98 = 3105.
        return (((Integer.hashCode(this.imageRes) * 31) + this.name.hashCode()) * 31) + this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Language(img=" + this.imageRes + ", name=" + this.name + ", key=" + this.key + ")";
    }
}
