/*
 * View holder that inflates the music path row layout and keeps its text and icon views, so
 * binding needs no repeated lookups.
 */
package app.greeting;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class MusicPathViewHolder extends RecyclerView.ViewHolder {

    public final TextView musicPathText;
    public final ImageView musicPathIcon;

    public MusicPathViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greeting_music_path, parent, false));

        musicPathText = (TextView) itemView.findViewById(R.id.music_path_text);
        musicPathIcon = (ImageView) itemView.findViewById(R.id.music_path_icon);
    }
}
