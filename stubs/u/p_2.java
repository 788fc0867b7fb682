// Stand-in for AndroidX's androidx.core.app.NotificationCompat under its obfuscated name p_2 (not served):
// its Builder d_2 builds on the platform's Notification.Builder, under the obfuscated member names.
package u;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class p_2 {

    public static class d_2 {
        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** addAction. */
        public d_2 a(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(new Notification.Action.Builder(icon, title, intent).build());
            return this;
        }

        /** build. */
        public Notification b() {
            return builder.build();
        }

        /** setColor. */
        public d_2 g(int argb) {
            builder.setColor(argb);
            return this;
        }

        /** setContentIntent. */
        public d_2 h(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setContentText. */
        public d_2 i(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setContentTitle. */
        public d_2 j(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setDefaults. */
        public d_2 k(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** setOngoing. */
        public d_2 n(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** setPriority. */
        public d_2 o(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setProgress. */
        public d_2 p(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        /** setSmallIcon. */
        public d_2 q(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setVibrate. */
        public d_2 t(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        /** setVisibility. */
        public d_2 u(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }
    }
}
