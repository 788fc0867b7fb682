package app.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.location.TextHelper;
import strings.StringTable;
import app.util.ThreadUtils;

/**
 * Assertions that can be used to validate functions parameters.
 */
public final class Preconditions {
    /**
     * Asserts the {@code expression} is not false, else throws an {@code
     * IllegalArgumentException}.
     *
     * @param expression must be true to pass.
     */
    public static void checkArgument(boolean expression) {
        try {
            if(!expression) {
                throw new IllegalArgumentException();
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts the {@code expression} is not false, else throws an {@code
     * IllegalArgumentException}.
     *
     * @param expression must be true to pass.
     * @param errorMessage exception message when assert fails.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        try {
            if(!expression) {
                throw new IllegalArgumentException(String.valueOf(errorMessage));
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts the {@code expression} is not false, else throws an {@code
     * IllegalArgumentException}.
     *
     * @param expression must be true to pass.
     * @param errorMessageTemplate exception message template when assert fails.
     * @param arguments to be formated in the exception message when assert
     *     fails.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... arguments) {
        try {
            if(!expression) {
                throw new IllegalArgumentException(String.format(errorMessageTemplate, arguments));
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts the current thread is the thread of the {@code handler}'s
     * looper, else throws an {@code IllegalStateException}.
     *
     * @param handler the target accepting this invocation.
     */
    public static void checkHandlerThread(Handler handler) {
        int seed = StringTable.nextValue();
        Preconditions.checkHandlerThread(handler, StringTable.lookup(41, seed * 2 % seed == 0 ? "" : TextHelper.transform("", 96)));
    }

    /**
     * Asserts the current thread is the thread of the {@code handler}'s
     * looper, else throws an {@code IllegalStateException}.
     *
     * @param handler the target accepting this invocation.
     * @param errorMessage exception message when assert fails.
     */
    public static void checkHandlerThread(Handler handler, String errorMessage) {
        try {
            if(Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException(errorMessage);
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts the current thread is the main thread, else throws an {@code
     * IllegalStateException}.
     *
     * @param errorMessage exception message when assert fails.
     */
    public static void checkOnMainThread(String errorMessage) {
        try {
            if(!ThreadUtils.isMainThread()) {
                throw new IllegalStateException(errorMessage);
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts that the {@code stringParam} is not empty or null, else throws an
     * {@code IllegalArgumentException}.
     *
     * @param stringParam the String to check is not empty or null.
     * @return the string if not empty or null.
     */
    public static String checkNotEmpty(String stringParam) {
        if(TextUtils.isEmpty(stringParam)) {
            int seed = TextHelper.nextRandomPositive();
            throw new IllegalArgumentException(TextHelper.transform(seed * 5 % seed == 0 ? "" : StringTable.lookup(22, ""), 12));
        }

        return stringParam;
    }

    /**
     * Asserts that the {@code stringParam} is not empty or null, else throws an
     * {@code IllegalArgumentException}.
     *
     * @param stringParam the String to check is not empty or null.
     * @param errorMessage exception message when assert fails.
     * @return the string if not empty or null.
     */
    public static String checkNotEmpty(String stringParam, Object errorMessage) {
        try {
            if(!TextUtils.isEmpty(stringParam)) {
                return stringParam;
            }

            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        catch(AssertionFailure e) {
            return null;
        }

    }

    /**
     * Asserts that the {@code reference} is not equal to null, else throws an
     * {@code NullPointerException}.
     *
     * @param reference to check is not null.
     * @return the instance of the type.
     */
    public static <T extends Object> T checkNotNull(T reference) {
        if(reference == null) {
            int seed = TextHelper.nextRandomPositive();
            throw new NullPointerException(TextHelper.transform(seed * 4 % seed == 0 ? "" : StringTable.lookup(25, ""), 15));
        }

        return reference;
    }

    /**
     * Asserts that the {@code reference} is not equal to null, else throws an
     * {@code NullPointerException}.
     *
     * @param reference to check is not null.
     * @param errorMessage exception message when assert fails.
     * @return the instance of the type.
     */
    public static <T extends Object> T checkNotNull(T reference, Object errorMessage) {
        try {
            if(reference != null) {
                return reference;
            }

            throw new NullPointerException(String.valueOf(errorMessage));
        }
        catch(AssertionFailure e) {
            return null;
        }

    }

    /**
     * Asserts the {@code expression} is not false, else throws an {@code
     * IllegalStateException}.
     *
     * @param expression must be true to pass.
     */
    public static void checkState(boolean expression) {
        try {
            if(!expression) {
                throw new IllegalStateException();
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts the {@code expression} is not false, else throws an {@code
     * IllegalStateException}.
     *
     * @param expression must be true to pass.
     * @param errorMessage exception message when assert fails.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        try {
            if(!expression) {
                throw new IllegalStateException(String.valueOf(errorMessage));
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }

    /**
     * Asserts the {@code expression} is not false, else throws an {@code
     * IllegalStateException}.
     *
     * @param expression must be true to pass.
     * @param errorMessageTemplate exception message template when assert fails.
     * @param arguments to be formated in the exception message when assert
     *     fails.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... arguments) {
        try {
            if(!expression) {
                throw new IllegalStateException(String.format(errorMessageTemplate, arguments));
            }

            return;
        }
        catch(AssertionFailure e) {
            return;
        }

    }
}
