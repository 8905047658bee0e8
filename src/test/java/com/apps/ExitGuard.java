package com.apps;

import java.security.Permission;

/** Turns System.exit, which N23 calls when the protection check fails, into an exception. */
@SuppressWarnings("removal")
public final class ExitGuard extends SecurityManager {
    public static boolean exited;

    @Override
    public void checkExit(int status) {
        exited = true;
        throw new SecurityException("exit " + status);
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    public static void run(Runnable action) {
        exited = false;
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitGuard());
        try {
            action.run();
        } catch (SecurityException expected) {
            // N23 ended the app
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
