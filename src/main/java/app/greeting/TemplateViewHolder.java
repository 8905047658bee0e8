/*
 * Inflates one item_greeting_music row, using the parent for layout parameters without attaching
 * the row, because RecyclerView attaches rows itself. It looks up the folder icon, radio button,
 * name, duration and play icon views once, so each later bind reuses these references instead of
 * searching the row again.
 */
package app.greeting;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class TemplateViewHolder extends RecyclerView.ViewHolder {

    public final ImageView folderIcon;
    public final RadioButton radioButton;
    public final TextView fileName;
    public final TextView duration;
    public final ImageView playIcon;


    public TemplateViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greeting_music, parent, false));

        folderIcon = (ImageView)itemView.findViewById(R.id.folder_icon);
        radioButton = (RadioButton) itemView.findViewById(R.id.music_radio_button);
        fileName = (TextView) itemView.findViewById(R.id.music_file_name);
        duration = (TextView) itemView.findViewById(R.id.music_file_duration);
        playIcon = (ImageView) itemView.findViewById(R.id.play_icon);
    }
}
