/*
 * RxJava consumer that casts each item to String and emits it on the stored PublishSubject, so
 * that subject's current subscribers receive it.
 */
package app.util;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class StringConsumerAdapter implements Consumer<Object> {
    public final PublishSubject<String> target;

    public StringConsumerAdapter(PublishSubject<String> session) {
        this.target = session;
    }

    @Override
    public final void accept(Object obj) {
        this.target.onNext((String) obj);
    }
}
