package app.connection;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import api.availability.BaseAvailability;
import api.availability.Feature;
import api.availability.Status2;
import handlers.CallbackHandler;
import app.api2.ErrorMessages;
import strings.StringTable;
import app.location.TextHelper;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

public abstract class ServiceClient<T extends IInterface> {

    /**
     * The Constant NO_FEATURES.
     */
    private static final Feature[] NO_FEATURES = {};

    /**
     * The Constant logTags.
     */
    public static final String[] logTags = { TextHelper.transform("", -58), TextHelper.transform("", 115) };

    private final Context context;

    private final Handler handler;

    /** The looper. */
    private final Looper looper;

    /** The connection manager. */
    private final ServiceBinder connectionManager;

    /** The availability instance. */
    private final BaseAvailability clientInfoAvailability;

    /** The version passed with service requests. */
    private final int flags;

    /** The connection callbacks. */
    private final ConnectionEvents connectionCallbacks;

    /** The connection failed dispatcher. */
    private final ConnectionFailedDispatcher failureListener;

    /** The client package name. */
    private final String callingPackage;

    /** The state lock. */
    private final Object stateLock = new Object();

    /** The service lock. */
    private final Object serviceLock = new Object();

    /** The listener holders. */
    private final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<ListenerHolder<?>>();

    /** The service connection. */
    @GuardedBy(value = "mLock")
    private ServiceConnector clientInfo;

    /** The remote service. */
    @GuardedBy(value = "mServiceBrokerLock")
    private ServiceBroker remoteService;

    /** The service. */
    @GuardedBy(value = "mLock")
    private T service;

    /** The connection state; 4 means connected. */
    @GuardedBy(value = "mLock")
    private int state = 1;

    /** The connected time. */
    private long connectedTime;

    /** The last error code. */
    private int lastErrorCode;

    /** The last error time. */
    private long lastErrorTime;

    /** The last failed status. */
    private int lastFailureCode;

    /** The last failed time. */
    private long lastFailureTime;

    /** The connect info. */
    private ConnectionSpec connectionInfo;

    /** The initial connection result. */
    private Status2 connectionResult = null;

    /** Whether a retry is in progress. */
    private boolean isRetrying = false;

    /** The resolve result. */
    private volatile ResolveResult resolveResult = null;

    /** The connection failed listener. */
    protected ConnectionFailedListener connectionListener;

    /** The sequence. */
    protected AtomicInteger sequence = new AtomicInteger(0);

    final class ClientHandler extends CallbackHandler {

        /**
         * Instantiates a new client handler.
         * 
         * @param looper
         *            the looper
         */
        public ClientHandler(Looper looper) {
            super(looper);
        }

        private void releaseHolder(Message message) {
            ListenerHolder<?> holder = (ListenerHolder<?>) message.obj;
            holder.onListenerCleanup();
            holder.unregister();
        }

        /**
         * Is a callback message.
         * 
         * @param message
         *            the msg
         * @return true, if successful
         */
        private boolean isCallbackMessage(Message message) {
            try {
                switch (message.what) {
                case 1:
                case 2:
                case 7:
                    return true;
                default:
                    return false;
                }
            } catch (ClientException e) {
                return false;
            }
        }

        @Override
        public final void handleMessage(Message message) {
            if (ServiceClient.this.sequence.get() != message.arg1) {
                if (isCallbackMessage(message)) {
                    releaseHolder(message);
                }
                return;
            }

            if ((message.what == 1 || message.what == 7 || (message.what == 4 && !supportsRetry())
                    || message.what == 5) && !isConnectingOrConnected()) {
                releaseHolder(message);
                return;
            }

            if (message.what == 4) {
                connectionResult = new Status2(message.arg2);
                if (!canBindService() || isRetrying) {
                    Status2 result = connectionResult != null ? connectionResult
                            : new Status2(8);
                    connectionListener.onConnectionFailed(result);
                    recordConnectionFailure(result);
                    return;
                }
                setState(3, null);
                return;
            }

            if (message.what == 5) {
                Status2 result = connectionResult != null ? connectionResult : new Status2(8);
                connectionListener.onConnectionFailed(result);
                recordConnectionFailure(result);
                return;
            }

            if (message.what == 3) {
                PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent) message.obj
                        : null;
                Status2 connectionResult = new Status2(message.arg2, pendingIntent);
                connectionListener.onConnectionFailed(connectionResult);
                recordConnectionFailure(connectionResult);
                return;
            }

