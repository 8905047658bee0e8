/*
 * Inflates one file or folder row and keeps its views for MusicAdapter.onBindViewHolder, which
 * toggles the folder icon, duration and play icon for each item.
 */
package app.greeting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class MusicViewHolder extends RecyclerView.ViewHolder {
    public final ImageView folderIcon;
    public final RadioButton radioButton;
    public final TextView fileName;
    public final TextView duration;
    public final ImageView playIcon;

    public MusicViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greeting_music, parent, false));
        folderIcon = itemView.findViewById(R.id.folder_icon);
        radioButton = itemView.findViewById(R.id.music_radio_button);
        // The radio button is hidden when the row is created, and MusicAdapter never changes it,
        // so rows show no selection control.
        radioButton.setVisibility(View.GONE);
        fileName = itemView.findViewById(R.id.music_file_name);
        duration = itemView.findViewById(R.id.music_file_duration);
        playIcon = itemView.findViewById(R.id.play_icon);
    }
}
