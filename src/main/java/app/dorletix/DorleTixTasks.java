/*
 * Static factories that each return a new DorleTix task holding the given msisdn, plus the request
 * body for setServiceList; building a task sends nothing by itself.
 */
package app.dorletix;

import com.evdeto.vas.model.remote.dto.dorletix.SetServiceRequest;

public class DorleTixTasks {
    public static RecommendListTask recommendList(String str) {
        return new RecommendListTask(str);
    }

    public static JoinServiceListTask joinServiceList(String str) {
        return new JoinServiceListTask(str);
    }

    public static SetServiceTask setServiceList(String str, SetServiceRequest setServiceRequest) {
        return new SetServiceTask(str, setServiceRequest);
    }
}
