/*
 * Lists terms entries by title in a RecyclerView and opens the full text in TermContentsActivity
 * when a row's detail view is tapped. setTerms copies into the adapter's own list, and each bind
 * replaces the row's click listener so it points to the term currently bound.
 */
package app.renbetro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.service.dorletix.TermContentsActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemTermsSubBinding;

public class TermsListAdapter extends RecyclerView.Adapter<TermsListAdapter.TermsViewHolder> {

    /**
     * Used both to build and to start the intent for TermContentsActivity.
     */
    private final Context context;
    private List<TermsInfoDto> terms = new ArrayList<>();

    public TermsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TermsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTermsSubBinding binding = ItemTermsSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TermsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TermsViewHolder holder, int position) {
        TermsInfoDto term = terms.get(position);
        if (term == null) {
            return;
        }
        holder.bindTerm(term);
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    /**
     * A null list keeps the current rows, while an empty one clears them.
     */
    public void setTerms(List<TermsInfoDto> terms) {
        if (terms == null) {
            return;
        }
        this.terms.clear();
        this.terms.addAll(terms);
        notifyDataSetChanged();
    }

    /**
     * An inner class, so openTermContents can use the adapter's context instead of the view's.
     */
    class TermsViewHolder extends RecyclerView.ViewHolder {

        private final ItemTermsSubBinding binding;

        public TermsViewHolder(ItemTermsSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void openTermContents(TermsInfoDto termsInfoDto, View view){
            Bundle args = new Bundle();
            args.putParcelable("termInfo", termsInfoDto);
            Intent intent = TermContentsActivity.createIntent(context, termsInfoDto);
            context.startActivity(intent);
        }

        public void bindTerm(final TermsInfoDto term) {

            binding.termsTitle.setText(term.title);
            // Set on every bind because holders are reused; a listener left from an earlier bind
            // would open the wrong term.
            binding.termsDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTermContents(term, v);
                }
            });
        }
    }
}
