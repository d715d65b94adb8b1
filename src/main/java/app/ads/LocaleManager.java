/*
 * Applies a language code to the process default locale and to the given context's resources, and
 * persists it under KEY_LANGUAGE in the "data" preference file. applySavedLanguage reads the
 * stored code through onboarding.AppPrefs.getLang and either reapplies it or refreshes the
 * resources from the current default locale.
 */
package app.ads;

import onboarding.AppPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleManager {
   public static final LocaleManager INSTANCE = new LocaleManager();
   private static Locale currentLocale;

   private LocaleManager() {
   }

   public final void applyLanguage(String lang, Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Case-insensitive compare with the empty string: an empty code changes and saves nothing.
      if (!StringsKt.equals(lang, "", true)) {
         currentLocale = new Locale(lang);
         // Saved before the locale is applied, so the code is stored even though the configuration
         // update comes afterwards.
         this.persistLanguage(context, lang);
         Locale.setDefault(currentLocale);
         Configuration config = new Configuration();
         config.locale = currentLocale;
         context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
      }
   }

   public final void persistLanguage(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.saveLanguage(context, lang);
   }

   public final void applySavedLanguage(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String savedLanguage = AppPrefs.instance.getLang(context);
      if (Intrinsics.areEqual(savedLanguage, "")) {
         Configuration config = new Configuration();
         // Locale.getDefault() returns whatever applyLanguage last set in this process, not
         // necessarily the device setting.
         Locale deviceLocale = Locale.getDefault();
         Locale.setDefault(deviceLocale);
         config.locale = deviceLocale;
         context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
      } else {
         this.applyLanguage(savedLanguage, context);
      }

   }

   public final void saveLanguage(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Null or empty codes are not stored, so this method cannot clear a saved language.
      if (lang != null && !Intrinsics.areEqual(lang, "")) {
         SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
         editor.putString("KEY_LANGUAGE", lang);
         editor.apply();
      }

   }
}
