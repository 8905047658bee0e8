/*
 * Static shortcuts that build each spam-service call object; nothing here sends a request, so
 * callers still start it themselves.
 */
package com.evdeto.vas.model.remote.api.spamars;

import java.util.List;

public class SpamArsApiFactory {

    public static DeleteSpamHistoryApi deleteSpamHistory(int idx) {
        return new DeleteSpamHistoryApi(idx);
    }

    public static GetSpamHistoryApi getSpamHistory() {
        return new GetSpamHistoryApi();
    }

    public static GetSpamNumberApi getSpamNumber() {
        return new GetSpamNumberApi();
    }

    public static ChangeSpamNumberApi changeSpamNumber(List<String> multiNoList) {
        // Wraps the list in a new request body; the list reference itself is kept, not copied.
        return new ChangeSpamNumberApi(new SetBlockNumberRequest(multiNoList));

    }
}
