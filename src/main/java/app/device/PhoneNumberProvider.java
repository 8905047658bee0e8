/*
 * Supplies the device phone number, looked up through PhoneUtils on the first getPhoneNumber call
 * and served from the cached field after that.
 */
package app.device;

import android.content.Context;

import app.util.PhoneUtils;

public class PhoneNumberProvider implements PhoneNumberSource
{
    private final Context context;

    public PhoneNumberProvider(Context context) {
        this.context = context;
    }

    private String phoneNumber;
    /**
     * Marks the lookup as done, so a null result is cached too and never looked up again.
     */
    private boolean fetched = false;

    @Override
    public String getPhoneNumber()
    {
        if (!fetched)
        {
            phoneNumber = PhoneUtils.getPhoneNumber(context);
            fetched = true;
        }

        String number = phoneNumber;
        if (number != null)
            return number;

        return null;
    }
}
