/*
 * View holder for the single placeholder row that MusicAdapter shows, as view type 1, when its
 * item list is empty.
 */
package app.greeting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greeting_music_empty, parent, false));
    }
}
