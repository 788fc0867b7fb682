/*
 * Adds user-facing error handling on top of the base availability checks: error and progress
 * dialogs, status-bar notifications, and a receiver for package changes. Dialogs are built by
 * createErrorDialog or createProgressDialog and shown through showDialog. showDialog wraps each
 * dialog in a support or framework dialog fragment, depending on the activity type. Notifications
 * go through postNotification. Error code 18 is not posted; it schedules a RetryHandler message,
 * which later re-reads the status and, if that status is user-resolvable, calls
 * showErrorNotification and so re-enters postNotification. The overrides of the base queries catch
 * ServiceNotFoundException and return null, 0 or false instead.
 */
package api.availability;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.api.GoogleApiActivity;

import app.client.ClientFragment;
import app.client.PackageChangeReceiver;
import app.client.UpdateCallback;
import app.connection.ErrorMessages;
import app.connection.IntentClickListener;
import app.connection.Preconditions;
import device.DeviceHelper;
import device.VersionHelper;
import handler.BaseHandler;
import res.Drawables;
import res.Strings;
import strings.StringTable;
import app.location.TextHelper;

public class ApiAvailability extends BaseAvailability {

    /**
     * Static monitor that getChannelId synchronizes on when reading channelId.
     */
    private static final Object LOCK = new Object();
    /**
     * Eagerly created at class load and returned by getSharedInstance.
     */
    private static final ApiAvailability SHARED_INSTANCE = new ApiAvailability();
    public static final int CLIENT_VERSION_CODE = BaseAvailability.SDK_VERSION_CODE;
    private String channelId;

    /**
     * postNotification reads this under LOCK. When it is null, that method derives a channel id
     * itself for the current call.
     */
    private final String getChannelId() {
        synchronized (LOCK) {
            return this.channelId;
        }
    }

    public static ApiAvailability getSharedInstance() {
        return SHARED_INSTANCE;
    }

    /**
     * Builds an AlertDialog that holds an indeterminate ProgressBar and the code-18 message, shows
     * it immediately through showDialog, and returns the same dialog so the caller can dismiss it
     * later.
     */
    public static Dialog createProgressDialog(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        // The third constructor argument is the default style attribute, passed as a raw integer.
        ProgressBar progressBar = new ProgressBar(activity, null, 16843399);
        String messageGuard = "0";
        int parsed = Integer.parseInt("0");
        String builderGuard = "0";
        int buttonStep = 0;
        int step;
        String viewGuard;
        ProgressBar shownBar;
        boolean indeterminate;
        // Integer.parseInt("0") is zero, so this and every later guard parsed from "0" takes the
        // branch that does the work. Traced: step is 15, so the bar is set up and step becomes 0.
        // The builder is then made, with step at 11, and the view is set. The message is set and
        // buttonStep becomes 4, which adds the button.
        if (parsed != 0) {
            step = 7;
            viewGuard = "0";
            shownBar = null;
            indeterminate = false;
        } else {
            shownBar = progressBar;
            indeterminate = true;
            viewGuard = "0";
            step = 15;
        }
        if (step != 0) {
            progressBar.setIndeterminate(indeterminate);
            shownBar.setVisibility(View.VISIBLE);
            viewGuard = "0";
            step = 0;
        } else {
            step += 10;
        }
        AlertDialog.Builder builder;
        if (Integer.parseInt(viewGuard) != 0) {
            step += 15;
            builder = null;
            builderGuard = viewGuard;
        } else {
            builder = new AlertDialog.Builder(activity);
            step += 11;
        }
        if (step != 0) {
            builder.setView(shownBar);
        } else {
            buttonStep = step + 14;
            builder = null;
            messageGuard = builderGuard;
        }
        if (Integer.parseInt(messageGuard) != 0) {
            buttonStep += 11;
        } else {
            // Code 18 here is the same code that postNotification turns into a delayed retry
            // instead of a notification.
            builder.setMessage(ErrorMessages.getErrorMessage(activity, 18));
            buttonStep += 4;
        }
        if (buttonStep != 0) {
            // An empty-label positive button with a null listener. AlertDialog buttons dismiss the
            // dialog when clicked, so this only closes it.
            builder.setPositiveButton("", null);
        }
        AlertDialog create = builder.create();
        int seed = StringTable.seed();
        // Shown before returning. The fragment tag comes from StringTable.decode.
        showDialog(activity, create,
                StringTable.decode(3, seed * 5 % seed == 0 ? "" : TextHelper.transform("", 123)),
                onCancelListener);
        return create;
    }

