/*
 * Loads the call list for a phone number, turns it into date-grouped rows for a CallLogView, and
 * deletes single entries. Building sorts entries newest first, tallies today's and total counts,
 * and fills names and photos from the shared contact map. It also observes that map's LiveData, so
 * updateContactInfo can rebuild the rows with a later map. deleteCall records whether the entry
 * was one of today's before sending its request, so onItemDeleted can lower the right counts. The
 * static methods forward to the private steps or call the view directly.
 */
package jaltevan;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.jaltevan.JalteVanRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallListDto;
import com.evdeto.vas.ui.service.view.ListItem;

import app.calllog.AppRepository;
import app.calllog.Contact;
import app.mvp.BasePresenter;
import app.util.DateUtil;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CallLogPresenter extends BasePresenter<CallLogView> {
    private final Context context;

    /**
     * Counts shown in the view. buildCallList rebuilds them, and onItemDeleted decrements them.
     */
    private int todayCount = 0;
    private int totalCount = 0;

    /**
     * Content indexes of entries dated today, so a delete can tell whether to lower todayCount.
     */
    private final Set<Integer> todayIndexes = new HashSet<>();
    /**
     * Holds the result for the most recent deleteCall only.
     */
    private boolean deletingToday = false;

    /**
     * Latest contact map, keyed by phone number. When it is null, rows get no name or photo.
     */
    private Map<String, Contact> contactInfo;

    /**
     * The context must be an AppCompatActivity, because loadCallList casts it to one to observe
     * the contact map.
     */
    public CallLogPresenter(Context context) {
        this.context = context;
    }

    public void deleteCall(final String phone, final int contentIndex) {
        // remove returns true only when the index was present, so deleting the same entry again is
        // not counted as today's twice.
        deletingToday = todayIndexes.remove(contentIndex);
        JalteVanRequestFactory.createDeleteCallListItem(phone, contentIndex)
            .withAccessTokenErrorListener(this)
                .setSuccessHandler(new LogErrorCallback(this))
                .setFailureHandler(new DeleteFailureCallback(this)).execute();
    }

    /**
     * Each successful build replaces the counts and today's indexes instead of adding to them.
     */
    public void fetchCallList(String phone) {
        JalteVanRequestFactory.createGetCallList(phone)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new LoadedCallback(this))
                .setFailureHandler(new LoadFailureCallback(this))
                .addBeforeHandler(new EmptyListRunnable(this))
                .addAfterHandler(new RetryRunnable(this))
                .execute();
    }

    /**
     * Runs on the view after a delete succeeds. The total drops by one, and today's count drops by
     * one only when the deleted entry is dated today.
     */
    private void onItemDeleted(CallLogView view) {
        // Both counts use pre-decrement, so the fields themselves drop and later updateCounts
        // calls see the new values. For example, with todayCount 3 and totalCount 10, deleting one
        // of today's entries reports 2 and 9.
        view.onDeleteSuccess();
        // today's count never drops below zero
        view.updateCounts(deletingToday ? (todayCount > 0 ? --todayCount : 0) : todayCount, --totalCount);
    }

    /**
     * Shows the rows first, then the counts left by the last build.
     */
    private void showCallList(ArrayList<JalteVanContact> list, CallLogView view) {
        view.showList(list);
        view.updateCounts(todayCount, totalCount);
    }

    private void onDeleteFailure(CommonResultDto resultDto) {
        invokeView(FailMessageAction.INSTANCE);
        Logger.logWarning(TAG, resultDto.message);
    }

    private void buildCallList(CommonResultDto<GetCallListDto> resultDto) {
        // An empty result returns before the counts, todayIndexes or the view are touched, so the
        // previous list and numbers stay as they were.
        if (resultDto.data.totalCnt == 0) {
            Logger.logDebug(TAG, "콜키퍼 목록 0");
            return;
        }
        if (resultDto.data.contentList == null) {
            Logger.logWarning(TAG, "콜키퍼 목록 null");
            return;
        }
        // newest entries first
        Collections.sort(resultDto.data.contentList, ContentComparator.INSTANCE);
        ArrayList<JalteVanContact> list = new ArrayList<>();
        // totalCount is the number of entries received, not the server's totalCnt.
        totalCount = resultDto.data.contentList.size();
        todayCount = 0;
        todayIndexes.clear();
        long todayStartTime = DateUtil.endOfDay();
        // Day start of the last header added. Because the input is sorted, entries from the same
        // day arrive together and get one header. Two entries on one day followed by one from the
        // previous day give header, entry, entry, header, entry.
        long lastHeaderEarliestTimeMillis = 0;
        for (GetCallListDto.Content item : resultDto.data.contentList) {
            JalteVanContact jalteVanContact = new JalteVanContact();
            // count holds the server content index, not a tally.
            jalteVanContact.count = item.contentIdx;
            jalteVanContact.number = item.mdn;
            jalteVanContact.timestamp = item.createDate;
            // An entry counts as today when its distance from DateUtil.endOfDay(), cut to whole
            // days by integer division, is zero. A distance of 3,600,000 ms gives 0 and counts;
            // 90,000,000 ms gives 1 and does not.
            if (((todayStartTime - item.createDate) / (24 * 60 * 60 * 1000)) == 0) {
                todayCount++;
                todayIndexes.add(item.contentIdx);
            }
            if(null != contactInfo) {
                final Contact contact = contactInfo.get(jalteVanContact.number);
                if (null != contact) {
                    jalteVanContact.name = contact.name;
                    jalteVanContact.photoUri = contact.photoUri;
                }
            }
            long earliestTimeMillis = DateUtil.startOfDay(jalteVanContact.timestamp);
            if (earliestTimeMillis != lastHeaderEarliestTimeMillis) {
                list.add(new JalteVanContact(ListItem.ItemType.HEADER, earliestTimeMillis));
                lastHeaderEarliestTimeMillis = earliestTimeMillis;
            }
            list.add(jalteVanContact);
        }
        invokeView(new CallListAction(this, list));
    }

    /**
     * Stores the newer contact map and rebuilds from the same result, so names and photos reflect
     * that map.
     */
    private void updateContactInfo(CommonResultDto<GetCallListDto> resultDto, Map<String, Contact> contactMap) {
        contactInfo = contactMap;
        buildCallList(resultDto);
    }

    /**
     * Builds once with whatever map the LiveData holds now, which may be null. It then registers
     * an observer that carries the same result for later rebuilds.
     */
    private void loadCallList(CommonResultDto<GetCallListDto> resultDto) {
        final LiveData<Map<String, Contact>> liveData = AppRepository.getInstance().getContactMap();
        contactInfo = liveData.getValue();

        buildCallList(resultDto);

        liveData.observe((AppCompatActivity) context, new ResultMapCallback(this, resultDto));
    }

    static void dispatchDelete(CallLogPresenter presenter, CallLogView view) {
        presenter.onItemDeleted(view);
    }

    /**
     * The result is ignored; the view is handed a DeleteAction.
     */
    static void dispatchLogError(CallLogPresenter presenter, CommonResultDto<BaseDto> resultDto) {
        presenter.invokeView(new DeleteAction(presenter));
    }

    static void dispatchDeleteFailure(CallLogPresenter presenter, CommonResultDto<BaseDto> resultDto) {
        presenter.onDeleteFailure(resultDto);
    }

    /**
     * Shows the generic failure message string.
     */
    static void dispatchFailMessage(CallLogView view) {
        view.showError(R.string.message_fail);
    }

    static void dispatchLoaded(CallLogPresenter presenter, CommonResultDto<GetCallListDto> resultDto) {
        presenter.loadCallList(resultDto);
    }

    static void dispatchLoadFailure(CallLogPresenter presenter, CommonResultDto<GetCallListDto> resultDto) {
        // Only logs the server message; the view is not told.
        Logger.logWarning(presenter.TAG, resultDto.message);
    }

    static void dispatchEmptyList(CallLogPresenter presenter) {
        presenter.invokeView(ShowLoadingAction.INSTANCE);
    }

    static void dispatchRetry(CallLogPresenter presenter) {
        presenter.invokeView(HideLoadingAction.INSTANCE);
    }

    /**
     * Clears the screen when loading starts.
     */
    static void showLoading(CallLogView view) {
        view.clearScreen();
    }

    static void hideLoading(CallLogView view) {
        view.hideLoadingOverlay();
    }

    /**
     * Sorts descending by createDate. For example, first 100 and second 200 give Long.compare(200,
     * 100) = 1, so the older first entry sorts after the newer one.
     */
    static int compareByDate(GetCallListDto.Content first, GetCallListDto.Content second) {
        return Long.compare(second.createDate, first.createDate);
    }

    static void dispatchCallList(CallLogPresenter presenter, ArrayList<JalteVanContact> list, CallLogView view) {
        presenter.showCallList(list, view);
    }

    /**
     * Receives a newer contact map along with the result it should rebuild from.
     */
    static void dispatchContactMap(CallLogPresenter presenter, CommonResultDto<GetCallListDto> resultDto, Map<String, Contact> contactMap) {
        presenter.updateContactInfo(resultDto, contactMap);
    }

}
