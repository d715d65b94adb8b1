package app.ads;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.install.InstallState;

/**
 * Runs an update check for the given activity and reports to the listener. onFinished can come
 * from the initial check, a failed check, or an install state of 11.
 */
public final class InstallUpdateHelper implements C3.b_2 {
   private final InstallUpdatedListener listener;
   private final int requestCode;
   private Activity activity;
   private z3.b_2 appUpdateManager;
   private int installStatus;

   public InstallUpdateHelper(AppCompatActivity activity, boolean canUpdate, InstallUpdatedListener installUpdatedListener) {
      J5.l_2.f(activity, "activity");
      J5.l_2.f(installUpdatedListener, "installUpdatedListener");
      this.listener = installUpdatedListener;
      // onActivityResult handles only results that carry 500.
      this.requestCode = 500;
      this.activity = (Activity)activity;
      z3.b_2 manager = z3.c_2.a(activity);
      J5.l_2.e(manager, "create(...)");
      this.appUpdateManager = manager;
      // When canUpdate is false, the listener finishes at once and this helper is never passed to
      // appUpdateManager.d.
      if (canUpdate) {
         d3.j_2 task = this.appUpdateManager.c();
         I5.l_2 onUpdateInfo = new I5.l_2() {
            public final void handle(z3.a_2 appUpdateInfo) {
               if (appUpdateInfo.c() == 2) {
                  InstallUpdateHelper.this.startUpdateFlow(appUpdateInfo, 1);
               } else {
                  InstallUpdateHelper.this.listener.onFinished();
               }

            }

            @Override
            public Object invoke(Object o) {
               handle((z3.a_2)o);
               return w5.t_2.a;
            }
         };
         // A failed check also ends in onFinished, so the caller is not left waiting after an
         // error.
         task.h(result -> invokeSuccessCallback(onUpdateInfo, result)).f(exception -> onUpdateCheckFailed(this, exception));
         this.appUpdateManager.d(this);
      } else {
         installUpdatedListener.onFinished();
      }

   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == this.requestCode) {
         // Any result other than RESULT_OK (-1) counts as a cancel. A successful result produces
         // no callback here.
         if (resultCode != -1) {
            this.listener.onCancelled();
         }
      }

   }

   public final void unregister() {
      this.appUpdateManager.a(this);
   }

   public final void resumeUpdateCheck() {
      d3.j_2 task = this.appUpdateManager.c();
      I5.l_2 onUpdateInfo = new I5.l_2() {
         public final void handle(z3.a_2 appUpdateInfo) {
            // installStatus 0 means this helper has not started a flow. 1 means startUpdateFlow
            // ran with type 1.
            if (InstallUpdateHelper.this.installStatus == 0) {
               if (appUpdateInfo.a() == 11) {
                  InstallUpdateHelper.this.notifyInstalled();
               }
            } else if (InstallUpdateHelper.this.installStatus == 1 && appUpdateInfo.c() == 3) {
               InstallUpdateHelper.this.startUpdateFlow(appUpdateInfo, 1);
            }

         }

         @Override
         public Object invoke(Object o) {
            handle((z3.a_2)o);
            return w5.t_2.a;
         }
      };
      task.h(result -> invokeResumeCallback(onUpdateInfo, result));
   }

   private final void startUpdateFlow(z3.a_2 info, int appUpdateType) {
      this.appUpdateManager.b(info, appUpdateType, this.activity, this.requestCode);
      // Recorded after the flow starts so resumeUpdateCheck can tell which type was used.
      this.installStatus = appUpdateType;
   }

   private final void notifyInstalled() {
      this.listener.onFinished();
   }

   @Override
   public void a(Object o) {
      onStateUpdate((InstallState)o);
   }

   public void onStateUpdate(InstallState state) {
      J5.l_2.f(state, "state");
      if (state.c() == 11) {
         this.notifyInstalled();
      }

   }

   private static final void invokeSuccessCallback(I5.l_2 function, Object value) {
      J5.l_2.f(function, "$tmp0");
      function.invoke(value);
   }

   private static final void onUpdateCheckFailed(InstallUpdateHelper helper, Exception exception) {
      J5.l_2.f(helper, "this$0");
      J5.l_2.f(exception, "it");
      helper.listener.onFinished();
   }

   private static final void invokeResumeCallback(I5.l_2 function, Object value) {
      J5.l_2.f(function, "$tmp0");
      function.invoke(value);
   }
}
