/*
 * Maps the integer codes 0 through 3 to the four enum constants by a linear scan of the entries,
 * with a default for unknown codes.
 */
package app.ads;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntroStep {
   INTRO1(0),
   INTRO2(1),
   INTRO3(2),
   INTRO4(3);

   private final int code;
   /**
    * Built once from values(), so fromCode scans the constants in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final Companion Companion = new Companion();

   private IntroStep(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }

   /**
    * Kotlin callers reach the companion's fromCode through this static form.
    */
   public static IntroStep fromCode(Integer code) {
      return Companion.fromCode(code);
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public static final class Companion {
      private Companion() {
      }

      // Falls back to INTRO1 when no entry has the given code.
      public final IntroStep fromCode(Integer code) {
         Iterator iterator = IntroStep.getEntries().iterator();

         Object found;
         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();
               IntroStep it = (IntroStep)element;
               int itCode = it.getCode();
               // A null code skips every entry and so ends in the default. Example: 2 gives
               // INTRO3, while 9 or null gives INTRO1.
               if (code == null || itCode != code) {
                  continue;
               }

               found = element;
               break;
            }

            // Reached only once the iterator is exhausted without a match.
            found = null;
            break;
         }

         IntroStep step = (IntroStep)found;
         return step == null ? IntroStep.INTRO1 : step;
      }
   }
}
