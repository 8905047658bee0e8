package app.calllog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.util.Logger;

import io.reactivex.Observable;

import java.util.List;

/**
 * Base of the app-wide contact and call log holders: loads the rows through createLoader when
 * getPermission is granted, and loads them again whenever the data under getContentUri changes.
 */
public abstract class CallLogAdapter {

    protected Context context;

    public CallLogAdapter(Context context) {
        this.context = context;
        Handler handler = new Handler(Looper.getMainLooper());
        // Started on the next loop so the subclass has finished its own initialisation.
        handler.post(this::start);
    }

    private void start() {
        try {
            context.getContentResolver().registerContentObserver(getContentUri(), true,
                    new ContentObserver(new Handler(Looper.getMainLooper())) {
                        @Override
                        public void onChange(boolean selfChange) {
                            reload();
                        }
                    });
        } catch (SecurityException e) {
            Logger.logException(e);
        }
        reload();
    }

    /**
     * Loads the rows again; nothing happens while the permission is not granted.
     */
    public void reload() {
        if (ContextCompat.checkSelfPermission(context, getPermission()) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        observeItems(createLoader(context).load());
    }

    protected abstract SubscribedServiceFragment createLoader(Context context);

    protected abstract Uri getContentUri();

    protected abstract String getPermission();

    protected abstract void observeItems(Observable<List<Contact>> observable);
}
