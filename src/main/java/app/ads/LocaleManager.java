package app.ads;

import onboarding.LanguagePrefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleManager {
   public static final LocaleManager INSTANCE = new LocaleManager();
   private static Locale currentLocale;

   private LocaleManager() {
   }

   /**
    * The locale is saved before it becomes the JVM default. The Configuration pushed to resources
    * uses the same Locale instance.
    */
   public final void applyLanguage(String lang, Context context) {
      J5.l_2.f(context, "context");
      if (!R5.l_2.l(lang, "", true)) {
         currentLocale = new Locale(lang);
         this.persistLanguage(context, lang);
         Locale.setDefault(currentLocale);
         Configuration config = new Configuration();
         config.locale = currentLocale;
         context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
      }
   }

   public final void persistLanguage(Context context, String lang) {
      J5.l_2.f(context, "context");
      this.saveLanguage(context, lang);
   }

   public final void applySavedLanguage(Context context) {
      J5.l_2.f(context, "context");
      String saveLanguage = LanguagePrefs.instance.getLang(context);
      // When the saved value equals "", the device default is re-applied. Otherwise applyLanguage
      // runs, which also writes the language back under KEY_LANGUAGE.
      if (J5.l_2.a(saveLanguage, "")) {
         Configuration config = new Configuration();
         Locale deviceLocale = Locale.getDefault();
         Locale.setDefault(deviceLocale);
         config.locale = deviceLocale;
         context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
      } else {
         this.applyLanguage(saveLanguage, context);
      }

   }

   public final void saveLanguage(Context context, String lang) {
      J5.l_2.f(context, "context");
      // A null value is never stored. Whatever is already saved stays in that case.
      if (lang != null && !J5.l_2.a(lang, "")) {
         SharedPreferences.Editor editor = context.getSharedPreferences("data", 0).edit();
         editor.putString("KEY_LANGUAGE", lang);
         editor.apply();
      }

   }
}
