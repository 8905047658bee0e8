/*
 * Shows LetteringItem entries in a RecyclerView with an empty-state view and reports the chosen
 * item to the host, which must implement OnLetteringChangeListener. setContents stores the list,
 * and refreshEmptyState pushes it to the adapter, which exists only after onCreateView. onResume
 * pushes it again, so contents set before the view exists are shown once it does. Adapter
 * selections go from selectionSubject to a LetteringAdapterCallback built around this fragment,
 * and setSelectedItem is the static way in to dispatchSelection. createPresenter returns null.
 */
package com.evdeto.vas.ui.service.lettering;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import app.lettering.LetteringAdapterCallback;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.util.Logger;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.List;

public class LetteringListFragment extends BaseFragment {

    /**
     * Hosts are checked in onAttach, and a RuntimeException is thrown when they do not implement
     * it.
     */
    public interface OnLetteringChangeListener {
        void onLetteringChanged(LetteringItem item);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Set in onAttach; dispatchSelection calls it without a null check, so a selection must come
     * after attach.
     */
    private OnLetteringChangeListener listener;

    /**
     * Starts empty, so refreshEmptyState shows the empty view even before any setContents call.
     */
    private ArrayList<LetteringItem> contents = new ArrayList<>();

    private RecyclerView recyclerView;
    private View emptyView;

    private LetteringListAdapter adapter;

    /**
     * Null items are skipped; all others are cast to LetteringItem, so the adapter must emit that
     * type.
     */
    private void dispatchSelection(ListItem item) {
        if (item == null) {
            return;
        }

        listener.onLetteringChanged((LetteringItem) item);
    }

    public static void setSelectedItem(LetteringListFragment letteringListFragment, ListItem item) {
        letteringListFragment.dispatchSelection(item);
    }

    /**
     * Empty contents are passed to the adapter and show the empty view. Before
     * onCreateView the adapter is null, so nothing happens. Example: one item with an empty name
     * shows the empty view; two items hide it.
     */
    private void refreshEmptyState() {

        if (adapter == null) {
            return;
        }

        if (adapter != null) {
            adapter.setItems(contents);

            // a single entry without a name counts as empty
            if (contents.size() == 1 && (contents.get(0).name == null || contents.get(0).name.length() == 0)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(contents.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshEmptyState();
    }

    /*********** Update Contents *********/
    public void setContents(List<LetteringItem> items){

        // items must be non-null, because size() is called on it first.
        Logger.logDebug("User Contents : " + items.size());

        // The cast makes any List that is not an ArrayList throw ClassCastException; the caller's
        // list is kept by reference, so the caller's later changes appear at the next refresh.
        contents = (ArrayList) items;

        refreshEmptyState();
    }

    /**
     * Uses the adapter directly, so onCreateView must have run; it redraws without re-running the
     * empty-view check.
     */
    public void refreshContents(){
        adapter.notifyDataSetChanged();
    }


    /*********  lifecycle methods of Fragment *************/
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // From API 23 up, setting the listener is left to onAttach(Context).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) return;

        if ( ! (activity instanceof OnLetteringChangeListener)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnLetteringChangeListener");
        }

        listener = (OnLetteringChangeListener) getActivity();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // A host without the listener fails here at attach, not at its first selection.
        if ( ! (context instanceof OnLetteringChangeListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnLetteringChangeListener");
        }

        listener = (OnLetteringChangeListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final RelativeLayout rootView = (RelativeLayout) inflater.
                inflate(R.layout.fragment_lettering_list, container, false);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);

        emptyView = rootView.findViewById(R.id.empty_view);

        // A new adapter is made on each view creation and has no items until refreshEmptyState
        // fills it from onResume or setContents.
        adapter = new LetteringListAdapter();

        adapter.selectionSubject.subscribe(new LetteringAdapterCallback(this));


        recyclerView.setAdapter(adapter);

        // Turns off change animations when the animator is a SimpleItemAnimator, so updated rows
        // redraw in place without the default change animation; other animator types are left as
        // they are.
        RecyclerView.ItemAnimator animation=recyclerView.getItemAnimator();
        if (animation instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) animation).setSupportsChangeAnimations(false);
        }

        return rootView;
    }
}
