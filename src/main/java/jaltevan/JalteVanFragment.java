/*
 * Service screen that shows a call list with two count labels and lets the user delete entries. It
 * creates a CallLogPresenter and asks it for the list on each resume, then gets results back
 * through the CallLogView callbacks. A delete starts in onDelete, which the adapter calls as its
 * ActionListener. It sends analytics and asks the presenter to delete, and onDeleteSuccess then
 * shows the empty text once no data is left. The view fields are bound in onCreateView, so every
 * callback depends on that method having run first.
 */
package jaltevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseCallLogAdapter;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;

import analytics.Analytics;
import app.velteto.ServiceDetailBaseFragment;

public class JalteVanFragment extends ServiceDetailBaseFragment<CallLogPresenter> implements CallLogView, BaseCallLogAdapter.ActionListener {

    private final Analytics analytics = Analytics.getInstance();
    private JalteVanListAdapter adapter;
    private View contentLayout;
    private TextView monthCountView;
    private View emptyTextView;
    private TextView todayCountView;

    @Override
    public void onDeleteSuccess() {
        showToastRes(R.string.message_success, 0);
        // The screen switches to the empty state only when the adapter reports no data left;
        // otherwise the list stays as it is.
        if (adapter.getDataCount() == 0) {
            contentLayout.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateCounts(int i, int i2) {
        // Both counts are formatted into string resources, and onCreateView sets them to 0 to
        // start.
        this.todayCountView.setText(getString(R.string.service_jaltevan_day_count, i));
        this.monthCountView.setText(getString(R.string.service_jaltevan_month_count, i2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen analytics and the list load run only for a joined service.
        if (!isNotJoinedService()) {
            analytics.sendScreen(this.naCode);
            presenter.fetchCallList(this.naCode);
        }
    }

    @Override
    protected CallLogPresenter createPresenter() {
        return new CallLogPresenter(getContext());
    }

    @Override
    public void showError(int i) {
        showToastRes(i, 0);
    }

    @Override
    public void showList(ArrayList<JalteVanContact> arrayList) {
        adapter.setItems(arrayList);
        // The content and the empty text never show together; an empty list shows only the empty
        // text.
        contentLayout.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
        emptyTextView.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The settings action does nothing on this screen.
     */
    @Override
    public void onSetting(ListItem item) {
    }

    @Override
    public void onDelete(ListItem item) {
        // Assumes the deleted item is a JalteVanContact; its count is reported to analytics.
        JalteVanContact contact = ((JalteVanContact) item);
        analytics.sendCount(this.naCode, contact.count);
        // count holds the entry's contentIdx.
        presenter.deleteCall(this.naCode, contact.count);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent, because the fragment framework adds the
        // returned root itself.
        LinearLayout inflate = (LinearLayout) layoutInflater.inflate(R.layout.fragment_jaltevan_setting, viewGroup, false);
        this.contentLayout = inflate.findViewById(R.id.content_layout);
        this.emptyTextView = inflate.findViewById(R.id.empty_text);
        this.todayCountView = (TextView) inflate.findViewById(R.id.today_count);
        this.monthCountView = (TextView) inflate.findViewById(R.id.thirty_count);
        // The adapter gets this fragment as its ActionListener, so delete taps come back to
        // onDelete.
        this.adapter = new JalteVanListAdapter(getContext(), this);
        ((RecyclerView) inflate.findViewById(R.id.recycler_view)).setAdapter(this.adapter);
        ((TextView) inflate.findViewById(R.id.join_date)).setText(this.registeredDate);
        // Zero counts show until the presenter reports real ones.
        updateCounts(0, 0);
        return inflate;
    }
}
