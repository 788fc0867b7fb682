/*
 * Shares one service binding per ServiceIdentity among many ServiceConnection clients. bind and
 * unbind update a ServiceConnectionRecord in the connections map under the map's lock. When the
 * last client leaves, unbind posts message 0 to the main-looper handler with a delay.
 * handleMessage later unbinds and drops the record unless bind has cancelled that message first.
 * Message 1 handles a record in state 3 by logging an error and reporting the service as
 * disconnected to the record.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import app.handler.CallbackHandler;
import app.location.TextHelper;
import monitor.ConnectionMonitor;
import strings.StringTable;

final class ServiceConnectionManager extends ServiceBinder implements Handler.Callback {
    final ConnectionMonitor monitor;
    final Handler handler;
    /**
     * Delay between the last unbind of an identity and its release by message 0. With 5000L, a
     * rebind within five seconds reuses the existing binding.
     */
    private final long retryDelayMs;
    final Context context;
    /**
     * The map is guarded by synchronizing on the map itself; every read or write below happens
     * inside synchronized(this.connections).
     */
    @GuardedBy(value="mConnectionStatus")
    final HashMap<ServiceBinder.ServiceIdentity, ServiceConnectionRecord> connections;
    final long maxIdleMs;

    ServiceConnectionManager(Context context0) {
        super();
        this.connections = new HashMap<>();
        // The application context is kept instead of the passed context, so the manager holds no
        // reference to the caller's context.
        this.context = context0.getApplicationContext();
        // The handler is built with the main looper and with this manager as its callback, so the
        // delayed messages from unbind are expected to reach handleMessage on the main thread.
        this.handler = new CallbackHandler(context0.getMainLooper(), this);
        this.monitor = ConnectionMonitor.getInstance();
        this.retryDelayMs = 5000L;
        this.maxIdleMs = 300000L;
    }

    @Override
    protected final boolean bind(ServiceBinder.ServiceIdentity id, ServiceConnection con, String tag) {
        int seed = TextHelper.nextRandomPositive();
        // A null connection fails here with a NullPointerException before the map is locked.
        Preconditions.checkNotNull(con, TextHelper.transform(seed * 3 % seed != 0 ? StringTable.lookup(75, "") : "", 5));
        synchronized(this.connections) {
            ServiceConnectionRecord record = this.connections.get(id);
            // For the first client of this identity, the record is created, gets the connection,
            // starts binding and is stored under id.
            if(record == null) {
                record = new ServiceConnectionRecord(this, id);
                int step;
                if(Integer.parseInt("0") != 0) {
                    step = 13;
                    record = null;
                }
                else {
                    record.addConnection(con, tag);
                    step = 14;
                }

                if(step != 0) {
                    record.bindService(tag);
                }

                this.connections.put(id, record);
            }
            else {
                Handler handler = this.handler;
                if(Integer.parseInt("0") == 0) {
                    // Cancels any pending message 0 for this id, so a record whose last client
                    // left moments ago is not released while it is being reused.
                    handler.removeMessages(0, id);
                }

                // Registering the same connection twice for one identity throws
                // IllegalStateException, with the id text appended to the message.
                if(record.containsConnection(con)) {
                    String idText = String.valueOf(id);
                    StringBuilder builder = new StringBuilder(idText.length() + 81);
                    int messageSeed = TextHelper.nextRandomPositive();
                    throw new IllegalStateException(builder.append(TextHelper.transform(messageSeed * 2 % messageSeed != 0 ? StringTable.lookup(10, "") : "", 165)).append(idText).toString());
                }

                record.addConnection(con, tag);
                // State 1 delivers onServiceConnected to the new client at once, using the
                // record's component name and binder. State 2 starts binding again. Any other
                // state just waits for the record to report back.
                switch(record.getState()) {
                    case 1: {
                        con.onServiceConnected(record.getComponentName(), record.getBinder());
                        break;
                    }
                    case 2: {
                        record.bindService(tag);
                        break;
                    }
                }
            }

            // The result reflects the record's state after the steps above, so for a new record it
            // depends on what bindService did.
            return record.isConnected();
        }
    }

    @Override
    protected final void unbind(ServiceBinder.ServiceIdentity id, ServiceConnection con, String tag) {
        int seed = TextHelper.nextRandomPositive();
        Preconditions.checkNotNull(con, TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(69, "") : "", 5));

        synchronized(this.connections) {
            ServiceConnectionRecord record = this.connections.get(id);
            // Unbinding an identity that was never bound, or that message 0 has already dropped,
            // throws IllegalStateException.
            if(record == null) {
                String idText = String.valueOf(id);
                StringBuilder builder = new StringBuilder(idText.length() + 50);
                int messageSeed = TextHelper.nextRandomPositive();
                throw new IllegalStateException(builder.append(TextHelper.transform(messageSeed * 3 % messageSeed != 0 ? TextHelper.transform("", 91) : "", 50)).append(idText).toString());
            }

            if(record.containsConnection(con)) {
                record.removeConnection(con, tag);
                // Only the removal of the last connection schedules a release. The record stays in
                // the map until message 0 runs, for example 5000 ms later with the default delay.
                if(record.hasNoConnections()) {
                    this.handler.sendMessageDelayed((Integer.parseInt("0") != 0 ? null : this.handler.obtainMessage(0, id)), this.retryDelayMs);
                }

                return;
            }

            // This point is reached only when the record exists but does not hold this connection,
            // and that case also throws IllegalStateException.
            String idText = String.valueOf(id);
            StringBuilder builder = new StringBuilder(idText.length() + 76);
            int messageSeed = TextHelper.nextRandomPositive();
            throw new IllegalStateException(builder.append(TextHelper.transform(messageSeed * 5 % messageSeed == 0 ? "" : TextHelper.transform("", 45), 36)).append(idText).toString());
        }
    }

    @Override  // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        String errorMessage = null;
        if(what != 0) {
            int prefixLength = 0;
            // Only message ids 0 and 1 are handled. Returning false for any other id leaves the
            // message to the Handler's own handling.
            if(what != 1) {
                return false;
            }

            // Message 1: a record in state 3 is logged and told that its service disconnected.
            synchronized(this.connections) {
                Object payload = msg.obj;
                int flag = Integer.parseInt("0");
                int step = 13;
                ServiceBinder.ServiceIdentity id;
                ServiceConnectionManager owner;
                int lookupStep;
                if(flag != 0) {
                    id = null;
                    owner = null;
                    lookupStep = 13;
                }
                else {
                    id = (ServiceBinder.ServiceIdentity) payload;
                    lookupStep = 6;
                    owner = this;
                }

                ServiceConnectionRecord record = lookupStep != 0 ? owner.connections.get(id) : null;
                // A missing record, or one in any state other than 3, is ignored, but the message
                // still counts as handled.
                if(record != null && record.getState() == 3) {
                    int seed = TextHelper.nextRandomPositive();
                    String tag;
                    if(seed * 3 % seed != 0) {
                        tag = StringTable.lookup(90, "");
                    }
                    else {
                        tag = "";
                    }

                    String numberText = "0";
                    int tagFlag = Integer.parseInt("0");
                    int factor = 5;
                    int tagStep;
                    if(tagFlag != 0) {
                        tagStep = 5;
                    }
                    else {
                        tag = TextHelper.transform(tag, 121);
                        numberText = "0";
                        tagStep = 13;
                    }

                    String idText;
                    int textStep;
                    if(tagStep != 0) {
                        idText = String.valueOf(id);
                        numberText = "0";
                        textStep = 0;
                    }
                    else {
                        textStep = tagStep + 14;
                        idText = null;
                    }

                    String lengthText;
                    if(Integer.parseInt(numberText) != 0) {
                        textStep += 12;
                        lengthText = null;
                    }
                    else {
                        prefixLength = 47;
                        lengthText = String.valueOf(idText);
                        textStep += 15;
                        numberText = "0";
                    }

                    StringBuilder builder;
                    if(textStep != 0) {
                        // Sized for the prefix length of 47 plus the id text; an id text of 20
                        // characters gives a starting capacity of 67. The capacity only avoids
                        // regrowth and does not limit the message.
                        int capacity = prefixLength + lengthText.length();
                        builder = new StringBuilder(capacity);
                        numberText = "0";
                    }
                    else {
                        builder = null;
                    }

                    int value;
                    int divisor;
                    if(Integer.parseInt(numberText) != 0) {
                        value = 1;
                        divisor = 1;
                        factor = 1;
                    }
                    else {
                        value = TextHelper.nextRandomPositive();
                        divisor = value;
                    }

                    String prefix;
                    if(value * factor % divisor != 0) {
                        prefix = TextHelper.transform("", 63);
                    }
                    else {
                        prefix = "";
                    }

                    String endText = "0";
                    if(Integer.parseInt("0") != 0) {
                        step = 4;
                    }
                    else {
                        prefix = TextHelper.transform(prefix, -45);
                        endText = "0";
                    }

                    if(step != 0) {
                        builder.append(prefix);
                        builder.append(idText);
                        endText = "0";
                    }

                    Exception cause;
                    if(Integer.parseInt(endText) != 0) {
                        cause = null;
                    }
                    else {
                        errorMessage = builder.toString();
                        // A fresh Exception is logged as the cause only to record the stack at
                        // this point; it is never thrown.
                        cause = new Exception();
                    }

                    Log.e(tag, errorMessage, cause);
                    // The component name falls back from the record to the identity. If both are
                    // null, a new ComponentName is made from the identity's package name, so
                    // onServiceDisconnected never receives null.
                    ComponentName name = record.getComponentName();
                    if(name == null) {
                        name = id.getComponentName();
                    }

                    int nameSeed;
                    record.onServiceDisconnected(name == null
                            ? new ComponentName(id.getPackageName(),
                            TextHelper.transform((nameSeed = TextHelper.nextRandomPositive()) * 2 % nameSeed != 0 ? StringTable.lookup(106, "") : "", 255))
                            : name);
                }

                return true;
            }
        }

        // Message 0: a record without connections is unbound if needed and dropped.
        synchronized(this.connections) {
            Object payload = msg.obj;
            int step;
            ServiceBinder.ServiceIdentity id;
            ServiceConnectionManager owner;
            if(Integer.parseInt("0") != 0) {
                step = 11;
                id = null;
                owner = null;
            }
            else {
                id = (ServiceBinder.ServiceIdentity) payload;
                owner = this;
                step = 2;
            }

            ServiceConnectionRecord record = step != 0 ? owner.connections.get(id) : null;
            // A record that regained clients after the message was posted is kept; only a record
            // that is still empty is released.
            if(record != null && record.hasNoConnections()) {
                // unbindService is called only when the record reports being connected, but the
                // record is removed from the map either way.
                if(record.isConnected()) {
                    int seed = TextHelper.nextRandomPositive();
                    record.unbindService(TextHelper.transform(seed * 2 % seed != 0 ? StringTable.lookup(14, "") : "", 27));
                }

                this.connections.remove(id);
            }

            return true;
        }
    }
}
