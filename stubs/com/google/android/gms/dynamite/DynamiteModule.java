// Stand-in for the Play services DynamiteModule: loads a code module that the Play services app hosts and
// hands out its context. The host is not on these machines, so no module is found and load throws
// LoadingException, which the caller catches.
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

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        throw new LoadingException("No acceptable module " + moduleId + " found");
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    /** Thrown when no copy of the module can be loaded. */
    public static class LoadingException extends Exception {
        LoadingException(String message) {
            super(message);
        }
    }
}
