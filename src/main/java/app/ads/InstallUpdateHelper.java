/*
 * Runs a Play in-app update check for one activity and reports the outcome to an
 * InstallUpdatedListener as onFinished or onCancelled. The constructor starts the check: an
 * available update launches the update flow for result with request code 500 and records the
 * update type in installStatus, while no update or a failed check finishes at once. installStatus
 * then steers resumeUpdateCheck, and install state changes arrive through onStateUpdate while the
 * helper is registered. Flow results arrive only through onActivityResult, which the hosting code
 * has to forward, and the listener stays registered until unregister is called.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InstallUpdateHelper implements InstallStateUpdatedListener {
   private final InstallUpdatedListener listener;
   private final int requestCode;
   private Activity activity;
   private AppUpdateManager appUpdateManager;
   /**
    * 0 until startUpdateFlow runs, then the update type passed to it (1 in both calls here);
    * resumeUpdateCheck branches on it.
    */
   private int installStatus;

   public InstallUpdateHelper(AppCompatActivity activity, boolean canUpdate, InstallUpdatedListener installUpdatedListener) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(installUpdatedListener, "installUpdatedListener");
      this.listener = installUpdatedListener;
      // Used both to launch the flow and to match its result in onActivityResult.
      this.requestCode = 500;
      this.activity = activity;
      AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
      Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
      this.appUpdateManager = manager;
      // When canUpdate is false, the listener finishes at once and this helper is never passed to
      // appUpdateManager.registerListener.
      if (canUpdate) {
         Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
         Function1 onUpdateInfo = new Function1() {
            public final void handle(AppUpdateInfo appUpdateInfo) {
               // Availability 2 starts the flow with type 1; any other availability finishes the
               // listener with no flow.
               if (appUpdateInfo.updateAvailability() == 2) {
                  InstallUpdateHelper.this.startUpdateFlow(appUpdateInfo, 1);
               } else {
                  InstallUpdateHelper.this.listener.onFinished();
               }

            }

            @Override
            public Object invoke(Object o) {
               handle((AppUpdateInfo)o);
               return Unit.INSTANCE;
            }
         };
         // The failure path also calls onFinished, so a failed check looks the same to the
         // listener as no update.
         task.addOnSuccessListener(result -> invokeSuccessCallback(onUpdateInfo, result)).addOnFailureListener(exception -> onUpdateCheckFailed(this, exception));
         // Registered whether or not an update turns out to be available.
         this.appUpdateManager.registerListener(this);
      } else {
         installUpdatedListener.onFinished();
      }

   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == this.requestCode) {
         // Any result other than RESULT_OK counts as a cancel. A successful result produces
         // no callback here.
         if (resultCode != Activity.RESULT_OK) {
            this.listener.onCancelled();
         }
      }

   }

   public final void unregister() {
      this.appUpdateManager.unregisterListener(this);
   }

   public final void resumeUpdateCheck() {
      Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
      Function1 onUpdateInfo = new Function1() {
         public final void handle(AppUpdateInfo appUpdateInfo) {
            // No flow started by this helper yet: finish only when the install status is 11.
            // Example: installStatus 1 with availability 3 relaunches the flow; installStatus 1
            // with any other availability does nothing.
            if (InstallUpdateHelper.this.installStatus == 0) {
               if (appUpdateInfo.installStatus() == 11) {
                  InstallUpdateHelper.this.notifyInstalled();
               }
            } else if (InstallUpdateHelper.this.installStatus == 1 && appUpdateInfo.updateAvailability() == 3) {
               InstallUpdateHelper.this.startUpdateFlow(appUpdateInfo, 1);
            }

         }

         @Override
         public Object invoke(Object o) {
            handle((AppUpdateInfo)o);
            return Unit.INSTANCE;
         }
      };
      task.addOnSuccessListener(result -> invokeResumeCallback(onUpdateInfo, result));
   }

   private final void startUpdateFlow(AppUpdateInfo info, int appUpdateType) {
      this.appUpdateManager.startUpdateFlowForResult(info, appUpdateType, this.activity, this.requestCode);
      // Set after the launch call, so an exception from startUpdateFlowForResult leaves the
      // previous value in place.
      this.installStatus = appUpdateType;
   }

   private final void notifyInstalled() {
      this.listener.onFinished();
   }


   public void onStateUpdate(InstallState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // Every other install status is ignored.
      if (state.installStatus() == 11) {
         this.notifyInstalled();
      }

   }

   private static final void invokeSuccessCallback(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "function");
      function.invoke(value);
   }

   /**
    * The exception is discarded; only onFinished is reported.
    */
   private static final void onUpdateCheckFailed(InstallUpdateHelper helper, Exception exception) {
      Intrinsics.checkNotNullParameter(helper, "helper");
      Intrinsics.checkNotNullParameter(exception, "it");
      helper.listener.onFinished();
   }

   private static final void invokeResumeCallback(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "function");
      function.invoke(value);
   }
}
