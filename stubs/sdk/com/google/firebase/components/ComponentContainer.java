package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for firebase-components' ComponentContainer (the obfuscated y4.e_2 in the app):
 * firebase-components is not served here, so this holds only the members the app's copied
 * agent/heartbeat code calls. It hands a factory the dependencies its component declared.
 */
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
