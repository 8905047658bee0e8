/*
 * Observer that, on each change, passes the delivered Map together with a fixed key and two views
 * to ContentsActivity.handleContacts. Key and views are captured at construction, so one instance
 * serves one name and image pair.
 */
package app.lettering;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import java.util.Map;

public final class ContentsImageLoadCallback implements Observer {
    
    public final ContentsActivity activity;
    /**
     * Fixed at construction and passed unchanged on every change, alongside whichever Map arrives.
     */
    public final String key;
    public final TextView nameView;
    public final ImageView imageView;
    
    public ContentsImageLoadCallback(ContentsActivity activity, String key, TextView nameView, ImageView imageView) {
        this.activity = activity;
        this.key = key;
        this.nameView = nameView;
        this.imageView = imageView;
    }
    
    @Override
    public void onChanged(Object data) {
        ContentsActivity.handleContacts(activity, key, nameView, imageView, (Map) data);
    }
}
