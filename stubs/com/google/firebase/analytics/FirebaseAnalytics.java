// Stand-in for Firebase Analytics (a cloud service that needs credentials the app does not ship):
// logEvent records the events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Keeps only the name; params are dropped and nothing is sent.
        events.add(name);
    }
}
