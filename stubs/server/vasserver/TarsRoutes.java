package vasserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the replacement of the carrier's server (see VasServer): TARS / TARS Lite (ralvarel)
 * answering services and the safe-call numbers. Audio previews are spoken by espeak-ng.
 */
final class TarsRoutes {
    private TarsRoutes() {}

    static void register(VasServer s) {
        for (String area : new String[] {"tars", "ralvarel"}) {
            String p = "/" + area + "/v1";
            String key = area + ":";
            s.route("GET", p + "/ars/info", true, req -> s.ok(AreaRoutes.data("autoResponseInfoList", AreaRoutes.list(req.member, key + "ars"))));
            s.route("POST", p + "/ars", true, req -> {
                JsonObject ars = new JsonObject();
                ars.addProperty("mdn", req.member.mdn);
                ars.addProperty("arsId", Integer.parseInt(s.next("")));
                ars.addProperty("arsName", req.str("arsName"));
                ars.addProperty("createDate", System.currentTimeMillis());
                for (String f : new String[] {"isAutoresponseActive", "isGreetingActive", "isMenuActive", "isTargetActive", "isScheduleActive"}) {
                    ars.addProperty(f, "0");
                }
                AreaRoutes.list(req.member, key + "ars").add(ars);
                return s.ok(ars);
            });
            s.route("DELETE", p + "/ars/{arsId}", true, req -> AreaRoutes.remove(s, req.member, key + "ars", "arsId", req.path.get(0)));
            s.route("GET", p + "/ars/{arsId}/menu", true, req -> s.ok(menus(req.member, key, req.path.get(0))));
            s.route("POST", p + "/ars/{arsId}/menu", true, req -> {
                Map<String, byte[]> parts = AreaRoutes.multipart(req);
                JsonObject menus = menus(req.member, key, req.path.get(0));
                if (parts.containsKey("voiceTypeCd")) menus.addProperty("voiceTypeCd", new String(parts.get("voiceTypeCd")));
                JsonArray list = parts.containsKey("arsMenuListStr") ? AreaRoutes.json(parts.get("arsMenuListStr")).getAsJsonArray() : new JsonArray();
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.has("menuId") || o.get("menuId").getAsInt() == 0) o.addProperty("menuId", Integer.parseInt(s.next(""))); // 0: a new menu
                }
                menus.add("arsMenuList", list);
                // each image part is named by the file name its menu's mmsImageFile holds; it is kept under that menu's id
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    byte[] image = o.has("mmsImageFile") ? parts.get(o.get("mmsImageFile").getAsString()) : null;
                    if (image != null) req.member.files.put(key + "image:" + req.path.get(0) + ":" + o.get("menuId").getAsString(), image);
                }
                return s.ok(menus);
            });
            s.route("GET", p + "/ars/{arsId}/menu/{menuId}/image", true, req -> {
                byte[] f = req.member.files.get(key + "image:" + req.path.get(0) + ":" + req.path.get(1));
                // the app fetches every menu picture, TARS and Lite alike, from /ralvarel: serve both kinds of ARS
                if (f == null) f = req.member.files.get((area.equals("tars") ? "ralvarel" : "tars") + ":image:" + req.path.get(0) + ":" + req.path.get(1));
                if (f == null) throw new VasServer.HttpError(404, "not_found");
                return f;
            });
            s.route("GET", p + "/ars/{arsId}/greeting", true, req ->
                    s.ok(AreaRoutes.data("greetingConfigInfoList", AreaRoutes.list(req.member, key + "greeting:" + req.path.get(0)))));
            s.route("POST", p + "/ars/{arsId}/greeting", true, req -> {
                Map<String, byte[]> parts = AreaRoutes.multipart(req);
                String arsId = req.path.get(0);
                JsonArray list = parts.containsKey("arsGreetingListStr") ? AreaRoutes.json(parts.get("arsGreetingListStr")).getAsJsonArray() : new JsonArray();
                JsonArray stored = AreaRoutes.list(req.member, key + "greeting:" + arsId);
                while (stored.size() > 0) stored.remove(0);
                for (JsonElement e : list) {
                    JsonObject g = e.getAsJsonObject();
                    g.addProperty("mdn", req.member.mdn);
                    g.addProperty("arsId", arsId);
                    g.addProperty("greetingId", s.next(""));
                    g.addProperty("createDate", System.currentTimeMillis());
                    byte[] audio = null;
                    for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                        // the app names each audio part by its URL-encoded file name, the one "greetingFile" holds
                        if (g.has("greetingFile") && java.net.URLDecoder.decode(part.getKey(), "UTF-8").equals(g.get("greetingFile").getAsString())) audio = part.getValue();
                    }
                    if (audio == null && g.has("greetingText")) audio = AreaRoutes.speak(g.get("greetingText").getAsString(), g.has("voiceTypeCd") ? g.get("voiceTypeCd").getAsString() : null);
                    if (audio != null) req.member.files.put(key + "greeting:" + arsId + ":" + g.get("greetingId").getAsString(), audio);
                    stored.add(g);
                }
                return s.ok(AreaRoutes.data("arsGreetingList", stored));
            });
            s.route("GET", p + "/ars/{arsId}/greeting/{greetingId}", true, req -> {
                byte[] f = req.member.files.get(key + "greeting:" + req.path.get(0) + ":" + req.path.get(1));
                if (f == null) throw new VasServer.HttpError(404, "not_found");
                return f;
            });
            s.route("GET", p + "/ars/{arsId}/target", true, req -> s.ok(AreaRoutes.config(req.member, key + "target:" + req.path.get(0),
                    "mdn", req.member.mdn, "arsId", req.path.get(0), "targetTypeCode", "ATTC00")));
            s.route("POST", p + "/ars/{arsId}/target", true, req -> {
                JsonObject t = AreaRoutes.config(req.member, key + "target:" + req.path.get(0), "mdn", req.member.mdn, "arsId", req.path.get(0));
                t.add("targetTypeCode", req.body.get("targetTypeCode"));
                t.add("caller", req.body.has("callers") ? req.body.get("callers") : new JsonArray());
                return s.ok(null);
            });
            s.route("GET", p + "/ars/{arsId}/schedule", true, req -> {
                JsonObject c = AreaRoutes.config(req.member, key + "schedule:" + req.path.get(0), "mdn", req.member.mdn, "arsId", req.path.get(0),
                        "isUseAlwaysActive", "1");
                if (!c.has("schedules")) c.add("schedules", new JsonArray());
                return s.ok(c);
            });
            s.route("POST", p + "/ars/{arsId}/schedule", true, req -> {
                JsonObject c = AreaRoutes.merge(req, AreaRoutes.config(req.member, key + "schedule:" + req.path.get(0), "mdn", req.member.mdn, "arsId", req.path.get(0)));
                for (JsonElement e : c.getAsJsonArray("schedules")) {
                    if (!e.getAsJsonObject().has("scheduleId")) e.getAsJsonObject().addProperty("scheduleId", Integer.parseInt(s.next("")));
                }
                return s.ok(null);
            });
            s.route("PUT", p + "/ars/{arsId}/use/status", true, req -> {
                for (JsonElement e : AreaRoutes.list(req.member, key + "ars")) {
                    JsonObject ars = e.getAsJsonObject();
                    ars.addProperty("isAutoresponseActive", ars.get("arsId").getAsString().equals(req.path.get(0)) ? "1" : "0");
                }
                return s.ok(null);
            });
            s.route("GET", p + "/ars/use/history" + (area.equals("tars") ? "/2" : ""), true, req -> s.page(req, "useHistoryInfoList", AreaRoutes.list(req.member, key + "history"), false));
            s.route("GET", p + "/ars/use/history/{historyId}/mail/{mailId}", true, req -> {
                JsonObject h = AreaRoutes.find(req.member, key + "history", "useHistoryId", req.path.get(0));
                // the app lists both services' history from /tars and asks either area for the mail
                if (h == null) h = AreaRoutes.find(req.member, (area.equals("tars") ? "ralvarel" : "tars") + ":history", "useHistoryId", req.path.get(0));
                if (h == null) throw new VasServer.HttpError(404, "not_found");
                h.addProperty("isPlayed", "1");
                return AreaRoutes.speak("A message from " + h.get("callerId").getAsString());
            });
            s.route("GET", p + "/ars/unconfirmed/history/count", true, req -> {
                int count = 0;
                for (JsonElement e : AreaRoutes.list(req.member, key + "history")) {
                    if (!"1".equals(e.getAsJsonObject().get("isPlayed").getAsString())) count++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("count", count);
                return s.ok(o);
            });
            s.route("GET", p + "/user/config", true, req -> s.ok(AreaRoutes.config(req.member, key + "user",
                    "isAutoresponseActive", "0", "isNotifyMmsActive", "0", "notifyMmsTermCode", "NMTC01", "isNotifyPushActive", "1")));
            s.route("PUT", p + "/user/config", true, req -> { AreaRoutes.merge(req, AreaRoutes.config(req.member, key + "user")); return s.ok(null); });
        }
        s.route("GET", "/tars/v1/ars/tts/preListen", true, req -> AreaRoutes.speak(req.param("text"), req.param("voiceTypeCd")));
        s.route("GET", "/ralvarel/v1/tts/prelisten", true, req -> AreaRoutes.speak(req.param("text"), req.param("voiceTypeCd")));
        s.route("POST", "/tars/v1/ars/menus/preListen", true, req -> AreaRoutes.speak(menuText(req.body), req.str("voiceTypeCode")));
        s.route("POST", "/tars/v1/ars/all/preListen", true, req -> AreaRoutes.speak(req.str("ttsText") + ". " + menuText(req.body), req.str("voiceTypeCode")));
        s.route("GET", "/tars/v1/ars/greeting/template", true, req -> {
            JsonArray l = new JsonArray();
            // GTC01: a text template spoken by TTS, GTC02: a voice actor's recording
            String[][] templates = {{"1", "Daily", "1", "Busy", "Sorry, I can't take your call right now.", "GTC01"},
                    {"1", "Daily", "2", "Meeting", "I am in a meeting. Please leave a message.", "GTC02"}};
            for (String[] t : templates) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", t[0]);
                o.addProperty("categoryName", t[1]);
                o.addProperty("templateId", t[2]);
                o.addProperty("templateName", t[3]);
                o.addProperty("greetingTypeCd", t[5]);
                o.addProperty("templateText", t[4]);
                o.addProperty("createDate", 0);
                l.add(o);
            }
            return s.ok(AreaRoutes.data("greetingTemplateInfoList", l));
        });
        s.route("GET", "/tars/v1/ars/greeting/template/{categoryId}/{templateId}", true, req ->
                AreaRoutes.speak("Template " + req.path.get(0) + " " + req.path.get(1)));

        // safecall/ (v2)
        s.route("GET", "/safecall/v2/info", true, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("validTimeMessage", "");
            o.add("pnInfos", AreaRoutes.list(req.member, "safe"));
            o.addProperty("svcType", 1);
            return s.ok(o);
        });
        s.route("POST", "/safecall/v2/pn", true, req -> {
            JsonArray l = AreaRoutes.list(req.member, "safe");
            if (l.size() >= 3) return s.fail("SC701", "No more safe numbers can be issued");
            String pn = req.str("genNum") != null ? req.str("genNum") : String.format("%08d", s.random.nextInt(100_000_000));
            JsonObject o = new JsonObject();
            o.addProperty("pn", pn);
            o.addProperty("pnIndex", req.intParam("servCd", l.size() + 1));
            o.addProperty("labelIndex", req.intParam("pageCnt", 0));
            for (String f : new String[] {"recordFlag", "callFlag", "sorisemFlag", "mentringFlag"}) o.addProperty(f, false);
            o.addProperty("changeable", true);
            l.add(o);
            return s.ok(AreaRoutes.data("pn", o.get("pn")));
        });
        s.route("GET", "/safecall/v2/pn/search", true, req -> {
            JsonArray l = new JsonArray();
            String tail = String.valueOf(req.param("pn_tail"));
            for (int i = 0; i < 3; i++) l.add(String.format("%04d", s.random.nextInt(10_000)) + tail);
            return s.ok(AreaRoutes.data("pnCandidateList", l));
        });
        s.route("DELETE", "/safecall/v2/pn/{pn}", true, req -> AreaRoutes.remove(s, req.member, "safe", "pn", req.path.get(0)));
        s.route("PUT", "/safecall/v2/pn/{oldPn}", true, req -> {
            JsonObject o = AreaRoutes.find(req.member, "safe", "pn", req.path.get(0));
            if (o == null) return s.fail("TC404", "no data");
            String pn = req.str("chanNum") != null ? req.str("chanNum") : String.format("%08d", s.random.nextInt(100_000_000));
            o.addProperty("pn", pn);
            o.addProperty("labelIndex", req.intParam("chanTypeCd", 0));
            return s.ok(AreaRoutes.data("pn", o.get("pn")));
        });
        s.route("PUT", "/safecall/v2/label/{pn}", true, req -> {
            JsonObject o = AreaRoutes.find(req.member, "safe", "pn", req.path.get(0));
            if (o == null) return s.fail("TC404", "no data");
            AreaRoutes.merge(req, o);
            return s.ok(null);
        });
        s.route("PUT", "/safecall/v2/config/{pn}", true, req -> {
            JsonObject o = AreaRoutes.find(req.member, "safe", "pn", req.path.get(0));
            if (o == null) return s.fail("TC404", "no data");
            AreaRoutes.merge(req, o);
            return s.ok(null);
        });
        s.route("GET", "/safecall/v2/callhistory/{pn}", true, req -> {
            JsonArray all = AreaRoutes.list(req.member, "safeCalls:" + req.path.get(0));
            int size = req.intParam("page_size", 20), page = req.intParam("page_no", 1);
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) slice.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("totalPages", (all.size() + size - 1) / size);
            o.addProperty("pageNo", page);
            o.add("callHistory", slice);
            return s.ok(o);
        });
        // the app's search by date range (CallLogRequest{startDate, endDate}); its answer has no data
        s.route("POST", "/safecall/v2/callhistory/{pn}", true, req -> s.ok(null));
        s.route("DELETE", "/safecall/v2/callhistory/{pn}", true, req -> {
            JsonArray all = AreaRoutes.list(req.member, "safeCalls:" + req.path.get(0));
            java.util.Set<String> ids = new java.util.HashSet<>();
            if (req.body.get("idList") != null) for (JsonElement e : req.body.getAsJsonArray("idList")) ids.add(e.getAsString());
            for (int i = all.size() - 1; i >= 0; i--) {
                if (ids.isEmpty() || ids.contains(all.get(i).getAsJsonObject().get("id").getAsString())) all.remove(i);
            }
            return s.ok(null);
        });
    }

    static JsonObject menus(VasServer.Member m, String key, String arsId) {
        JsonObject c = AreaRoutes.config(m, key + "menu:" + arsId, "mdn", m.mdn, "arsId", arsId, "voiceTypeCd", "VCTC01");
        if (!c.has("arsMenuList")) c.add("arsMenuList", new JsonArray());
        return c;
    }

    static String menuText(JsonObject body) {
        StringBuilder text = new StringBuilder();
        JsonElement menus = body.get("arsMenuList");
        if (menus != null && menus.isJsonArray()) {
            for (JsonElement e : menus.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                text.append("Press ").append(o.get("menuOrder").getAsString()).append(" for ").append(o.get("menuName").getAsString()).append(". ");
            }
        }
        return text.toString();
    }
}
