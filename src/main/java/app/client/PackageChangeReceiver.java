/*
 * Broadcast receiver that reacts to one URI, then removes itself. onReceive takes the
 * scheme-specific part of the intent's data URI and compares it with text from StringTable. On a
 * match it calls the callback's onUpdate and unregisters. register only stores the context that
 * unregister later uses.
 */
package app.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.location.TextHelper;
import strings.StringTable;

public final class PackageChangeReceiver extends BroadcastReceiver {
    private final UpdateCallback callback;
    private Context context;

    public PackageChangeReceiver(UpdateCallback callback){
        this.callback = callback;
    }

    /**
     * Synchronized and null-safe, so repeated calls are harmless; it clears the context so a
     * second call does nothing.
     */
    public final synchronized void unregister(){
        if (this.context != null){
            this.context.unregisterReceiver(this);
        }
        this.context = null;
    }

    public final void register(Context context){
        try{
            this.context = context;
        } catch(ReceiverException e){
            return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent){
        Uri data = intent.getData();
        String str = null;
        if (data != null){
            str = data.getSchemeSpecificPart();
        }
        int parsed = Integer.parseInt("0");
        int sample = 1;
        int divisor;
        int key;
        if (parsed != 0) {
            divisor = 1;
            key = 1;
        } else {
            divisor = StringTable.nextValue();
            key = 96;
            sample = divisor;
        }
        String text = StringTable.lookup(key, sample * 3 % divisor == 0 ? "" : TextHelper.transform("",7));
        // An intent with no data leaves str null, so the comparison fails and the callback is not
        // called.
        if(!text.equals(str)){
            return;
        }
        this.callback.onUpdate();
        // Unregistering after the callback makes the receiver fire at most once per registration.
        this.unregister();
    }
}
