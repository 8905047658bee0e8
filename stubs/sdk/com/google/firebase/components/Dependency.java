package com.google.firebase.components;

/**
 * Stand-in for firebase-components' Dependency (the obfuscated y4.n_2 in the app): firebase-components
 * is not served here, so this holds only the members the app's copied agent/heartbeat code calls.
 * A dependency is either one required instance of an interface or the set of all its instances.
 */
public final class Dependency {
    private final Class<?> anInterface;
    private final boolean set;

    private Dependency(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, false);
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }

    public Class<?> getInterface() {
        return anInterface;
    }

    public boolean isSet() {
        return set;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dependency)) return false;
        Dependency other = (Dependency) o;
        return anInterface == other.anInterface && set == other.set;
    }

    @Override
    public int hashCode() {
        return anInterface.hashCode() * 31 + (set ? 1 : 0);
    }
}
