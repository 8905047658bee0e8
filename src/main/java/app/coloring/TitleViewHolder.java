/*
 * Inflates a title-only row from the parent's context and exposes its title TextView publicly.
 * Unlike the card holders it has no bind, so callers set titleText themselves.
 */
package app.coloring;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
  public final TextView titleText;

  public TitleViewHolder(ViewGroup parent) {
    super(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_title_only, parent, false));
    titleText = itemView.findViewById(R.id.service_title);
  }
}
