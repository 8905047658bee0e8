/*
 * Represents a group service whose dto lists child service codes. The constructor copies those
 * codes and, for each code it recognises, puts a matching ServiceItem into childServices keyed by
 * code, passing the Context to the items that need it. The full code list goes to the
 * ServiceCardHolder built by createViewHolder, including codes that got no item. Equality and
 * hashing use only the code list and the child map.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.coloring.ServiceCardHolder;
import app.safecall.vo.CallBlockHistoryVo;
import app.safecall.vo.CallForwardItem;
import app.safecall.vo.CallListItem;
import app.safecall.vo.ColoringItem;
import app.safecall.vo.SafeCallCountVo;
import app.safecall.vo.SafeCallInfoVo;
import app.safecall.vo.AlveNixItem;
import app.safecall.vo.ServiceItem;

public class GroupService extends ServiceBase {

    /**
     * Keeps the dto's order and any duplicates, and also keeps codes that the switch below does
     * not handle.
     */
    protected List<String> childServiceCodes = new ArrayList<>();
    /**
     * A repeated code replaces the earlier item with a newly built one, because put overwrites the
     * entry under the same key.
     */
    public final Map<String, ServiceItem> childServices = new HashMap<>();
    private Context context;

    public GroupService(Context context, final ServiceDto serviceDto) {
        super(serviceDto);
        this.context = context;
        // A null child list leaves childServiceCodes empty, so no child items are created.
        if (serviceDto.childServiceCodeList != null) {
            childServiceCodes.addAll(serviceDto.childServiceCodeList);
        }

        for (String childServiceCode : childServiceCodes) {
            // Switch on the code string: any code without a case adds no entry.
            switch (childServiceCode) {
                // both codes share one call list entry
                case "NA00004343":
                case "NA00000286": {
                    childServices.put("NA00004343", new CallListItem(this.context));
                    break;
                }

                case "NA00000282": {
                    childServices.put("NA00000282", new ColoringItem());
                    break;
                }
                case "NA00000273": {
                    childServices.put("NA00000273", new CallBlockHistoryVo(this.context));
                    break;
                }

                case "NA00001509": {
                    childServices.put("NA00001509", new AlveNixItem());
                    break;
                }

                case "NA00004805": {
                    // SafeCallInfoVo is the only child item that also receives the group's own
                    // naCode.
                    childServices.put("NA00004805", new SafeCallInfoVo(this.context, serviceDto.naCode));
                    break;
                }

                case "NA00001350": {
                    childServices.put("NA00001350", new CallForwardItem());
                    break;
                }

                case "NA00004689": {
                    childServices.put("NA00004689", new SafeCallCountVo(this.context));
                    break;
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, and the ServiceBase fields such as naCode are not compared; only the
        // code list and the child map decide equality.
        if (obj == null || GroupService.class != obj.getClass()) {
            return false;
        }

        final GroupService that = (GroupService) obj;

        if (childServiceCodes != null ? !childServiceCodes.equals(that.childServiceCodes) : that.childServiceCodes != null)
            return false;
        return childServices != null ? childServices.equals(that.childServices) : that.childServices == null;

    }

    @Override
    public ServiceCardHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        // Passes the whole child code list, not just the codes that have items in childServices.
        return new ServiceCardHolder(context, parent, naCode, name, childServiceCodes, navigationListener);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, starting from 0 for a null list.
        int result = childServiceCodes != null ? childServiceCodes.hashCode() : 0;
        result = 31 * result + (childServices != null ? childServices.hashCode() : 0);
        return result;
    }

}
