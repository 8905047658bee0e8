/*
 * Registers handlers on a VasServer that answer the app's sign-in, member and catalogue calls from
 * in-memory maps on the server and from its JSON catalogue. Sign-in runs in order: /auth/v1/sms
 * stores an idx with its number and code, /auth/v2/sms/check uses up that entry and maps the code
 * to the number in smsAuthKeys, certification/check uses that mapping to find or create a Member,
 * and /oauth/token takes the member number and the code as password. Member routes then read and
 * change a Member's joined list and store map. Catalogue routes read s.catalog, and the
 * member-aware ones combine it with that state through service, holder and relation.
 */
package vasserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

/**
 * Part of the replacement of the carrier's server (see VasServer): the sign-in, member and
 * service-catalogue endpoints that the app's *ApiList interfaces declare.
 */
final class Routes {
    private Routes() {}

    /**
     * Each route gets a method, a path pattern, a flag and a handler; handlers given true read
     * req.member without a null check, and {name} segments reach the handler as req.path entries
     * in order.
     */
    static void register(VasServer s) {
        // auth/: SMS code, identity check, OAuth tokens
        s.route("POST", "/auth/v1/sms", false, req -> {
            String mdn = req.str("mdn");
            // The number must be 01 followed by eight or nine digits, so 01012345678 passes and
            // 0212345678 fails.
            if (mdn == null || !mdn.matches("01\\d{8,9}")) return s.fail("AU701", "Invalid phone number");
            // The index comes from s.next with an empty prefix and must parse as an int; it keys
            // smsCodes, and the app sends it back to the check.
            int idx = Integer.parseInt(s.next(""));
            // Zero-padding keeps every code six digits long, so a draw of 4213 becomes 004213.
            String code = String.format("%06d", s.random.nextInt(1_000_000));
            s.smsCodes.put(idx, new String[] {mdn, code});
            // The handler sends no message itself; the code is kept as lastSmsCode and printed to
            // standard output.
            s.lastSmsCode = code;
            System.out.println("[vasserver] SMS code for " + mdn + ": " + code);
            JsonObject data = new JsonObject();
            data.addProperty("idx", idx);
            return s.ok(data);
        });
        s.route("POST", "/auth/v2/sms/check", false, req -> {
            // A missing idx becomes -1, and the stored entry must match both the number and the
            // code it was issued for.
            String[] sent = s.smsCodes.get(req.intParam("idx", -1));
            if (sent == null || !sent[0].equals(req.str("mdn")) || !sent[1].equals(req.str("smsAuthKey"))) {
                return s.fail("AU702", "The code is not correct");
            }
            // The entry is removed only on success, so each code passes once, while a wrong try
            // leaves it in place for another attempt.
            s.smsCodes.remove(req.intParam("idx", -1));
            String key = sent[1]; // the app sends the typed SMS code as smsAuthKey (certification check, OAuth password)
            // This mapping from code to number is what certification/check and the OAuth password
            // grant look up; a later identical code replaces the earlier number.
            s.smsAuthKeys.put(key, sent[0]);
            JsonObject data = new JsonObject();
            data.addProperty("ptoken", s.token());
            data.addProperty("symKey", s.token());
            data.addProperty("smsAuthKey", key);
            data.addProperty("scope", "read");
            return s.ok(data);
        });
        // Only the number's format is checked, so any well-formed number counts as a subscriber.
        s.route("GET", "/auth/v1/skt/check", false, req ->
                req.param("mdn") != null && req.param("mdn").matches("01\\d{8,9}") ? s.ok(null) : s.fail("AU703", "Not a subscriber"));
        // v1 of the code check (declared, no longer called): the same check, answered without data
        s.route("POST", "/auth/v1/sms/check", false, req -> {
            String[] sent = s.smsCodes.get(req.intParam("idx", -1));
            // Unlike v2, this leaves the entry in smsCodes and records no smsAuthKey.
            if (sent == null || !sent[0].equals(req.str("mdn")) || !sent[1].equals(req.str("smsAuthKey"))) return s.fail("AU702", "The code is not correct");
            return s.ok(null);
        });
        // v1 of the identity check (declared, no longer called) answers as v2
        for (String version : new String[] {"v1", "v2"}) s.route("POST", "/auth/" + version + "/certification/check", false, req -> {
            String mdn = req.str("mdn");
            // The number sent must be the one that /auth/v2/sms/check mapped to the code given as
            // smsAuthKey.
            if (mdn == null || !mdn.equals(s.smsAuthKeys.get(req.str("smsAuthKey")))) return s.fail("AU711", "Phone number not verified");
            String certKey = req.str("certKey");
            boolean individual = "CTC01".equals(req.str("certTypeCd"));
            // Individuals (CTC01) give six or eight digits, such as 900101 or 19900101; every
            // other type needs exactly ten.
            if (certKey == null || !certKey.matches(individual ? "\\d{6}|\\d{8}" : "\\d{10}")) return s.fail("AU712", "Invalid birth date");
            VasServer.Member m = s.membersByMdn.get(mdn);
            // Only channel CCTC02 creates a member, and it stores the certKey sent; any other
            // channel needs an existing member.
            if ("CCTC02".equals(req.str("certChnlTypeCd"))) {
                if (m == null) {
                    m = new VasServer.Member(s.next(""), mdn, certKey);
                    s.membersByMdn.put(mdn, m);
                    s.membersByNo.put(m.memberNo, m);
                }
            } else if (m == null) {
                return s.fail("AU714", "Not a member");
            }
            // The comparison is exact, so a member created with 900101 fails when it later sends
            // 19900101.
            if (!m.certKey.equals(certKey)) return s.fail("AU713", "The birth date does not match");
            JsonObject data = new JsonObject();
            data.addProperty("memberNo", m.memberNo);
            data.addProperty("ptoken", s.token());
            return s.ok(data);
        });
        s.route("POST", "/oauth/token", false, req -> {
            VasServer.Member m;
            if ("refresh_token".equals(req.param("grant_type"))) {
                // A nonzero refreshFault fails one refresh with that status and then resets to 0,
                // so the next refresh runs normally.
                if (s.refreshFault != 0) { int st = s.refreshFault; s.refreshFault = 0; throw new VasServer.HttpError(st, "server_error"); }
                // The refresh token is removed as it is used, so sending it a second time gets 400
                // invalid_grant.
                m = s.refreshTokens.remove(String.valueOf(req.param("refresh_token")));
                if (m == null) throw new VasServer.HttpError(400, "invalid_grant");
            } else {
                // The password grant takes the member number as username and the SMS code as
                // password; the code's number must be the member's. The smsAuthKeys entry stays,
                // so the code can sign in again.
                m = s.membersByNo.get(String.valueOf(req.param("username")));
                String mdn = s.smsAuthKeys.get(String.valueOf(req.param("password")));
                if (m == null || !m.mdn.equals(mdn)) throw new VasServer.HttpError(400, "invalid_grant");
            }
            return s.tokens(m);
        });
        // member/
        s.route("POST", "/member/v1/init", true, req -> {
            VasServer.Member m = req.member;
            JsonObject data = new JsonObject();
            data.addProperty("agencyCode", m.agencyCode);
            data.addProperty("mdn", m.mdn);
            data.add("pushConfigList", pushConfig(m));
            JsonArray updated = new JsonArray();
            for (JsonElement t : s.catalog.getAsJsonArray("terms")) {
                String cd = t.getAsJsonObject().get("termsCd").getAsString();
                // A mandatory term (MTC02) is listed only while the member has no recorded answer
                // for it; any recorded agreeTypeCd removes it from the list.
                if ("MTC02".equals(t.getAsJsonObject().get("mandatoryTypeCd").getAsString()) && !m.agreements.containsKey(cd)) updated.add(t);
            }
            data.add("updateTermsList", s.absolute(updated));
            return s.ok(data);
        });
        s.route("GET", "/member/v1/push/config", true, req -> {
            JsonObject data = new JsonObject();
            data.add("pushConfigList", pushConfig(req.member));
            return s.ok(data);
        });
        s.route("PUT", "/member/v1/push/config", true, req -> {
            // each sent entry replaces the stored one of its type; the others stay
            JsonArray stored = pushConfig(req.member);
            // pushConfig returns the default list when nothing is stored. With PTC01 and PTC02
            // stored, sending PTC02 and PTC03 replaces PTC02 and appends PTC03.
            for (JsonElement e : req.body.getAsJsonArray("pushConfigList")) {
                String type = e.getAsJsonObject().get("pushTypeCd").getAsString();
                int at = stored.size();
                for (int i = 0; i < stored.size(); i++) if (type.equals(stored.get(i).getAsJsonObject().get("pushTypeCd").getAsString())) at = i;
                if (at < stored.size()) stored.set(at, e); else stored.add(e);
            }
            // Storing the list keeps later reads on this array instead of fresh defaults.
            req.member.store.put("pushConfigList", stored);
            return s.ok(null);
        });
        s.route("PUT", "/member/v1/push/token", true, req -> {
            // A body without deviceToken stores null.
            req.member.deviceToken = req.str("deviceToken");
            return s.ok(null);
        });
        s.route("PUT", "/member/v1/terms", true, req -> {
            for (JsonElement e : req.body.getAsJsonArray("termsAgreementList")) {
                JsonObject o = e.getAsJsonObject();
                // A later entry for the same termsCd overwrites an earlier one.
                req.member.agreements.put(o.get("termsCd").getAsString(), o.get("agreeTypeCd").getAsString());
            }
            return s.ok(null);
        });
        s.route("GET", "/member/v1/terms/list", true, req -> {
            // termsCdList is a comma-separated filter; without it every term is listed.
            List<String> codes = req.param("termsCdList") == null ? null : Arrays.asList(req.param("termsCdList").split(","));
            JsonArray list = new JsonArray();
            for (JsonElement t : s.catalog.getAsJsonArray("terms")) {
                JsonObject o = t.getAsJsonObject().deepCopy();
                String cd = o.get("termsCd").getAsString();
                if (codes != null && !codes.contains(cd)) continue;
                // The copy gets the member's answer, or ATC02 where none is recorded, and the
                // catalogue entry itself is left unchanged.
                o.addProperty("agreeTypeCd", req.member.agreements.getOrDefault(cd, "ATC02"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("termsAgreementList", s.absolute(list));
            return s.ok(data);
        });
        s.route("POST", "/member/v1/logout", true, req -> {
            // Every access token mapped to this member is dropped, including tokens issued to
            // other sign-ins of the same member.
            s.accessTokens.values().removeIf(m -> m == req.member);
            return s.ok(null);
        });
        s.route("GET", "/member/v1/withdraw/check", true, req -> {
            JsonArray list = new JsonArray();
            for (String code : req.member.joined) {
                JsonObject o = new JsonObject();
                o.addProperty("svcCode", code);
                o.addProperty("svcName", service(s, code).get("svcName").getAsString());
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("serviceList", list);
            return s.ok(data);
        });
        s.route("POST", "/member/v1/withdraw", true, req -> {
            // A member can be deleted only after leaving every service; the member is then removed
            // from both indexes and loses all access tokens.
            if (!req.member.joined.isEmpty()) return s.fail("AU720", "Leave your services first");
            s.membersByMdn.remove(req.member.mdn);
            s.membersByNo.remove(req.member.memberNo);
            s.accessTokens.values().removeIf(m -> m == req.member);
            return s.ok(null);
        });
        s.route("POST", "/member/v1/goods", true, req -> {
            String code = req.str("svcCode");
            // An unknown service code fails before any state changes.
            if (service(s, code) == null) return s.fail("GD701", "No such service");
            JsonObject rel = relation(s, req.member, code);
            // relation has already reduced this list to what the member holds, including a package
            // that holds a conflicting service, so that package is the one removed.
            for (JsonElement e : rel.getAsJsonArray("autoLeaveSvcListIfJoin")) req.member.joined.remove(e.getAsString());
            if (!req.member.joined.contains(code)) req.member.joined.add(code);
            // The join date is reset on every join, including a second join of a service already
            // held.
            req.member.store.put("joinDate:" + code, new com.google.gson.JsonPrimitive(System.currentTimeMillis()));
            JsonElement numbers = req.body.get("multiNoList");
            // Numbers are handled only when multiNoList is a non-empty array.
            if (numbers != null && numbers.isJsonArray() && numbers.getAsJsonArray().size() > 0) joinNumbers(s, req.member, code, numbers.getAsJsonArray());
            JsonElement packs = req.body.get("vpSvcCodeList");
            // the pack's services are what GET/PUT /vaspass/v1/cfg/{svcCode} read and edit
            if (packs != null && packs.isJsonArray()) req.member.store.put("vaspass:" + code, packs);
            return s.ok(null);
        });
        s.route("DELETE", "/member/v1/goods/{svcCode}", true, req -> {
            String code = req.path.get(0);
            // remove returns false when the code was not joined, and that case is answered as a
            // failure.
            if (!req.member.joined.remove(code)) return s.fail("GD704", "The service is not joined");
            // relation runs after the removal, so a service held only through the service just
            // left no longer counts as held.
            for (JsonElement e : relation(s, req.member, code).getAsJsonArray("autoLeaveSvcListIfLeave")) req.member.joined.remove(e.getAsString());
            // a service of the same kind that the member has not joined, if the catalogue has one
            JsonObject left = service(s, code), data = new JsonObject();
            data.addProperty("rcmmdSvcCode", "");
            data.addProperty("rcmmdText", "");
            for (JsonElement e : s.catalog.getAsJsonArray("services")) {
                JsonObject o = e.getAsJsonObject();
                String other = o.get("svcCode").getAsString();
                // Candidates skip the service just left, services already joined, packages with
                // children and vaspass services. The first one in catalogue order sharing a tag
                // wins: tags call,spam and spam match on spam. Without a match both fields stay
                // empty.
                if (other.equals(code) || req.member.joined.contains(other) || o.get("childSvcCodeList").getAsJsonArray().size() > 0 || o.has("vaspassInfo")) continue;
                if (!java.util.Collections.disjoint(tags(left), tags(o))) {
                    data.addProperty("rcmmdSvcCode", other);
                    data.addProperty("rcmmdText", o.get("svcName").getAsString() + ": " + o.get("smryDescription").getAsString());
                    break;
                }
            }
            return s.ok(data);
        });
        s.route("GET", "/member/v1/goods/{svcCode}/relation", true, req -> s.ok(relation(s, req.member, req.path.get(0))));
        s.route("GET", "/member/v1/goods/relations", true, req -> {
            JsonArray list = new JsonArray();
            // An absent svcCodeList becomes the text null, giving one entry for code null whose
            // four lists are empty because the catalogue has no relations for it.
            for (String code : String.valueOf(req.param("svcCodeList")).split(",")) {
                JsonObject o = relation(s, req.member, code);
                o.addProperty("svcCode", code);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("relationList", list);
            return s.ok(data);
        });
        s.route("GET", "/member/v1/call/volume", true, req -> {
            // the free allowances (catalogue callVolumeList) of the services the member holds; no
            // call or message goes through the replacement, so none of them is used
            JsonArray list = new JsonArray();
            for (JsonElement e : s.catalog.getAsJsonArray("services")) {
                JsonObject svc = e.getAsJsonObject();
                // holder also counts a service held through a joined package, so a package member
                // gets the child service's allowances.
                if (!svc.has("callVolumeList") || holder(s, req.member, svc.get("svcCode").getAsString()) == null) continue;
                for (JsonElement v : svc.getAsJsonArray("callVolumeList")) {
                    JsonObject o = v.getAsJsonObject().deepCopy();
                    o.addProperty("useQty", 0);
                    // The remaining amount is the full total, because useQty is always 0 here.
                    o.add("remainQty", o.get("totalQty"));
                    list.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("callVolumeList", list);
            return s.ok(data);
        });
        // the SMS manager's web login page (SmsManagerSettingFragment, at the setting vas.smsManagerUrl)
        // for the number that /smsmanager/v1/encryptedmdn gave
        s.route("GET", "/login", false, req -> {
            // The mdn parameter is Base64-decoded UTF-8 text, and the decoder throws
            // IllegalArgumentException on text that is not valid Base64.
            String mdn = new String(java.util.Base64.getDecoder().decode(String.valueOf(req.param("mdn"))), java.nio.charset.StandardCharsets.UTF_8);
            if (s.member(mdn) == null) throw new VasServer.HttpError(404, "not_found");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>SMS manager</title></head><body><h1>SMS manager</h1><p>Signed in as "
                    + mdn + "</p></body></html>";
        });

        // service/: the catalogue
        s.route("GET", "/service/v1/common/info", false, req -> {
            JsonObject data = new JsonObject();
            data.add("appVersion", s.catalog.get("appVersion"));
            data.add("serverStatus", s.catalog.get("serverStatus"));
            data.add("termsList", s.absolute(s.catalog.getAsJsonArray("terms")));
            // The catalogue needs at least one notice, since get(0) throws on an empty list; the
            // newest notice gives the index and date.
            JsonObject latest = notices(s).get(0).getAsJsonObject();
            data.add("latestNoticeIdx", latest.get("idx"));
            data.add("latestNoticeRegDate", latest.get("regDate"));
            return s.ok(data);
        });
        s.route("GET", "/service/v1/status", false, req -> s.ok(s.catalog.get("serverStatus")));
        s.route("GET", "/service/v1/app/version", false, req -> s.ok(s.catalog.get("appVersion")));
        s.route("GET", "/service/v1/terms/list", false, req -> {
            JsonObject data = new JsonObject();
            data.add("termsList", s.absolute(s.catalog.getAsJsonArray("terms")));
            return s.ok(data);
        });
        s.route("GET", "/service/v1/goods", false, req -> {
            VasServer.Member m = null;
            // The route has its flag off but still reads a Bearer token itself, so a caller
            // without a valid token gets every service as JTC01.
            String auth = req.exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) m = s.accessTokens.get(auth.substring(7).trim());
            List<String> codes = req.param("svcCode") == null ? null : Arrays.asList(req.param("svcCode").split(","));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.catalog.getAsJsonArray("services")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                String code = o.get("svcCode").getAsString();
                if (codes != null && !codes.contains(code)) continue;
                String state = "JTC01";
                if (m != null && m.joined.contains(code)) state = "JTC02";
                else if (m != null) for (String j : m.joined) if (m.store.getOrDefault("vaspass:" + j, service(s, j).getAsJsonArray("childSvcCodeList")).toString().contains('"' + code + '"')) { state = "JTC03"; o.addProperty("parentSvcCode", j); }
                o.addProperty("joinTypeCd", state);
                if (!"JTC01".equals(state)) {
                    JsonElement since = m.store.get("joinDate:" + code);
                    // When the code has no joinDate entry of its own, as for a service never
                    // joined directly, the current time is sent.
                    o.addProperty("joinDate", since != null ? since.getAsLong() : System.currentTimeMillis());
                }
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("svcList", list);
            return s.ok(data);
        });
        s.route("GET", "/service/v1/goods/rcmmd", false, req -> {
            JsonObject data = new JsonObject();
            data.add("rcmmdList", s.catalog.get("featured"));
            return s.ok(data);
        });
        s.route("GET", "/service/v1/popup/list", false, req -> {
            JsonObject data = new JsonObject();
            data.add("popupList", s.catalog.get("popups"));
            return s.ok(data);
        });
        s.route("GET", "/service/v1/popup/init", false, req -> {
            JsonObject data = new JsonObject();
            // An empty imageUrl is answered on every call.
            data.addProperty("imageUrl", "");
            return s.ok(data);
        });
        s.route("GET", "/service/v1/banner/list", false, req -> {
            JsonObject data = new JsonObject();
            data.add("bannerList", s.absolute(s.catalog.getAsJsonArray("banners")));
            return s.ok(data);
        });
        s.route("GET", "/service/v1/notice/list", false, req -> s.pageOr404(req, "noticeList", notices(s)));
        s.route("GET", "/service/v1/notice/{idx}", false, req -> byIdx(s, "notices", req.path.get(0)));
        s.route("GET", "/service/v1/faq/list", false, req -> s.pageOr404(req, "faqList", s.absolute(s.catalog.getAsJsonArray("faqs"))));
        s.route("GET", "/service/v1/faq/{idx}", false, req -> byIdx(s, "faqs", req.path.get(0)));
        s.route("GET", "/service/v1/agency/{agencyCode}", false, req -> {
            // agencies is an object keyed by agency code whose values are the names.
            JsonElement name = s.catalog.getAsJsonObject("agencies").get(req.path.get(0));
            if (name == null) return s.fail("SV701", "No such agency");
            JsonObject data = new JsonObject();
            data.addProperty("agencyCode", req.path.get(0));
            data.addProperty("agencyName", name.getAsString());
            return s.ok(data);
        });
        // the pages the terms, notices and FAQs link to: plain HTML of the entry's title and text
        String[][] pages = {{"terms", "terms"}, {"notice", "notices"}, {"faq", "faqs"}};
        for (String[] kind : pages) s.route("GET", "/" + kind[0] + "/{page}", false, req -> {
            for (JsonElement e : s.catalog.getAsJsonArray(kind[1])) {
                JsonObject o = e.getAsJsonObject();
                // The match ignores case, so /FAQ/1 finds an entry whose url is /faq/1.
                if (!o.get("url").getAsString().equalsIgnoreCase("/" + kind[0] + "/" + req.path.get(0))) continue;
                // FAQ entries carry faqTitle where the other lists carry title.
                String title = (o.has("title") ? o.get("title") : o.get("faqTitle")).getAsString();
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + o.get("contents").getAsString() + "</p></body></html>";
            }
            throw new VasServer.HttpError(404, "not_found");
        });
    }

    /** The notices, newest first. */
    static JsonArray notices(VasServer s) {
        List<JsonElement> list = new java.util.ArrayList<>();
        s.absolute(s.catalog.getAsJsonArray("notices")).forEach(list::add);
        // Sorting is by regDate descending, so 200 comes before 100; the list copy is there
        // because JsonArray has no sort.
        list.sort((a, b) -> Long.compare(b.getAsJsonObject().get("regDate").getAsLong(), a.getAsJsonObject().get("regDate").getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static List<String> tags(JsonObject service) {
        // Tags are split on commas without trimming, so "a, b" yields "a" and " b", which do not
        // match "b".
        return Arrays.asList(service.get("tag").getAsString().split(","));
    }

    /** The numbers chosen before joining: Number Plus II's number, Number Plus's number, Spam ARS's prefixes. */
    static void joinNumbers(VasServer s, VasServer.Member m, String code, JsonArray numbers) {
        // Only the first chosen number is used for the first two codes, while the third code
        // stores every number given.
        String first = numbers.get(0).getAsString();
        if (code.equals("NA00004073")) {
            JsonObject o = new JsonObject();
            o.addProperty("multiNo", first);
            o.addProperty("multiNoId", s.next("MN"));
            o.addProperty("isActivate", "1");
            m.store.put("numberplus2", o);
        } else if (code.equals("NA00000295")) {
            AreaRoutes.config(m, "numberplus").addProperty("multiNo", first);
        } else if (code.equals("NA00002128")) {
            JsonArray l = new JsonArray();
            for (JsonElement e : numbers) {
                JsonObject o = new JsonObject();
                o.add("number", e);
                // Each entry gets the time it was built.
                o.addProperty("updateDate", System.currentTimeMillis());
                l.add(o);
            }
            m.store.put("spamNumbers", l);
        }
    }

    /**
     * The defaults, both types active, are built fresh on each call and are stored only when PUT
     * /member/v1/push/config saves a list.
     */
    static JsonArray pushConfig(VasServer.Member m) {
        JsonElement stored = m.store.get("pushConfigList");
        if (stored != null) return stored.getAsJsonArray();
        JsonArray list = new JsonArray();
        for (String type : new String[] {"PTC01", "PTC02"}) {
            JsonObject o = new JsonObject();
            o.addProperty("pushTypeCd", type);
            o.addProperty("isActive", true);
            list.add(o);
        }
        return list;
    }

    /**
     * This is a linear search of the catalogue, and it returns null for an unknown code.
     */
    static JsonObject service(VasServer s, String code) {
        for (JsonElement e : s.catalog.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("svcCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** What holds the service for the member: the service if joined, else a joined package whose childSvcCodeList has it; else null. */
    static String holder(VasServer s, VasServer.Member m, String code) {
        if (m.joined.contains(code)) return code;
        // contains compares JsonPrimitive values, so a child code matches a code string with the
        // same text.
        for (String j : m.joined) if (service(s, j).getAsJsonArray("childSvcCodeList").contains(new JsonPrimitive(code))) return j;
        return null;
    }

    /**
     * The catalogue's relations of a service, as they stand for the member: what must be left (by
     * hand or by itself) only where the member holds it (a service held through a package: that
     * package), what is joined with it only where not.
     */
    static JsonObject relation(VasServer s, VasServer.Member m, String code) {
        // A service with no relations entry yields the four keys with empty arrays.
        JsonObject rel = s.catalog.getAsJsonObject("relations").getAsJsonObject(code);
        JsonObject out = new JsonObject();
        for (String k : new String[] {"manualLeaveSvcListIfJoin", "autoLeaveSvcListIfJoin", "autoLeaveSvcListIfLeave", "autoJoinSvcListIfJoin"}) {
            JsonArray list = new JsonArray();
            if (rel != null) for (JsonElement e : rel.getAsJsonArray(k)) {
                String held = holder(s, m, e.getAsString());
                // Auto-join lists keep only services the member does not hold. The other lists
                // give each held service's holder once, so a package P holding both A and B turns
                // [A, B] into [P].
                if (k.startsWith("autoJoin")) { if (held == null) list.add(e); }
                else if (held != null && !list.contains(new JsonPrimitive(held))) list.add(held);
            }
            out.add(k, list);
        }
        return out;
    }

    static JsonObject byIdx(VasServer s, String list, String idx) {
        for (JsonElement e : s.catalog.getAsJsonArray(list)) {
            // idx is compared as a string against the path segment.
            if (e.getAsJsonObject().get("idx").getAsString().equals(idx)) return s.ok(s.absoluteEntry(e));
        }
        // An idx that matches no entry gets TC404 instead of an HTTP error.
        return s.fail("TC404", "no data");
    }
}
