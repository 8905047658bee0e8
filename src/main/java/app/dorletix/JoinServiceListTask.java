/*
 * OAuth API task that asks DorleTixApiList.getJoinServiceList for the stored msisdn, sending the
 * auth header from OAuthApiCall and passing itself as the callback for the queued call.
 */
package app.dorletix;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.api.dorletix.DorleTixApiList;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;

public class JoinServiceListTask extends OAuthApiCall<CommonResultDto<DorleTixServiceListDto>, JoinServiceListTask> {
    private final String msisdn;

    public JoinServiceListTask(String str) {
        this.msisdn = str;
    }

    @Override
    protected void doRequest() {
        ((DorleTixApiList) getService(DorleTixApiList.class)).getJoinServiceList(getAuthHeader(), this.msisdn).enqueue(this);
    }
}
