package app.util;

import app.session.AccountSession;

import n9.d_2;

public final class StringConsumerAdapter implements d_2 {
    public final AccountSession target;

    public StringConsumerAdapter(AccountSession session) {
        this.target = session;
    }

    @Override
    public final void d(Object obj) {
        this.target.update((String) obj);
    }
}
