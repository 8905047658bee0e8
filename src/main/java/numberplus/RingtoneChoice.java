package numberplus;

import android.net.Uri;

/**
 * One ringtone row of the picker: its title and URI, and whether it is the chosen one.
 */
public class RingtoneChoice {
    public final String title;
    public final Uri uri;
    public boolean selected;

    public RingtoneChoice(String title, Uri uri, boolean selected) {
        this.title = title;
        this.uri = uri;
        this.selected = selected;
    }
}