            if (message.what == 6) {
                setState(5, null);
                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnectionSuspended(message.arg2);
                }

                recordError(message.arg2);
                ServiceClient.setStateIfStatic(ServiceClient.this, 5, 1, null);
                return;
            }

            if ((message.what == 2) && !isConnected()) {
                releaseHolder(message);
                return;
            }

            if (isCallbackMessage(message)) {
                ((ListenerHolder<?>) message.obj).deliverToListener();
                return;
            }

            Log.wtf(StringTable.decode(6, ""), StringTable.decode(2, "") + message.what, new Exception());
        }
    }

    /**
     * The Interface ConnectionCallback.
     */
    public interface ConnectionCallback {

        /**
         * On connected.
         */
        void onConnected();
    }

    /**
     * Callbacks for connection events.
     */
    public interface ConnectionEvents {

        /**
         * Called after the client has connected to the service.
         * 
         * @param connectionHint
         *            the additional arguments of the client, may be null
         */
        void onConnectionInfo(Bundle connectionHint);

        /**
         * Called when the connection is suspended.
         * 
         * @param cause
         *            The reason for the disconnection.
         */
        void onConnectionSuspended(int cause);
    }

    /**
     * An object which receives callbacks when the client fails to connect.
     */
    public interface ConnectionFailedListener {

        /**
         * Called with the result of a connection attempt.
         * 
         * @param result
         *            the result
         */
        void onConnectionFailed(Status2 result);
    }

    /**
     * An object which dispatches failure callbacks when the client fails to connect.
     */
    public interface ConnectionFailedDispatcher {

        /**
         * Dispatches a failed connection result.
         */
        void dispatchFailure(Status2 result);
    }

    /**
     * Holds a listener until a message delivered on the handler reaches it.
     */
    protected abstract class ListenerHolder<TListener> {

        /**
         * The listener.
         */
        private TListener listener;

        /**
         * Whether the delivery has happened.
         */
        private boolean delivered;

        /**
         * Instantiates a new listener holder.
         * 
         * @param listener
         *            the listener
         */
        public ListenerHolder(TListener listener) {
            this.listener = listener;
            this.delivered = false;
        }

        /**
         * Clean up when the listener is not notified or fails.
         */
        protected abstract void onListenerCleanup();

        /**
         * Notify the listener.
         * 
         * @param listener
         *            the listener
         */
        protected abstract void notifyListener(TListener listener);

        /**
         * Remove the listener.
         */
        public final void clearListener() {
            synchronized (this) {
                this.listener = null;
            }
        }

        /**
         * Unregister the holder.
         */
        public final void unregister() {
            clearListener();
            synchronized (listenerHolders) {
                listenerHolders.remove(this);
            }
        }

        /**
         * Deliver to listener.
         */
        public final void deliverToListener() {
            TListener listener;
            synchronized (this) {
                listener = this.listener;
                if (this.delivered) {
                    Log.w(StringTable.decode(60, ""),
                            StringTable.decode(663, "") + toString()
                                    + StringTable.decode(91, ""));
                }
            }

            if (listener != null) {
                try {
                    notifyListener(listener);
                } catch (RuntimeException exception) {
                    onListenerCleanup();
                    throw exception;
                }
            } else {
                onListenerCleanup();
            }
            synchronized (this) {
                this.delivered = true;
            }

            unregister();
        }
    }

    /**
     * The service connection.
     */
    public final class ServiceConnector implements ServiceConnection {

        private final int callbackId;

        /**
         * Instantiates a new service connection.
         */
        public ServiceConnector(int callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public final void onServiceConnected(ComponentName component, IBinder binder) {
            if (binder == null) {
                ServiceClient.this.sendRetryMessage(16);
                return;
            }

            synchronized (serviceLock) {
                IInterface iInterface = binder.queryLocalInterface(TextHelper.transform("", -41));
                ServiceClient.setRemoteServiceStatic(ServiceClient.this,
                        iInterface != null && iInterface instanceof ServiceBroker ? (ServiceBroker) iInterface
                                : new ProxyService(binder));
            }

            ServiceClient.this.sendErrorMessage(0, null, callbackId);
        }

        @Override
        public final void onServiceDisconnected(ComponentName component) {
            synchronized (serviceLock) {
                ServiceClient.setRemoteServiceStatic(ServiceClient.this, null);
            }

            ServiceClient.this.handler.sendMessage(ServiceClient.this.handler.obtainMessage(
                    6, callbackId, 1));
        }
    }

    /**
     * The Class ConnectionHandler.
     */
    protected final class ConnectionHandler extends ResultHandler {

        private final IBinder binder;

        /**
         * Instantiates a new connection handler.
         * 
         * @param errorCode
         *            the error code
         * @param binder
         *            the binder
         */
        public ConnectionHandler(int errorCode, IBinder binder, Bundle extras) {
            super(errorCode, extras);
            this.binder = binder;
        }

        @Override
        protected final void handleFailure(Status2 result) {
            if (failureListener != null) {
                failureListener.dispatchFailure(result);
            }
            recordConnectionFailure(result);
        }

        @Override
        protected final boolean canRetry() {
            String descriptor;
            try {
                descriptor = binder.getInterfaceDescriptor();
            } catch (RemoteException exception) {
                Log.w(StringTable.decode(2303, ""), StringTable.decode(2065, ""));
                return false;
            }
            if (!getServiceDescriptor().equals(descriptor)) {
                Log.e(StringTable.decode(10, ""),
                        StringTable.decode(18, "") + getServiceDescriptor()
                                + StringTable.decode(138, "") + descriptor);
                return false;
            }

            T service = createServiceInterface(binder);
            if (service == null
                    || (!ServiceClient.setStateIfStatic(ServiceClient.this,
                            2, 4, service) && !ServiceClient
                            .setStateIfStatic(ServiceClient.this, 3,
                                    4, service))) {
                return false;
            }
            ServiceClient.setConnectionResultStatic(ServiceClient.this, null);
            Bundle additionalArgs = getAdditionalArgs();
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnectionInfo(additionalArgs);
            }
            return true;
        }
    }

    /**
     * The Class ErrorHandler.
     */
    protected final class ErrorHandler extends ResultHandler {

        /**
         * Instantiates a new error handler.
         * 
         * @param errorCode
         *            the error code
         */
        public ErrorHandler(int errorCode, Bundle extras) {
            super(errorCode, null);
        }

        @Override
        protected final void handleFailure(Status2 result) {
            if (supportsRetry() && canBindService()) {
                sendRetryMessage(16);
            } else {
                connectionListener.onConnectionFailed(result);
                recordConnectionFailure(result);
            }
        }

        @Override
        protected final boolean canRetry() {
            try {
                connectionListener.onConnectionFailed(Status2.DEFAULT);
            } catch (ClientException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * The Class DefaultConnectionFailedListener.
     */
    public class DefaultConnectionFailedListener implements ConnectionFailedListener {

        @Override
        public void onConnectionFailed(Status2 result) {
            if (result.isSuccess()) {
                getRemoteService(null, getScopes());
            } else if (failureListener != null) {
                failureListener.dispatchFailure(result);
            }
        }
    }

    /**
     * The Class ServiceCallbacks.
     */
    public static final class ServiceCallbacks extends RemoteCallbacks.CallbackStub {

        private final int sequence;

        private ServiceClient client;

        /**
         * Instantiates new service callbacks.
         * 
         * @param serviceClient
         *            the service client
         */
        public ServiceCallbacks(ServiceClient serviceClient, int sequence) {
            this.client = serviceClient;
            this.sequence = sequence;
        }

        @Override
        public final void onError(int status, Bundle data) {
            try {
                Log.wtf(StringTable.decode(152, ""),
                        StringTable.decode(6, ""),
                        new Exception());
            } catch (ClientException e) {
            }
        }

        @Override
        public final void onPostInitComplete(int statusCode, IBinder binder, ResolveResult result) {
            ServiceClient.setResolveResultStatic(
                    Preconditions.checkNotNull(client,
                            StringTable.decode(3, "")),
                    Preconditions.checkNotNull(result));
            deliverConnected(statusCode, binder, result.bundle);
        }

        @Override
        public final void deliverConnected(int statusCode, IBinder remoteService, Bundle extras) {
            Preconditions.checkNotNull(client, TextHelper.transform("", 3));
            client.sendResolveMessage(statusCode, remoteService, extras, sequence);
            client = null;
        }
    }

    /**
     * Partial implementation of a result handler for connect results.
     */
    private abstract class ResultHandler extends ListenerHolder {

        /**
         * The error code.
         */
        private final int errorCode;

        /**
         * The extras.
         */
        private final Bundle extras;

        /**
         * Instantiates a new result handler.
         * 
         * @param errorCode
         *            the errorCode
         * @param extras
         *            the extras
         */
        protected ResultHandler(int errorCode, Bundle extras) {
            super(Boolean.TRUE);
            this.errorCode = errorCode;
            this.extras = extras;
        }

        @Override
        protected final void notifyListener(Object object) {
            PendingIntent pendingIntent;
            Boolean ok = (Boolean) object;
            if (ok == null) {
                setState(1, null);
                return;
            }
            switch (this.errorCode) {
            case 0:
                if (!canRetry()) {
                    setState(1, null);
                    handleFailure(new Status2(8, null));
                }
                break;
            default:
                setState(1, null);
                if (this.extras != null) {
                    pendingIntent = (PendingIntent) this.extras
                            .getParcelable(TextHelper.transform("", 110));
                } else {
                    pendingIntent = null;
                }
                handleFailure(new Status2(this.errorCode, pendingIntent));
                break;
            case 10:
                setState(1, null);
                throw new IllegalStateException(String.format(
                        TextHelper.transform("", 41), this.getClass().getSimpleName(),
                        getServiceAction(), getServiceDescriptor()));
            }
        }

        /**
         * On listener cleanup.
         */
        @Override
        protected final void onListenerCleanup() {}

        /**
         * Handle failure.
         * 
         * @param error
         *            the error
         */
        protected abstract void handleFailure(Status2 error);

        /**
         * Handles a successful result.
         * 
         * @return true, if successful
         */
        protected abstract boolean canRetry();
    }

    /**
     * Create a ServiceClient.
     * 
     * @param context
     *            The context to use.
     * @param looper
     *            The looper to use when connecting.
     * @param manager
     *            The service manager to use while connecting.
     * @param availability
     *            The availability instance.
     * @param version
     *            The version sent with service requests.
     * @param connectionCallbacks
     *            The service connection callback implementation.
     * @param connectionFailedListener
     *            The service connection failed implementation.
     * @param packageName
     *            The tag used when binding, or null to use the context class name.
     */
    protected ServiceClient(Context context, Looper looper, ServiceBinder manager,
            BaseAvailability availability, int version, ConnectionEvents connectionCallbacks,
            ConnectionFailedDispatcher connectionFailedListener, String packageName) {
        this.context = Preconditions
                .checkNotNull(
                        context,
                        StringTable.decode(20, ""));
        this.looper = Preconditions
                .checkNotNull(
                        looper,
                        StringTable.decode(649, ""));
        this.connectionManager = Preconditions
                .checkNotNull(
                        manager,
                        StringTable.decode(72, ""));
        this.clientInfoAvailability = Preconditions
                .checkNotNull(
                        availability,
                        StringTable.decode(6, ""));
        this.handler = new ClientHandler(looper);
        this.flags = version;
        this.connectionCallbacks = connectionCallbacks;
        this.failureListener = connectionFailedListener;
        this.callingPackage = packageName;
    }

    static Status2 setConnectionResultStatic(ServiceClient client, Status2 result) {
        try {
            client.connectionResult = result;
            return result;
        } catch (ClientException e) {
            return null;
        }
    }

    static ServiceBroker setRemoteServiceStatic(ServiceClient client, ServiceBroker broker) {
        try {
            client.remoteService = broker;
            return broker;
        } catch (ClientException e) {
            return null;
        }
    }

    static void setResolveResultStatic(ServiceClient client, ResolveResult result) {
        try {
            client.setResolveResult(result);
        } catch (ClientException e) {
        }
    }

    static boolean setStateIfStatic(ServiceClient client, int expectedState, int newState, IInterface service) {
        try {
            return client.setStateIf(expectedState, newState, service);
        } catch (ClientException e) {
            return false;
        }
    }

    private final void setResolveResult(ResolveResult result) {
        try {
            resolveResult = result;
        } catch (ClientException e) {
        }
    }

    /**
     * Moves to the new state if the current state is the expected one.
     */
    private final boolean setStateIf(int expectedState, int newState, T service) {
        synchronized (stateLock) {
            if (state != expectedState) {
                return false;
            }
            setState(newState, service);
            return true;
        }
    }

    /**
     * Check connected.
     */
    public final void checkConnected() {
        try {
            if (!isConnected()) {
                throw new IllegalStateException(StringTable.decode(5, ""));
            }
        } catch (ClientException e) {
        }
    }

    /**
     * Returns the account to use, or null.
     * 
     * @return the account
     */
    public abstract Account getAccount();

    /**
     * Gets the required features.
     * 
     * @return the required features
     */
    public Feature[] getRequiredFeatures() {
        return NO_FEATURES;
    }

    /**
     * Gets the context.
     * 
     * @return the context
     */
    public final Context getContext() {
        return context;
    }

    /**
     * Gets the additional args. Return null by default.
     * 
     * @return the additional args
     */
    public Bundle getAdditionalArgs() {
        return null;
    }

    /**
     * The optional arguments sent with the service request.
     * 
     * @return the extras
     */
    protected Bundle getExtraArgs() {
        try {
            return new Bundle();
        } catch (ClientException e) {
            return null;
        }
    }

    /**
     * Get the class name of a local service, or null.
     * 
     * @return the service class name
     */
    protected String getServiceClassName() {
        return null;
    }

    /**
     * Get the scopes to pass.
     * 
     * @return the scopes
     */
    protected abstract Set<Scope> getScopes();

    /**
     * Get the cached interface for the connected service. Callers must be connected before calling
     * this.
     * 
     * @throws DeadObjectException
     *             the dead object exception
     */
    public final T getService() throws DeadObjectException {
        synchronized (stateLock) {
            if (state == 5) {
                throw new DeadObjectException();
            }
            checkConnected();
            Preconditions
                    .checkState(
                            service != null,
                            TextHelper.transform("", 12));
            return this.service;
        }

    }

    /**
     * The first value of the connection spec when no local service class is used.
     * 
     * @return the start service action
     */
    protected String getStartServiceAction() {
        return TextHelper.transform("", -7);
    }

    /**
     * Called when the connection gets connected.
     * 
     * @param service
     *            the service
     */
    protected void onConnected(T service) {
        try {
            this.connectedTime = System.currentTimeMillis();
        } catch (ClientException e) {
        }
    }

    /**
     * Records the failure's code and time.
     * 
     * @param result
     *            the result
     */
    protected void recordConnectionFailure(Status2 result) {
        try {
            lastFailureCode = result.getStatusCode();
            lastFailureTime = System.currentTimeMillis();
        } catch (ClientException e) {
        }
    }

    /**
     * Record error.
     * 
     * @param error
     *            the error
     */
    protected void recordError(int error) {
        try {
            this.lastErrorCode = error;
            this.lastErrorTime = System.currentTimeMillis();
        } catch (ClientException e) {
        }
    }

    /**
     * Posts the result of a service request to the handler.
     * 
     * @param errorCode
     *            the error code
     * @param service
     *            the service binder
     * @param extras
     *            the extras
     */
    protected void sendResolveMessage(int errorCode, IBinder service, Bundle extras, int acct) {
        try {
            handler.sendMessage(handler.obtainMessage(1, acct,
                    -1,
                    new ConnectionHandler(errorCode, service, extras)));
        } catch (ClientException e) {
        }
    }

    /**
     * Called when the connection state changes.
     * 
     * @param state
     *            The new connection state.
     * @param service
     *            The new service. Non-null when the new state is connected.
     */
    void onStateChanged(int state, T service) {}

    /**
     * Implementors may override this to return whether an account is required.
     * 
     * @return true, if successful
     */
    public boolean requiresAccount() {
        return false;
    }

    /**
     * Sends a retry message; the message always carries 16.
     * 
     * @param status
     *            the status
     */
    private void sendRetryMessage(int status) {
        int what;
        if (isConnecting()) {
            what = 5;
            isRetrying = true;
        } else {
            what = 4;
        }
        this.handler.sendMessage(this.handler.obtainMessage(what, this.sequence.get(), 16));
    }

    /**
     * Send disconnect message.
     * 
     * @param connectionError
     *            the connection error
     */
    public void sendDisconnectMessage(int connectionError) {
        this.handler.sendMessage(this.handler.obtainMessage(6, sequence.get(),
                connectionError));
    }

    /**
     * Send an error message.
     * 
     * @param errorCode
     *            the errorCode
     * @param extras
     *            unused
     */
    protected final void sendErrorMessage(int errorCode, Bundle extras, int acct) {
        handler.sendMessage(handler.obtainMessage(7, acct, -1,
                new ErrorHandler(errorCode, null)));
    }

    /**
     * Gets the tag used when binding.
     */
    private final String getCallerTag() {
        try {
            return this.callingPackage == null ? context.getClass().getName() : callingPackage;
        } catch (ClientException e) {
            return null;
        }
    }

    /**
     * Checks if we are currently connecting.
     * 
     * @return true, if connecting
     */
    private final boolean isConnecting() {
        synchronized (stateLock) {
            return state == 3;
        }
    }

    /**
     * Check if we are currently connected.
     * 
     * @return true, if connected
     */
    public boolean isConnected() {
        synchronized (stateLock) {
            return state == 4;
        }
    }

    /**
     * Can bind service.
     * 
     * @return true, if successful
     */
    private final boolean canBindService() {
        if (isRetrying) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceClassName())) {
            return false;
        }

        try {
            Class.forName(getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }

    /**
     * Get the interface name for the remote service.
     * 
     * @return the service descriptor
     */
    protected abstract String getServiceDescriptor();

    /**
     * Disconnect.
     */
    public void disconnect() {
        sequence.incrementAndGet();
        synchronized (listenerHolders) {
            int size = listenerHolders.size();
            for (int i = 0; i < size; i++) {
                listenerHolders.get(i).clearListener();
            }

            listenerHolders.clear();
        }

        synchronized (serviceLock) {
            remoteService = null;
        }

        setState(1, null);
    }

    /**
     * Creates an interface to the specific remote service given the raw binder.
     * 
     * @param iBinder
     *            the i binder
     * @return the t
     */
    protected abstract T createServiceInterface(IBinder iBinder);

    /**
     * Dump.
     * 
     * @param prefix
     *            the prefix
     * @param fd
     *            the fd
     * @param writer
     *            the writer
     * @param args
     *            the args
     */
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        int state;
        IInterface service;
        synchronized (stateLock) {
            state = this.state;
            service = this.service;
        }

        IInterface broker;
        synchronized (serviceLock) {
            broker = remoteService;
        }

        writer.append(prefix).append(StringTable.decode(3, ""));
        switch (state) {
        case 4:
            writer.append(StringTable.decode(6, ""));
            break;
        case 1:
            writer.append(StringTable.decode(6, ""));
            break;
        case 2:
            writer.append(StringTable.decode(2, ""));
            break;
        case 3:
            writer.append(StringTable.decode(188, ""));
            break;
        case 5:
            writer.append(StringTable.decode(73, ""));
            break;
        default:
            writer.append(StringTable.decode(75, ""));
        }

        writer.append(StringTable.decode(451, ""));
        if (service == null) {
            writer.append(StringTable.decode(6, ""));
        } else {
            writer.append(getServiceDescriptor()).append("").append(Integer.toHexString(System.identityHashCode(service.asBinder())));
        }
        writer.append(StringTable.decode(-12, ""));
        if (broker == null) {
            writer.println(StringTable.decode(1225, ""));
        } else {
            writer.append(StringTable.decode(5, "")).println(Integer.toHexString(System.identityHashCode(broker.asBinder())));
        }

        SimpleDateFormat sdf = new SimpleDateFormat(
                StringTable.decode(187, ""), Locale.US);
        if (connectedTime > 0) {
            writer.append(prefix)
                    .append(StringTable.decode(-2, ""))
                    .println(connectedTime + " " + sdf.format(new Date(connectedTime)));
        }
        if (lastErrorTime > 0) {

            writer.append(prefix)
                    .append(StringTable.decode(2, ""));
            switch (lastErrorCode) {
            case 1:
                writer.append(StringTable.decode(-13, ""));
                break;
            case 2:
                writer.append(StringTable.decode(-66, ""));
                break;
            default:
                writer.append(String.valueOf(lastErrorCode));
            }
            writer.append(StringTable.decode(47, ""))
                    .println(lastErrorTime + " " + sdf.format(new Date(lastErrorTime)));
        }
        if (lastFailureTime > 0) {
            writer.append(prefix).append(StringTable.decode(649, "")).append(ErrorMessages.getStatusString(lastFailureCode));
            writer.append(StringTable.decode(79, ""))
                    .println(lastFailureTime + " " + sdf.format(new Date(lastFailureTime)));
        }
    }

    /**
     * Whether sign-in is required. Defaults to false.
     * 
     * @return true, if is sign in required
     */
    public boolean isSignInRequired() {
        return false;
    }

    /**
     * Checks if the service is currently connected, or is in the process of connecting.
     * 
     * @return true, if is connecting or connected
     */
    public boolean isConnectingOrConnected() {
        synchronized (stateLock) {
            return state == 2 || state == 3;
        }
    }

    /**
     * Connect.
     * 
     * @param connectionFailedListener
     *            the connection failed listener
     */
    public void connect(ConnectionFailedListener connectionFailedListener) {
        this.connectionListener = Preconditions.checkNotNull(connectionFailedListener,
                TextHelper.transform("", 1));
        setState(2, null);
    }

    /**
     * Requests the remote service.
     * 
     * @param accountAccessor
     *            the account accessor
     * @param scopes
     *            the scopes
     */
    public void getRemoteService(AccountService accountAccessor, Set<Scope> scopes) {
        Bundle extras = getExtraArgs();
        GetServiceRequest request = new GetServiceRequest(this.flags);
        request.callingPackage = context.getPackageName();
        request.extras = extras;
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[scopes.size()]);
        }
        if (usesAccountFromService()) {
            request.account = getAccount() != null ? getAccount() : new Account(
                    TextHelper.transform("", 131), TextHelper.transform("", 3));
            if (accountAccessor != null) {
                request.callbackBinder = accountAccessor.asBinder();
            }
        } else if (requiresAccount()) {
            request.account = getAccount();
        }
        request.availableFeatures = NO_FEATURES;
        request.requiredFeatures = getRequiredFeatures();
        try {
            synchronized (serviceLock) {
                if (this.remoteService != null) {
                    this.remoteService.getService(new ServiceCallbacks(this, sequence.get()),
                            request);
                } else {
                    Log.w(TextHelper.transform("", 1715),
                            TextHelper.transform("", 161));
                }
            }

        } catch (DeadObjectException receivedDeadObjectException) {
            Log.w(TextHelper.transform("", 60),
                    TextHelper.transform("", -10), receivedDeadObjectException);
            sendDisconnectMessage(1);
        } catch (SecurityException securityException) {
            throw securityException;
        } catch (RemoteException remoteException) {
            Log.w(TextHelper.transform("", 11),
                    TextHelper.transform("", 116), remoteException);
            sendResolveMessage(8, null, null,
                    this.sequence.get());
        } catch (RuntimeException runtimeException) {
            Log.w(TextHelper.transform("", 11),
                    TextHelper.transform("", 116), runtimeException);
            sendResolveMessage(8, null, null,
                    this.sequence.get());
        }
    }

    /**
     * The service action to use to bind to the service.
     * 
     * @return the service action
     */
    protected abstract String getServiceAction();

    /**
     * Defaults to true.
     * 
     * @return true, if successful
     */
    public boolean requiresGooglePlayServices() {
        return true;
    }

    /**
     * Gets the minimum APK version required for this client.
     * 
     * @return the min apk version
     */
    public int getMinApkVersion() {
        return BaseAvailability.SDK_VERSION_CODE;
    }

    /**
     * Gets the available features.
     * 
     * @return the available features
     */
    public final Feature[] getAvailableFeatures() {
        Feature[] features = null;
        try {
            ResolveResult result = resolveResult;
            if (result == null) {
                return null;
            }
            features = result.features;
        } catch (ClientException e) {
        }
        return features;
    }

    /**
     * Gets the connection end point's package name.
     * 
     * @return the endpoint package name
     */
    public String getEndpointPackageName() {
        try {
            if (isConnected()) {
                ConnectionSpec spec = connectionInfo;
                if (spec != null) {
                    return spec.getPackageName();
                }
            }

            throw new RuntimeException(StringTable.decode(-16, ""));
        } catch (ClientException e) {
            return null;
        }
    }

    /**
     * Returns the settings intent.
     * 
     * @throws UnsupportedOperationException
     *             if not implemented
     * @return the settings intent
     */
    public Intent getSettingsIntent() {
        throw new UnsupportedOperationException(TextHelper.transform("", 2));
    }

    /**
     * Whether the account is taken from the service. Defaults to false.
     * 
     * @return true, if successful
     */
    public boolean usesAccountFromService() {
        return false;
    }

    /**
     * Gets the binder.
     * 
     * @return the binder
     */
    public IBinder getBinder() {
        synchronized (serviceLock) {
            if (remoteService == null) {
                return null;
            }
            return remoteService.asBinder();
        }
    }

    /**
     * Notify connected.
     * 
     * @param connectionCallback
     *            the connection callback
     */
    public void notifyConnected(ConnectionCallback connectionCallback) {
        try {
            connectionCallback.onConnected();
        } catch (ClientException e) {
        }
    }

    /**
     * Whether a failed connection may be retried. Defaults to false.
     * 
     * @return true, if supported
     */
    protected boolean supportsRetry() {
        return false;
    }

    /**
     * Sets the state.
     * 
     * @param state
     *            the state
     * @param service
     *            the service
     */
    private final void setState(int state, T service) {
        ServiceConnector serviceConnectionInfo;
        boolean serviceSpecified = true;
        if (state == 4 ^ service != null) {
            serviceSpecified = false;
        }
        Preconditions.checkArgument(serviceSpecified);
        synchronized (stateLock) {
            this.state = state;
            this.service = service;
            onStateChanged(state, service);
            switch (state) {
            case 2:
            case 3:
                if ((this.clientInfo != null && this.connectionInfo != null)) {
                    serviceConnectionInfo = this.clientInfo;
                    String packageName = this.connectionInfo.getPackageName();
                    String action = this.connectionInfo.getAction();

                    String msg = new StringBuilder().append(TextHelper.transform("", 441))
                            .append(packageName).append(TextHelper.transform("", 112)).append(action)
                            .toString();
                    Log.e(TextHelper.transform("", 104), msg);
                    this.connectionManager.unbindService(
                            this.connectionInfo.getPackageName(),
                            this.connectionInfo.getAction(),
                            this.connectionInfo.getBindFlags(),
                            serviceConnectionInfo,
                            getCallerTag());
                    this.sequence.incrementAndGet();
                }
                this.clientInfo = new ServiceConnector(sequence.get());
                if (state == 3 && getServiceClassName() != null) {
                    connectionInfo = new ConnectionSpec(getContext().getPackageName(),
                            getServiceClassName(), true,
                            129);
                } else {
                    connectionInfo = new ConnectionSpec(getStartServiceAction(),
                            getServiceAction(), false,
                            129);
                }
                if (!this.connectionManager.bind(new ServiceBinder.ServiceIdentity(
                        this.connectionInfo.getPackageName(), this.connectionInfo.getAction(), this.connectionInfo
                                .getBindFlags()), this.clientInfo, getCallerTag())) {
                    String msg = new StringBuilder().append(TextHelper.transform("", 9))
                            .append(this.connectionInfo.getPackageName()).append(TextHelper.transform("", 4)).append(this.connectionInfo.getAction()).toString();
                    Log.e(TextHelper.transform("", 123), msg);
                    sendErrorMessage(16, null, this.sequence.get());
                }
                break;
            case 1:
                if (this.clientInfo != null) {
                    serviceConnectionInfo = this.clientInfo;
                    this.connectionManager.unbindService(
                            this.connectionInfo.getPackageName(),
                            this.connectionInfo.getAction(),
                            this.connectionInfo.getBindFlags(),
                            serviceConnectionInfo,
                            getCallerTag());
                    this.clientInfo = null;
                }
                break;
            case 4:
                onConnected(service);
                break;
            }
        }
    }
}
