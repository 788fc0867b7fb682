// Stand-in for the Play services DynamiteModule: loads a code module (c) that the Play services app
// hosts and hands out its context (b). The host is not on these machines, so no module is found and
// c throws a_2 (the library's LoadingException), which the caller catches.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    /** How to choose between a local and a remote copy of a module. */
    public interface VersionPolicy {
    }

    /** The policy that takes whichever copy is newer. */
    public static final VersionPolicy i = new VersionPolicy() {
    };

    private final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static DynamiteModule c(Context context, VersionPolicy policy, String moduleId) throws a_2 {
        throw new a_2("No acceptable module " + moduleId + " found");
    }

    public Context b() {
        return moduleContext;
    }

    /** Thrown when no copy of the module can be loaded. */
    public static class a_2 extends Exception {
        a_2(String message) {
            super(message);
        }
    }
}
