// Stand-in for the com.nlbn.ads ad library's Adjust wrapper (an attribution service): revenue
// events are kept in memory.
package com.nlbn.ads.util;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final Adjust instance = new Adjust();
    private final List<String> events = new ArrayList<>();

    public static Adjust getInstance() {
        return instance;
    }

    public void logRevenueWithCustomEvent(String eventToken, double revenue, String currency) {
        events.add(eventToken + ":" + revenue + " " + currency);
    }
}
