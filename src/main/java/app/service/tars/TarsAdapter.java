/*
 * Shows auto-response entries as a single-choice list. Each row binds its title and a checkbox
 * that is checked only for selectedIndex. Tapping the row body goes through TarsInfoAction, and
 * tapping the confirm button opens a guide screen for that entry. Selections are published on
 * selectionSubject, which the fragment subscribes to. The holder is an inner class, so it reads
 * the adapter's items, selectedIndex and naCode directly.
 */
package app.service.tars;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MigrationItemBinding;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;

import app.util.ClickSubscriptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TarsAdapter extends RecyclerView.Adapter<TarsAdapter.TarsViewHolder> {

    private final Context context;
    private final List<TarsInfoDto> items = new ArrayList<>();
    private final ClickSubscriptions rowClicks = new ClickSubscriptions();
    private final String naCode;
    /**
     * -1 matches no position, so no checkbox starts checked.
     */
    private int selectedIndex = -1;
    /**
     * A PublishSubject emits only to the subscribers present at the time of each emission, so a
     * selection made before the fragment subscribes is not replayed.
     */
    public final io.reactivex.subjects.PublishSubject<TarsInfoDto> selectionSubject = io.reactivex.subjects.PublishSubject.create();

    public TarsAdapter(Context context, String naCode) {
        this.context = context;
        this.naCode = naCode;
    }

    /**
     * Shows the given fragment in the service container.
     *
     * @param fragment destination fragment
     */
    private void replaceFragment(Fragment fragment) {
        // A fragment already on screen is not added again. The context must be an
        // AppCompatActivity for the cast below, and the back-stack entry lets Back return to this
        // list.
        if (fragment.isVisible()) return;
        ((AppCompatActivity) context)
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.service_container, fragment)
                .addToBackStack(null)
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .commit();
    }


    @Override
    public void onBindViewHolder(TarsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public TarsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MigrationItemBinding binding = MigrationItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TarsViewHolder(binding);
    }

    public void setItems(List<TarsInfoDto> items) {
        // A null list is ignored and the current rows stay. Otherwise the elements are copied, so
        // later changes to the caller's list do not reach the adapter until setItems runs again.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TarsViewHolder extends RecyclerView.ViewHolder {

        public final MigrationItemBinding binding;

        public TarsViewHolder(MigrationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void callSelectItem(TarsViewHolder holder, int position, TarsInfoDto dto, Object object) {
            holder.selectItem(position, dto, object);
        }

        public static void callOpenArsFragment(TarsViewHolder holder, TarsInfoDto dto, Object object) {
            holder.openArsFragment(dto, object);
        }

        private void selectItem(int position, TarsInfoDto dto, Object object) {
            // Stores the position, publishes the entry and rebinds all rows so only the new
            // position is checked; for example, picking row 2 after row 0 unchecks 0 and checks 2.
            selectedIndex = position;
            selectionSubject.onNext(dto);
            notifyDataSetChanged();
        }

        private void openArsFragment(TarsInfoDto dto, Object object) {
            Fragment fragment = new TarsGuideFragment();

            Bundle savedInstanceState = new Bundle();
            // The guide screen receives the service code, the row's name as its title and the
            // row's id, under these keys.
            savedInstanceState.putString("naCode", naCode);
            savedInstanceState.putString("title", dto.arsName);
            savedInstanceState.putString("ars_id", dto.arsId);

            fragment.setArguments(savedInstanceState);

            replaceFragment(fragment);
        }

        public void bind(int position) {
            // A null entry leaves the recycled row's views as they were last bound.
            TarsInfoDto dto = items.get(position);
            if (dto == null) return;
            binding.arsTitle.setText(dto.arsName);
            // The checkbox follows selectedIndex, which is why a selection change rebinds every
            // row.
            binding.checkbox.setChecked(selectedIndex == position);

            // throttleFirst passes the first click and drops further clicks for 500 ms, so a
            // double tap acts once. Each subscription is registered with rowClicks together with
            // its view.
            rowClicks.subscribe(binding.contentLayout, com.jakewharton.rxbinding2.view.RxView.clicks(binding.contentLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS), new TarsInfoAction(this, position, dto));

            final io.reactivex.functions.Consumer arsDetail = new ArsDetailConsumer(this, dto);
            rowClicks.subscribe(binding.confirmButton, com.jakewharton.rxbinding2.view.RxView.clicks(binding.confirmButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS), arsDetail);
        }
    }
}
