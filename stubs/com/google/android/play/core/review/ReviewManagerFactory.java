// Stand-in for Play in-app review (a store service): with no store here, a review request
// completes unsuccessfully with an exception.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return () -> Task.forException(new IllegalStateException("Play Store is not available"));
    }
}
