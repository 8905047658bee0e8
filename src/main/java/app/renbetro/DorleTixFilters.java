/*
 * Static checks over ServiceItem lists: one tells whether either of two fixed service codes can
 * still be joined, and the other picks the TTC07 terms of services that are not yet joined and
 * appear in a lookup map.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DorleTixFilters {

    /**
     * Returns true at the first item with one of the two codes whose three join flags are all
     * false; a null naCode throws NullPointerException at the switch.
     */
    public static boolean hasJoinableServices(Collection<ServiceItem> services) {
        for (ServiceItem item : services) {
            final String naCode = item.naCode;
            switch (naCode) {
                case "NA00000278":
                case "NA00001350":
                    if (!item.joined && !item.joinedAsChild && !item.joinedAsCallPick) {
                        return true;
                    }
            }
        }
        return false;
    }

    public static ArrayList<TermsInfoDto> filterTermsForServices(List<TermsInfoDto> terms,
                                                                 Map<String, ServiceItem> naCodeMap,
                                                                 List<ServiceItem> services) {
        ArrayList<TermsInfoDto> out = new ArrayList<>();
        // Null or empty terms give a new empty list, never null. Example: services A (unjoined, in
        // map) and B (joined) with terms A/TTC07, A/TTC01 and B/TTC07 give [A/TTC07]; a code
        // repeated in services repeats its terms.
        if (terms != null && terms.size() != 0) {
            for (ServiceItem item : services) {
                if (!item.joined
                        && !item.joinedAsChild
                        && naCodeMap.containsKey(item.naCode)) {
                    for (TermsInfoDto termsInfoDto : terms) {
                        if (termsInfoDto.svcCode != null
                                && termsInfoDto.code != null
                                && termsInfoDto.svcCode.equals(item.naCode)
                                && termsInfoDto.code.equals("TTC07")) {
                            out.add(termsInfoDto);
                        }
                    }
                }
            }
            return out;
        } else {
            return out;
        }
    }
}
