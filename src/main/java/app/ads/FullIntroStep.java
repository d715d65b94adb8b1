/*
 * Maps the integer codes 4 and 5 to the two enum constants by a linear scan of the entries, with a
 * default for any other code.
 */
package app.ads;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FullIntroStep {
   INTRO_FULL_2(4),
   INTRO_FULL_3(5);

   private final int code;
   /**
    * Built once from values(), so fromCode scans the constants in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final Companion Companion = new Companion();

   private FullIntroStep(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }

   /**
    * Kotlin callers reach the companion's fromCode through this static form.
    */
   public static FullIntroStep fromCode(Integer code) {
      return Companion.fromCode(code);
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public static final class Companion {
      private Companion() {
      }

      // Falls back to INTRO_FULL_3 when no entry has the given code.
      public final FullIntroStep fromCode(Integer code) {
         Iterator iterator = FullIntroStep.getEntries().iterator();

         Object found;
         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();
               FullIntroStep it = (FullIntroStep)element;
               int itCode = it.getCode();
               // A null code skips every entry and so also ends in the default; otherwise the
               // boxed code is unboxed for the compare. Example: 4 gives INTRO_FULL_2, while 7 or
               // null gives INTRO_FULL_3.
               if (code == null || itCode != code) {
                  continue;
               }

               found = element;
               break;
            }

            found = null;
            break;
         }

         FullIntroStep step = (FullIntroStep)found;
         return step == null ? FullIntroStep.INTRO_FULL_3 : step;
      }
   }
}
