/*
 * Holds the views of one contact row and fills them from a Contact. Subclasses assign the view
 * fields after inflating their layout, and bindContact must only run once those fields are set.
 */
package app.calllog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.PhoneNumbers;

public abstract class BaseContactViewHolder extends BaseViewHolder {

    public LinearLayout clickableLayout;
    public RadioButton checkBox;

    public TextView numberText;
    public TextView nameText;
    public TextView timeText;
    public ImageView photoView;

    public BaseContactViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
    }

    /**
     * A null item only resets the photo to the default thumbnail and leaves both texts as they
     * were. Otherwise the number is formatted for display, the name is copied as is, and the photo
     * is loaded from its URI with the default thumbnail as the fallback resource.
     */
    public void bindContact(Context context, Contact item) {
        if (item == null) {
            Logger.logDebug("ContactItem is null");
            ImageLoader.loadResource(context, R.drawable.ui_img_thumb_default_contact, photoView);
            return;
        }

        String phoneNumber = PhoneNumbers.formatPhoneNumber(context, item.number);
        String name = item.name;

        numberText.setText(phoneNumber);
        nameText.setText(name);

        ImageLoader.loadUri(context, item.photoUri, R.drawable.ui_img_thumb_default_contact, photoView);
    }
}
