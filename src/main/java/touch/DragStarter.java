/*
 * Single-method callback interface that hands a RecyclerView.ViewHolder to its implementer.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStarter {
    void onStartDrag(RecyclerView.ViewHolder holder);
}
