package com.google.firebase.components;

/**
 * Stand-in for firebase-components' ComponentFactory (the obfuscated y4.g_2 in the app):
 * firebase-components is not served here, so this holds only the member the app's copied
 * agent/heartbeat code implements. It builds a component's instance from the container.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
