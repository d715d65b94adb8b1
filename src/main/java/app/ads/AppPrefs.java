/*
 * Reads and writes the app's small flags and counters in SharedPreferences, and offers two
 * one-shot actions: requesting Play review info and opening the policy URL in a viewing app. Every
 * accessor opens its file afresh from the passed Context, so the only state shared between calls
 * is what the files hold.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Static accessors for two preference files: one named after the package, which holds only the
 * rated flag, and "data" for everything else, both private to the app.
 */
public abstract class AppPrefs {
   /**
    * Public and not final, so openPolicy uses whatever value the field holds at the moment it
    * runs.
    */
   public static String POLICY = "https://developer.example/policy";

   /**
    * Runs asynchronously: the call returns before the review info arrives, and a failed task that
    * carries no exception is silently ignored.
    */
   public static void requestReview(Context context) {
      ReviewManagerFactory.create(context).requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
         @Override
         public void onComplete(Task<ReviewInfo> task) {
            if (task.isSuccessful()) {
               ReviewInfo reviewInfo = task.getResult();
            } else if (task.getException() != null) {
               task.getException().printStackTrace();
            }

         }

      });
   }

   public static void setRated(Context context, boolean rated) {
      // apply() updates the in-memory copy at once and writes to disk in the background, so
      // isRated in the same process sees the new value right away.
      context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("KEY_IS_RATED", rated).apply();
   }

   public static int getCount(Context context) {
      // Defaults to 1 when nothing has been stored, the same base that increaseCount adds to.
      return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("counts", 1);
   }

   public static int getDenyNotifyCount(Context context) {
      return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("deny_notify", 0);
   }

   public static boolean getShowElectricGuidance(Context context) {
      return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("show_dialog_guidance_electric", false);
   }

   public static boolean getShowFireGuidance(Context context) {
      return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("show_dialog_guidance_fire", false);
   }

   public static boolean getShowPermissionActivity(Context context) {
      // Unlike the two guidance flags this defaults to true, so it reads true until false has been
      // stored.
      return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("show_permission_act", true);
   }

   public static void increaseCount(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // Reads the current value and writes it plus one: on a fresh install the first call goes
      // from the default 1 to 2.
      editor.putInt("counts", sharedPreferences.getInt("counts", 1) + 1);
      // commit() blocks until the write reaches disk; its success result is dropped.
      editor.commit();
   }

   public static void increaseDenyNotifyCount(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // Starts from 0, so the first call stores 1; written with apply(), unlike increaseCount.
      editor.putInt("deny_notify", sharedPreferences.getInt("deny_notify", 0) + 1);
      editor.apply();
   }

   public static boolean isRated(Context context) {
      return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("KEY_IS_RATED", false);
   }

   public static boolean isNotifyRequested(Context context) {
      return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("requested_notify", false);
   }

   /**
    * Only ever stores true; nothing here resets the flag.
    */
   public static void setNotifyRequested(Context context) {
      SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
      editor.putBoolean("requested_notify", true);
      editor.commit();
   }

   public static void setShowElectricGuidance(Context context, boolean show) {
      SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
      editor.putBoolean("show_dialog_guidance_electric", show);
      editor.apply();
   }

   public static void setShowFireGuidance(Context context, boolean show) {
      SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
      editor.putBoolean("show_dialog_guidance_fire", show);
      editor.apply();
   }

   public static void setShowPermissionActivity(Context context, boolean show) {
      SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
      editor.putBoolean("show_permission_act", show);
      editor.apply();
   }

   public static void openPolicy(Context context) {
      // startActivity throws ActivityNotFoundException if no installed app can view the URI.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY));
      context.startActivity(intent);
   }

}
