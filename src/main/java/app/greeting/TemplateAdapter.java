/*
 * Binds greeting templates to rows with a radio button, a name and a play icon, and reports taps
 * to a TemplateListener. A row tap or a radio tap calls onTemplateSelected, while play icon taps
 * call onTemplateToggled. Selection lives in each DTO's isSelected flag. setTemplates copies only
 * the references, so these flags are shared with the caller's objects. The listener must be set
 * before any tap, since it is called directly.
 */
package app.greeting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateDto;

import app.util.ClickSubscriptions;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {

    private final ArrayList<TarsGreetingTemplateDto> templates = new ArrayList<>();
    private TemplateListener listener;
    private final ClickSubscriptions playClicks = new ClickSubscriptions();

    public interface TemplateListener {
        void onTemplateSelected(TarsGreetingTemplateDto info);

        void onTemplateToggled(TarsGreetingTemplateDto info);
    }

    /**
     * Gives classes outside the adapter access to the private row-click handler.
     */
    public static void runTemplateClicked(TemplateAdapter adapter, TarsGreetingTemplateDto dto, View v) {
        adapter.onTemplateClicked(dto, v);
    }

    void setListener(TemplateListener listener) {
        this.listener = listener;
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateViewHolder(parent);
    }

    /**
     * Marks only the first template with that id and refreshes all rows. It does not clear other
     * flags, so callers run clearSelection first, as GreetingListFragment.selectTemplate does.
     */
    void selectTemplateById(int id) {
        for( TarsGreetingTemplateDto i : templates ) {
            if( i.templateId == id ) {
                i.isSelected = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        final TarsGreetingTemplateDto dto = templates.get(position);

        holder.itemView.setOnClickListener(new TemplateClickListener(this, dto));
        // Play taps are throttled so that only the first tap in each 2000 ms window reaches the
        // listener. The subscription is registered in playClicks against this icon view.
        playClicks.subscribe(holder.playIcon, com.jakewharton.rxbinding2.view.RxView.clicks(holder.playIcon)
                .throttleFirst(2000, TimeUnit.MILLISECONDS), (final Object o) -> {
                    onTemplateChecked(dto, o);
                });

        holder.folderIcon.setVisibility(View.GONE);
        holder.duration.setVisibility(View.GONE);

        holder.fileName.setText(dto.templateName);

        holder.radioButton.setOnClickListener(v -> onTemplateTapped(dto, v));
        holder.radioButton.setChecked(dto.isSelected);
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    private void onTemplateClicked(final TarsGreetingTemplateDto dto, final View v) {
        listener.onTemplateSelected(dto);
    }

    private void onTemplateChecked(TarsGreetingTemplateDto dto, Object o) throws Exception {
        listener.onTemplateToggled(dto);
    }

    private void onTemplateTapped(final TarsGreetingTemplateDto dto, final View v) {
        listener.onTemplateSelected(dto);
    }

    /**
     * Does not notify the adapter itself; the refresh comes from the selectTemplateById call that
     * follows it in selectTemplate.
     */
    void clearSelection() {
        for( TarsGreetingTemplateDto i : templates ) {
            i.isSelected = false;
        }
    }

    public void setTemplates(ArrayList<TarsGreetingTemplateDto> list) {
        templates.clear();
        templates.addAll(list);
        notifyDataSetChanged();
    }
}
