package jaltevan;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.jaltevan.JalteVanRequestFactory;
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
import java.util.Map;

/**
 * Presenter for the call keeper list. It keeps today's count and the total count so that a
 * deletion can update them without fetching the list again.
 */
public class CallLogPresenter extends BasePresenter<CallLogView> {
    private final Context context;

    private int todayCount = 0;
    private int totalCount = 0;

    private Map<String, Contact> contactInfo;

    public CallLogPresenter(Context context) {
        this.context = context;
    }

    public void fetchCallList(final String phone, final int contentIndex) {
        JalteVanRequestFactory.createDeleteCallListItem(phone, contentIndex)
            .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> invokeView(this::onItemDeleted))
                .setFailureHandler(this::onDeleteFailure).execute();
    }

    public void deleteCall(String phone) {
        JalteVanRequestFactory.createGetCallList(phone)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> loadCallList(dto))
                .setFailureHandler(dto -> Logger.logWarning(TAG, dto.message))
                .addBeforeHandler(() -> invokeView(view -> view.showProgress()))
                .addAfterHandler(() -> invokeView(view -> view.hideProgress()))
                .execute();
    }

    /**
     * Runs on the view after a delete succeeds. Both counts drop by one.
     */
    private void onItemDeleted(CallLogView view) {
        view.dismissDialog2();
        // today's count never drops below zero
        view.updateCounts(todayCount > 0 ? --todayCount : 0, --totalCount);
    }

    private void showCallList(ArrayList<JalteVanContact> list, CallLogView view) {
        view.showList(list);
        view.updateCounts(todayCount, totalCount);
    }

    private void onDeleteFailure(CommonResultDto resultDto) {
        invokeView(context -> context.showError(R.string.message_fail));
        Logger.logWarning(TAG, resultDto.message);
    }

    private void buildCallList(CommonResultDto<GetCallListDto> resultDto) {
        // A zero total or a null list returns early, leaving the view and both counts untouched.
        if (resultDto.data.totalCnt == 0) {
            Logger.logDebug(TAG, "콜키퍼 목록 0");
            return;
        }
        if (resultDto.data.contentList == null) {
            Logger.logWarning(TAG, "콜키퍼 목록 null");
            return;
        }
        // newest entries first
        Collections.sort(resultDto.data.contentList, (first, second) -> Long.compare(second.createDate, first.createDate));
        ArrayList<JalteVanContact> list = new ArrayList<>();
        // Counts are reset on every build, so building again after a contact map update does not
        // add to them.
        totalCount = resultDto.data.contentList.size();
        todayCount = 0;
        long todayStartTime = DateUtil.endOfDay();
        long lastHeaderEarliestTimeMillis = 0;
        for (GetCallListDto.Content item : resultDto.data.contentList) {
            JalteVanContact jalteVanContact = new JalteVanContact();
            jalteVanContact.count = item.contentIdx;
            jalteVanContact.number = item.mdn;
            jalteVanContact.createDate = item.createDate;
            // Integer division by one day in milliseconds truncates toward zero. For example, a
            // gap of 3,600,000 / 86,400,000 gives 0, so the entry counts as today.
            if (((todayStartTime - item.createDate) / (24 * 60 * 60 * 1000)) == 0) {
                todayCount++;
            }
            // Lookup uses the raw number as the key. With no map or no match, name and photo stay
            // unset.
            if(null != contactInfo) {
                final Contact contact = contactInfo.get(jalteVanContact.number);
                if (null != contact) {
                    jalteVanContact.name = contact.name;
                    jalteVanContact.photoUri = contact.photoUri;
                }
            }
            // A header is added whenever the day changes, which relies on the newest-first sort
            // above. Otherwise one day could get several headers. Starting from 0 makes the first
            // entry open a header.
            long earliestTimeMillis = DateUtil.startOfDay(jalteVanContact.createDate);
            if (earliestTimeMillis != lastHeaderEarliestTimeMillis) {
                list.add(new JalteVanContact(ListItem.ItemType.HEADER, earliestTimeMillis));
                lastHeaderEarliestTimeMillis = earliestTimeMillis;
            }
            list.add(jalteVanContact);
        }
        invokeView(callLogView -> showCallList(list, callLogView));
    }

    private void updateContactInfo(CommonResultDto<GetCallListDto> resultDto, Map<String, Contact> contactMap) {
        contactInfo = contactMap;
        buildCallList(resultDto);
    }

    /**
     * First builds with whatever contact map is cached now, then builds again on every map change.
     * The context must be an AppCompatActivity or the cast throws ClassCastException.
     */
    private void loadCallList(CommonResultDto<GetCallListDto> resultDto) {
        final LiveData<Map<String, Contact>> liveData = AppRepository.getInstance().getContactMap();
        contactInfo = liveData.getValue();

        buildCallList(resultDto);

        // LiveData also hands its current value to a new observer, so the list can be built a
        // second time with the same map.
        liveData.observe((AppCompatActivity) context, contactMap -> updateContactInfo(resultDto, contactMap));
    }

}