    /**
     * Returns null for error code 0, which showErrorDialog and showConnectionErrorDialog report as
     * false. Otherwise it resolves a theme attribute and reads the resource entry name behind it.
     * If that name equals a decoded string, the builder uses theme 5; if not, it uses the
     * context's default theme. The message, cancel listener, positive button and title all come
     * from ErrorMessages for the same code.
     */
    static Dialog createErrorDialog(Context context, int errorCode, IntentClickListener intentClickListener, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = null;
        if (errorCode == 0) {
            return null;
        }
        String nameGuard = "0";
        int parsed = Integer.parseInt("0");
        String entryGuard = "0";
        String themeGuard;
        TypedValue typedValue;
        int step;
        if (parsed != 0) {
            step = 4;
            typedValue = null;
            themeGuard = "0";
        } else {
            typedValue = new TypedValue();
            themeGuard = "0";
            step = 11;
        }
        int keyFactor = 0;
        Resources.Theme theme;
        if (step != 0) {
            theme = context.getTheme();
            themeGuard = "0";
            step = 0;
        } else {
            step += 13;
            theme = null;
            typedValue = null;
        }
        int parsedTheme = Integer.parseInt(themeGuard);
        int seedMultiplier = 1;
        if (parsedTheme != 0) {
            step += 10;
        } else {
            // resolveRefs is true, so typedValue.resourceId holds the final resource that the
            // attribute points to.
            theme.resolveAttribute(16843529, typedValue, true);
            step += 7;
            themeGuard = "0";
        }
        Resources resources;
        if (step != 0) {
            resources = context.getResources();
            themeGuard = "0";
            step = 0;
        } else {
            step += 6;
            resources = null;
        }
        String entryName;
        if (Integer.parseInt(themeGuard) != 0) {
            step += 15;
            entryName = null;
            entryGuard = themeGuard;
        } else {
            entryName = resources.getResourceEntryName(typedValue.resourceId);
            step += 12;
        }
        int keyMultiplier;
        // With the zero guards, step is 12 here, so the decode key becomes 57 * 33 = 1881.
        if (step != 0) {
            keyFactor = 57;
            keyMultiplier = 33;
        } else {
            entryName = null;
            nameGuard = entryGuard;
            keyMultiplier = 0;
        }
        int seed;
        int key;
        if (Integer.parseInt(nameGuard) != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringTable.seed();
            key = keyFactor * keyMultiplier;
            seedMultiplier = seed;
        }
        if (StringTable.decode(key,
                seedMultiplier * 2 % seed != 0 ? TextHelper.transform("", 39)
                : "").equals(entryName)) {
            // Set only when the entry name matches; the null check below falls back to the
            // context's default theme.
            builder = new AlertDialog.Builder(context, 5);
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(ErrorMessages.getErrorMessage(context, errorCode));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        // ErrorMessages.getErrorTitle supplies the positive-button label, and clicking it runs
        // intentClickListener. If it returns null, no button is added.
        String errorTitle = ErrorMessages.getErrorTitle(context, errorCode);
        if (errorTitle != null) {
            builder.setPositiveButton(errorTitle, intentClickListener);
        }
        // The result of ErrorMessages.logError becomes the dialog title; null leaves the dialog
        // untitled.
        String logError = ErrorMessages.logError(context, errorCode);
        if (logError != null) {
            builder.setTitle(logError);
        }
        return builder.create();
    }

    /**
     * Activities that extend androidx FragmentActivity get a SupportDialogFragment on their
     * support manager; any other activity gets an ErrorDialogFragment on the framework manager.
     * Both wrap the given dialog and cancel listener and show it under tag.
     */
    static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener onCancelListener) {
        boolean isFragmentActivity = activity instanceof androidx.fragment.app.FragmentActivity;
        androidx.fragment.app.FragmentManager supportManager = null;
        FragmentManager manager = null;
        if (isFragmentActivity) {
            androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
            SupportDialogFragment supportFragment;
            if (Integer.parseInt("0") != 0) {
                supportFragment = null;
            } else {
                // Assigned inside the else branch, which the zero guard always takes, so show
                // receives a real manager.
                supportManager = fragmentActivity.getSupportFragmentManager();
                supportFragment = SupportDialogFragment.newInstance(dialog, onCancelListener);
            }
            supportFragment.show(supportManager, tag);
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFragment errorFragment;
        if (Integer.parseInt("0") != 0) {
            errorFragment = null;
        } else {
            errorFragment = ErrorDialogFragment.newInstance(dialog, onCancelListener);
            manager = fragmentManager;
        }
        errorFragment.show(manager, tag);
    }

    @TargetApi(20)
    private final void postNotification(Context context, int errorCode, String tag, PendingIntent pendingIntent) {
        if (errorCode == 18) {
            scheduleRetryMessage(context);
            return;
        }
        int logMultiplier = 5;
        int logSeed = 1;
        if (pendingIntent == null) {
            if (errorCode == 6) {
                int seed = TextHelper.seed();
                String logTag;
                if (seed * 3 % seed != 0) {
                    logTag = StringTable.decode(23, "");
                } else {
                    logTag = "";
                }
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 14;
                } else {
                    logTag = TextHelper.transform(logTag, 17);
                    step = 13;
                }
                int divisor;
                if (step != 0) {
                    logSeed = TextHelper.seed();
                    divisor = logSeed;
                } else {
                    divisor = 1;
                    logMultiplier = 1;
                }
                Log.w(logTag,
                        TextHelper.transform(logSeed * logMultiplier % divisor != 0 ? StringTable.decode(122, "")
                        : "",
                        -38));
            }
            return;
        }
        String body = ErrorMessages.getErrorString(context, errorCode);
        String title;
        if (Integer.parseInt("0") != 0) {
            title = null;
        } else {
            // The values swap: getErrorString becomes the title, and the prompt message becomes
            // the body used by the big-text style and content text.
            String promptMessage = ErrorMessages.getPromptMessage(context, errorCode);
            title = body;
            body = promptMessage;
        }
        Resources resources = context.getResources();
        int seed = TextHelper.seed();
        // The service name passed here is decoded at run time; the result is cast to
        // NotificationManager below.
        Object systemService = context.getSystemService(TextHelper.transform(seed * 4 % seed != 0 ? StringTable.decode(107, "")
                : "", 110));
        int parsed = Integer.parseInt("0");
        String styleGuard = "0";
        int step;
        String builderGuard;
        NotificationManager notificationManager;
        Notification.Builder builder;
        if (parsed != 0) {
            step = 9;
            builderGuard = "0";
            notificationManager = null;
            builder = null;
        } else {
            notificationManager = (NotificationManager) systemService;
            builder = new Notification.Builder(context);
            builderGuard = "0";
            step = 11;
        }
        boolean autoCancel;
        int styleStep;
        // step is 11 on the working path, so the builder becomes local-only, autoCancel is true
        // and styleStep restarts at 0. The next block raises styleStep to 12, which creates the
        // BigTextStyle.
        if (step != 0) {
            builder = builder.setLocalOnly(true);
            autoCancel = true;
            builderGuard = "0";
            styleStep = 0;
        } else {
            styleStep = step + 5;
            autoCancel = false;
        }
        int parsedBuilder = Integer.parseInt(builderGuard);
        int tickerStep = 12;
        if (parsedBuilder != 0) {
            styleStep += 6;
            styleGuard = builderGuard;
        } else {
            builder = builder.setAutoCancel(autoCancel).setContentTitle(title);
            styleStep += 12;
        }
        Notification.BigTextStyle style;
        if (styleStep != 0) {
            style = new Notification.BigTextStyle();
            styleGuard = "0";
        } else {
            style = null;
        }
        if (Integer.parseInt(styleGuard) == 0) {
            builder = builder.setStyle(style.bigText(body));
        }
        if (DeviceHelper.isWearable(context)) {
            // Fails fast unless the platform level check in VersionHelper passes, before any
            // wearable-specific builder calls.
            Preconditions.checkState(VersionHelper.isAtLeastKitKatWatch());
            (Integer.parseInt("0") != 0 ? null : builder.setSmallIcon(context.getApplicationInfo().icon)).setPriority(Notification.PRIORITY_MAX);
            // Wearables without a Play Store get an explicit action button carrying pendingIntent.
            // Other wearables open it on tap of the notification body.
            if (DeviceHelper.isWearableWithoutPlayStore(context)) {
                builder.addAction(Drawables.notification_action, resources.getString(Strings.notification_action_title), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            // On non-wearables the small icon is a raw framework drawable id. The ticker and
            // timestamp are set whenever tickerStep is nonzero, which it is after reading the
            // ticker string.
            Notification.Builder warningBuilder = builder.setSmallIcon(17301642);
            String ticker;
            if (Integer.parseInt("0") != 0) {
                ticker = null;
            } else {
                ticker = resources.getString(Strings.notification_ticker);
                tickerStep = 2;
            }
            (tickerStep != 0 ? warningBuilder.setTicker(ticker).setWhen(System.currentTimeMillis()) : warningBuilder).setContentIntent(pendingIntent).setContentText(body);
        }
        // The check is repeated through Preconditions so the channel calls below fail loudly if
        // the helper ever disagrees.
        if (VersionHelper.supportsChannels()) {
            Preconditions.checkState(VersionHelper.supportsChannels());
            String channelId = getChannelId();
            if (channelId == null) {
                int channelSeed = TextHelper.seed();
                if (channelSeed * 4 % channelSeed == 0) {
                    channelId = "";
                } else {
                    channelId = StringTable.decode(41, "");
                }
                int channelStep;
                if (Integer.parseInt("0") != 0) {
                    channelStep = 4;
                } else {
                    channelId = TextHelper.transform(channelId, 16);
                    channelStep = 3;
                }
                NotificationChannel notificationChannel;
                if (channelStep != 0) {
                    notificationChannel = notificationManager.getNotificationChannel(channelId);
                } else {
                    channelId = null;
                    notificationChannel = null;
                }
                String genericTitle = ErrorMessages.getGenericTitle(context);
                // A missing channel is created with importance 4. An existing channel whose name
                // differs from the generic title is renamed by calling createNotificationChannel
                // again, which the platform treats as an update.
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(channelId, genericTitle, 4);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else if (!genericTitle.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(genericTitle);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        int notificationId;
        // Codes 1, 2 and 3 share id 10436 and reset ServiceUtils.sSuppressed to false; any other
        // code uses 39789. So code 2 uses id 10436 and code 9 uses id 39789. Because notify
        // replaces a notification with the same id, each group shows at most one at a time.
        if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
            notificationId = 39789;
        } else {
            notificationId = 10436;
            ServiceUtils.sSuppressed.set(false);
        }
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public Intent getErrorResolutionIntent(Context context, int errorCode, String tag) {
        try {
            return super.getErrorResolutionIntent(context, errorCode, tag);
        } catch (ServiceNotFoundException e) {
            return null;
        }
    }

    @Override
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        try {
            return super.getErrorPendingIntent(context, errorCode, requestCode);
        } catch (ServiceNotFoundException e) {
            return null;
        }
    }

    @Override
    public final String getErrorString(int errorCode) {
        try {
            return super.getErrorString(errorCode);
        } catch (ServiceNotFoundException e) {
            return null;
        }
    }

    @Override
    public int getPlayServicesStatus(Context context) {
        try {
            return super.getPlayServicesStatus(context);
        } catch (ServiceNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int checkErrorCode(Context context, int versionCode) {
        try {
            return super.checkErrorCode(context, versionCode);
        } catch (ServiceNotFoundException e) {
            return 0;
        }
    }

    @Override
    public final boolean isUserResolvableError(int errorCode) {
        try {
            return super.isUserResolvableError(errorCode);
        } catch (ServiceNotFoundException e) {
            return false;
        }
    }

    /**
     * The resolution intent is built with an empty tag. The listener starts it for result on the
     * activity with requestCode.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        try {
            return createErrorDialog(activity, errorCode, IntentClickListener.forActivity(activity, getErrorResolutionIntent(activity, errorCode, ""), requestCode), onCancelListener);
        } catch (ServiceNotFoundException e) {
            return null;
        }
    }

    /**
     * A status that carries its own resolution is used directly. Otherwise a pending intent is
     * built from its status code with request code 0.
     */
    public PendingIntent getResultPendingIntent(Context context, Status2 status) {
        try {
            return status.hasResolution() ? status.getResolution() : getErrorPendingIntent(context, status.getStatusCode(), 0);
        } catch (ServiceNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns false without showing anything when createErrorDialog yields null, for example for
     * code 0.
     */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Dialog errorDialog = getErrorDialog(activity, errorCode, requestCode, onCancelListener);
        if (errorDialog == null) {
            return false;
        }
        int seed = TextHelper.seed();
        showDialog(activity, errorDialog,
                TextHelper.transform(seed * 4 % seed == 0 ? ""
                : StringTable.decode(6, ""), -64), onCancelListener);
        return true;
    }

    /**
     * The pending intent uses request code 0 and an empty tag. A null pending intent leads
     * postNotification to post nothing.
     */
    public void showErrorNotification(Context context, int errorCode) {
        PendingIntent pendingIntent;
        ApiAvailability availability;
        if (Integer.parseInt("0") != 0) {
            pendingIntent = null;
            availability = null;
        } else {
            pendingIntent = createErrorPendingIntent(context, errorCode, 0, "");
            availability = this;
        }
        availability.postNotification(context, errorCode, null, pendingIntent);
    }

    /**
     * The filter gets a decoded action and a decoded data scheme before it is registered;
     * registeredFilter is the same object, so the scheme added later is included. The receiver is
     * registered with the context and then told to register itself. If the decoded package is not
     * known, the callback hears onPackageUnavailable, the receiver is unregistered, and null is
     * returned.
     */
    public final PackageChangeReceiver registerUpdateReceiver(Context context, UpdateCallback updateCallback) {
        int seed;
        IntentFilter intentFilter = new IntentFilter(TextHelper.transform((seed = TextHelper.seed()) * 4 % seed != 0
                ? StringTable.decode(96, "") : "",
                115));
        String receiverGuard = "0";
        int schemeSeed;
        IntentFilter registeredFilter;
        if (Integer.parseInt("0") != 0) {
            schemeSeed = 1;
            registeredFilter = null;
        } else {
            schemeSeed = TextHelper.seed();
            registeredFilter = intentFilter;
        }
        String scheme;
        if (schemeSeed * 3 % schemeSeed != 0) {
            scheme = StringTable.decode(35, "");
        } else {
            scheme = "";
        }
        int step;
        String schemeGuard;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            schemeGuard = "0";
        } else {
            scheme = TextHelper.transform(scheme, 45);
            step = 5;
            schemeGuard = "0";
        }
        PackageChangeReceiver packageChangeReceiver;
        if (step != 0) {
            intentFilter.addDataScheme(scheme);
            packageChangeReceiver = new PackageChangeReceiver(updateCallback);
        } else {
            packageChangeReceiver = null;
            receiverGuard = schemeGuard;
        }
        if (Integer.parseInt(receiverGuard) != 0) {
            packageChangeReceiver = null;
        } else {
            // Runs after addDataScheme, so the registered filter already carries the scheme.
            context.registerReceiver(packageChangeReceiver, registeredFilter);
        }
        packageChangeReceiver.register(context);
        int packageSeed = TextHelper.seed();
        if (!isPackageKnown(context,
                TextHelper.transform(packageSeed * 3 % packageSeed == 0 ? ""
                : StringTable.decode(57,
                ""),
                6))) {
            updateCallback.onPackageUnavailable();
            packageChangeReceiver.unregister();
            return null;
        }
        return packageChangeReceiver;
    }

    // Re-checks availability after two minutes.
    final void scheduleRetryMessage(Context context) {
        // what = 1 is the only value RetryHandler treats as a status re-check; any other value is
        // only logged. A ServiceNotFoundException while creating the handler drops the retry
        // silently.
        try {
            new RetryHandler(context).sendEmptyMessageDelayed(1, 120000L);
        } catch (ServiceNotFoundException e) {
        }
    }

    /**
     * Same flow as showErrorDialog, but the click listener targets the given ClientFragment with
     * request code 2.
     */
    public final boolean showConnectionErrorDialog(Activity activity, ClientFragment clientFragment, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Dialog createErrorDialog = createErrorDialog(activity, errorCode, IntentClickListener.forFragment(clientFragment, getErrorResolutionIntent(activity, errorCode, ""), 2), onCancelListener);
        if (createErrorDialog == null) {
            return false;
        }
        int seed = TextHelper.seed();
        showDialog(activity, createErrorDialog,
                TextHelper.transform(seed * 5 % seed != 0 ? StringTable.decode(106, "")
                : "", 6), onCancelListener);
        return true;
    }

    /**
     * The resolution pending intent is wrapped by GoogleApiActivity.a with requestCode before
     * posting. Returns false when no pending intent exists or a lookup fails.
     */
    public final boolean showResolutionNotification(Context context, Status2 status, int requestCode) {
        try {
            PendingIntent resultPendingIntent = getResultPendingIntent(context, status);
            if (resultPendingIntent != null) {
                postNotification(context, status.getStatusCode(), null, GoogleApiActivity.a(context, resultPendingIntent, requestCode));
                return true;
            }
            return false;
        } catch (ServiceNotFoundException e) {
            return false;
        }
    }

    /**
     * Posts to the calling thread's looper, or to the main looper when the thread has none. It
     * holds the application context, not the caller's context.
     */
    @SuppressLint("HandlerLeak")
    private final class RetryHandler extends BaseHandler {
        private final Context appContext;

        public RetryHandler(Context context) {
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message message) {
            // For what = 1, code is overwritten with the current status, and a resolvable status
            // triggers showErrorNotification. For any other what, a warning is logged with a
            // decoded tag and message, followed by the numeric what value.
            int what = message.what;
            int code = 1;
            if (what != 1) {
                int tagKey;
                int tagSeed;
                if (Integer.parseInt("0") != 0) {
                    tagKey = 1;
                    tagSeed = 1;
                } else {
                    tagKey = 15;
                    tagSeed = StringTable.seed();
                }
                String logTag = StringTable.decode(tagKey,
                        tagSeed * 4 % tagSeed == 0 ? "" : TextHelper.transform("", 37));
                int messageWhat = Integer.parseInt("0") != 0 ? 1 : message.what;
                StringBuilder builder = new StringBuilder(50);
                int step;
                int messageKey;
                if (Integer.parseInt("0") != 0) {
                    step = 11;
                    messageKey = 1;
                } else {
                    messageKey = 35;
                    step = 3;
                }
                int multiplier;
                int divisor;
                if (step != 0) {
                    code = StringTable.seed();
                    multiplier = 5;
                    divisor = code;
                } else {
                    multiplier = 1;
                    divisor = 1;
                }
                Log.w(logTag, builder.append(StringTable.decode(messageKey,
                        code * multiplier % divisor != 0 ? StringTable.decode(99, "")
                        : "")).append(messageWhat).toString());
            } else {
                ApiAvailability availability = ApiAvailability.this;
                if (Integer.parseInt("0") == 0) {
                    code = availability.getPlayServicesStatus(this.appContext);
                }
                if (ApiAvailability.this.isUserResolvableError(code)) {
                    ApiAvailability.this.showErrorNotification(this.appContext, code);
                }
            }
        }
    }
}
