/*
 * Keeps one process-wide application context that the package's other classes can set up once. The
 * first call to initialize with a non-null context stores that context's application context.
 * After that, every further call logs a warning and returns, and the stored value is never
 * replaced.
 */
package api.availability;

import android.content.Context;
import android.util.Log;

import app.location.TextHelper;
import javax.annotation.CheckReturnValue;
import strings.StringTable;

@CheckReturnValue
final class ContextHolder {

    /**
     * Written once, under the class lock that initialize holds; null until a call passes a
     * non-null context.
     */
    private static Context appContext;
    private static final Object lock = new Object();

    static synchronized void initialize(Context context) {
        // Once a context is held, a repeat call only warns and keeps the first value, even if a
        // different context is passed.
        if (ContextHolder.appContext != null) {
            int seed = TextHelper.nextRandomPositive();
            String tag;
            if (seed * 4 % seed != 0) {
                tag = TextHelper.transform("fe16>6c7939mn:4?&u*)'swt\"}/))'\u007f&rqx\"!! ", 32);
            } else {
                tag = "\u001d43:2:Cdpwmcodi}ox";
            }
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 11;
            } else {
                tag = TextHelper.transform(tag, -6);
                step = 8;
            }
            int factorA = 1;
            int factorB;
            int divisor;
            if (step != 0) {
                factorA = TextHelper.nextRandomPositive();
                factorB = 2;
                divisor = factorA;
            } else {
                factorB = 1;
                divisor = 1;
            }
            Log.w(tag, TextHelper.transform(factorA * factorB % divisor != 0 ? StringTable.lookup(7, "0ij=>;hl\"r&v#9!/%{4{.%.3z37a331`c;>n")
                    : "AhgnfnOh|{yw{puasd8q{h<\u007f{zn!kmmqofd`pnh-ocbtswm", 6));
            return;
        }
        // A null argument leaves the holder empty, so a later call can still fill it.
        if (context != null) {
            // Storing the application context rather than the given one keeps an activity from
            // being held for the process lifetime.
            ContextHolder.appContext = context.getApplicationContext();
        }
    }
}
