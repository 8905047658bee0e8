/*
 * Binder interface with a Stub base whose constructor registers the object under the
 * IObjectWrapper descriptor. asObjectWrapper turns an IBinder into an ObjectWrapper: a null binder
 * gives null, a local Stub is returned as is, and any other binder is wrapped.
 */
package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    public abstract class Stub extends Binder implements ObjectWrapper {
        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asObjectWrapper(IBinder discriminator) {
            if (discriminator == null) {
                return null;
            }
            IInterface reference = discriminator.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // In the same process, queryLocalInterface returns the Stub attached in the
            // constructor. Otherwise the binder is wrapped in an ObjectWrapperProxy.
            return reference instanceof ObjectWrapper ? (ObjectWrapper) reference : new ObjectWrapperProxy(discriminator);
        }
    }
}
