/*
 * Callback with one method for each way an in-app update check can end.
 */
package app.ads;

/**
 * Told how an in-app update check ends.
 */
public interface InstallUpdatedListener {
    void onFinished();

    void onCancelled();
}
