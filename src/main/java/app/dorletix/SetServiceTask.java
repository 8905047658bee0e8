/*
 * OAuth API task that sends the stored msisdn and SetServiceRequest to
 * DorleTixApiList.setServiceList with the auth header, queueing the call with itself as the
 * callback; the response is typed only as a plain BaseDto.
 */
package app.dorletix;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.api.dorletix.DorleTixApiList;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.dorletix.SetServiceRequest;

public class SetServiceTask extends OAuthApiCall<BaseDto, SetServiceTask> {
    private final String msisdn;
    private final SetServiceRequest serviceRequest;

    public SetServiceTask(String str, SetServiceRequest setServiceRequest) {
        this.msisdn = str;
        this.serviceRequest = setServiceRequest;
    }

    @Override
    protected void doRequest() {
        ((DorleTixApiList) getService(DorleTixApiList.class)).setServiceList(getAuthHeader(), this.msisdn, this.serviceRequest).enqueue(this);
    }
}
