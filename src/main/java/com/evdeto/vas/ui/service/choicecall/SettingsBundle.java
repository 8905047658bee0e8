package com.evdeto.vas.ui.service.choicecall;

/**
 * The three results of the allow-list load in request order: alarm config, chosen message index
 * and message list.
 */
public class SettingsBundle<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public SettingsBundle(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
