package vasserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the replacement of the carrier's server (see VasServer): the endpoints of the service
 * screens. What a member stores is kept per member as JSON, listed, changed and deleted as sent.
 */
final class AreaRoutes {
    private AreaRoutes() {}

    /** A member's list under a name, created empty. */
    static JsonArray list(VasServer.Member m, String name) {
        // computeIfAbsent stores the new empty array before returning it, so anything added to the
        // result is kept. A name that holds something other than an array makes getAsJsonArray
        // throw.
        return m.store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    /** A member's settings object under a name, created from the defaults given. */
    static JsonObject config(VasServer.Member m, String name, String... defaults) {
        // Defaults apply only when the name is first used; a later call returns the stored object
        // unchanged. The PUT routes call this without defaults, so they merge into whatever the
        // GET created, or into an empty object if no GET came first.
        return m.store.computeIfAbsent(name, k -> {
            JsonObject o = new JsonObject();
            // Defaults come as key and value in turn, and the i + 1 bound skips a lone last key.
            // ("isActive", "0") gives {"isActive":"0"}.
            for (int i = 0; i + 1 < defaults.length; i += 2) o.addProperty(defaults[i], defaults[i + 1]);
            return o;
        }).getAsJsonObject();
    }

    /** Copies every field of the request body (and form/query parameters) into the object. */
    static JsonObject merge(VasServer.Req req, JsonObject into) {
        // Same-named fields are replaced and the others kept; nothing is removed.
        for (Map.Entry<String, JsonElement> e : req.body.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    static JsonObject add(VasServer s, VasServer.Req req, String listName, String idKey) {
        // The body is copied first, so the id and createDate set after it win over same-named
        // fields sent by the app.
        JsonObject o = merge(req, new JsonObject());
        // s.next("") must give only digits here, as the id is parsed to an int and stored as a
        // JSON number.
        o.addProperty(idKey, Integer.parseInt(s.next("")));
        o.addProperty("createDate", System.currentTimeMillis());
        // Entries that name a mentIdx also get that message's text before they are listed.
        mentText(s, req.member, o);
        list(req.member, listName).add(o);
        return o;
    }

    /** A blocked number is listed with the text of its reply message. */
    static JsonObject mentText(VasServer s, VasServer.Member m, JsonObject o) {
        // Both sides are compared as strings, so a mentIdx sent as the number 1 matches the listed
        // 1, and the entry gains ment "Please leave a message.". With no match, no ment is added.
        if (o.has("mentIdx")) for (JsonElement e : ments(s, m)) {
            if (e.getAsJsonObject().get("mentIdx").getAsString().equals(o.get("mentIdx").getAsString())) o.add("ment", e.getAsJsonObject().get("ment"));
        }
        return o;
    }

    static JsonObject find(VasServer.Member m, String listName, String idKey, String id) {
        // A linear scan comparing ids as strings. The first match is returned as the stored object
        // itself, so changes to it are kept; null means not found.
        for (JsonElement e : list(m, listName)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Only the first entry with the id is removed and the answer is s.ok(null); when no entry
     * matches, the answer is TC404.
     */
    static JsonObject remove(VasServer s, VasServer.Member m, String listName, String idKey, String id) {
        JsonArray l = list(m, listName);
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getAsJsonObject().get(idKey).getAsString().equals(id)) {
                l.remove(i);
                return s.ok(null);
            }
        }
        return s.fail("TC404", "no data");
    }

    /**
     * Wraps one value as {key: value}, the shape most list answers take.
     */
    static JsonObject data(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /**
     * With no voice code, the female voice is used.
     */
    static byte[] speak(String text) throws Exception { return speak(text, null); }

    /** Speaks the text with Debian's espeak-ng in the app's voice (VCTC02 male, else female) and answers the WAV file's bytes. */
    static byte[] speak(String text, String voiceTypeCd) throws Exception {
        // espeak-ng's -w option writes the WAV to this temporary file, and the finally block
        // deletes it whether or not speaking worked.
        File wav = File.createTempFile("tts", ".wav");
        try {
            // Null or empty text becomes one space, so espeak-ng always gets a text argument;
            // stderr is merged into stdout so one stream carries all output.
            Process p = new ProcessBuilder("espeak-ng", "-v", "VCTC02".equals(voiceTypeCd) ? "en+m3" : "en+f3", "-w", wav.getPath(), text == null || text.isEmpty() ? " " : text)
                    .redirectErrorStream(true).start();
            // Reading the output to its end before waiting keeps the process from stalling on a
            // full pipe. A nonzero exit throws, so no bytes are answered.
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IllegalStateException("espeak-ng failed");
            return Files.readAllBytes(wav.toPath());
        } finally {
            wav.delete();
        }
    }

    /** The parts of a multipart/form-data body: name → bytes. */
    static Map<String, byte[]> multipart(VasServer.Req req) throws Exception {
        // LinkedHashMap keeps the parts in body order; a repeated name keeps its first position
        // but takes the later bytes.
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = String.valueOf(req.exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = req.raw;
        // A header with no boundary parameter, or a missing header (which String.valueOf turns
        // into "null"), or no raw body gives an empty map.
        int b = type.indexOf("boundary=");
        if (b < 0 || raw == null) return parts;
        // The boundary is the header's rest after "boundary=", with quotes removed, and each
        // delimiter is it prefixed by "--". With boundary=abc the body is split on "--abc".
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char and back, so binary parts come out byte for byte
        // when re-encoded below.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        // In the usual layout, the piece before the first delimiter and the closing "--" after the
        // last have no blank line ending their headers, so they are skipped.
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            // The part's name is the first name="..." in its headers; parts without one are
            // dropped.
            if (!n.find()) continue;
            String body = part.substring(head + 4);
            // The CRLF before the next delimiter belongs to the delimiter, so it is cut from the
            // body.
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            parts.put(n.group(1), body.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /**
     * Adds every service route to the server. Each handler reads req.member and answers through
     * s.ok, s.fail, s.page or the spoken bytes.
     */
    static void register(VasServer s) {
        // alvenix/
        s.route("GET", "/alvenix/v1/ment/list", true, req -> {
            // The current choice starts at idx 1, the first recommended text.
            JsonObject c = config(req.member, "alvenix", "currentIdx", "1");
            JsonObject d = new JsonObject();
            d.add("currentIdx", c.get("currentIdx"));
            JsonArray recommended = new JsonArray();
            // Three fixed recommended texts, numbered idx 1 to 3, are listed before the member's
            // own.
            String[] texts = {"I can't answer now. I'll call you back.", "I'm driving. I'll call you later.", "I'm in a meeting."};
            for (int i = 0; i < texts.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("idx", i + 1);
                o.addProperty("ment", texts[i]);
                recommended.add(o);
            }
            JsonArray all = new JsonArray();
            all.addAll(recommended);
            all.addAll(list(req.member, "alvenixMent"));
            // currentMent is the text of the entry whose idx equals currentIdx, compared as
            // strings. If several match, the last in the list wins; if none match, the answer has
            // no currentMent.
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("idx").getAsString().equals(c.get("currentIdx").getAsString())) d.add("currentMent", e.getAsJsonObject().get("ment"));
            }
            d.add("recommendMentList", recommended);
            d.add("registMentList", list(req.member, "alvenixMent"));
            return s.ok(d);
        });
        s.route("GET", "/alvenix/v1/status", true, req -> s.ok(config(req.member, "alvenixStatus", "isActive", "0")));
        // The PUT merges the body over the stored status and answers the merged object.
        s.route("PUT", "/alvenix/v1/status", true, req -> s.ok(merge(req, config(req.member, "alvenixStatus", "isActive", "0"))));
        s.route("POST", "/alvenix/v1/ment", true, req -> { add(s, req, "alvenixMent", "idx"); return s.ok(null); });
        s.route("PUT", "/alvenix/v1/ment", true, req -> {
            // Choosing a text only moves currentIdx to the idx sent; it adds nothing to the list.
            config(req.member, "alvenix", "currentIdx", "1").addProperty("currentIdx", req.str("idx"));
            return s.ok(null);
        });

        // autoconnection/, callforward/, coloring/
        s.route("GET", "/autoconnection/v1/config", true, req -> s.ok(config(req.member, "autoconnection", "mdn", req.member.mdn,
                "voiceUsageCd", "CUC04", "networkTypeCd", "LTE", "videoCallAvailable", "1", "volteCd", "1", "imsi", "", "isAllow", "1")));
        s.route("GET", "/callforward/v1/config", true, req -> s.ok(config(req.member, "callforward", "mdn", req.member.mdn,
                "networkTypeCd", "LTE", "videoCallAvailable", "1", "voiceUsageCd", "CUC01", "smsUsageCd", "CUC01", "isAllow", "1")));
        s.route("GET", "/coloring/v1/config", true, req -> s.ok(config(req.member, "coloring", "songIndex", "1",
                "songTitle", "Spring", "singerTitle", "Orchestra", "albumTitle", "Seasons", "albumImgUrl", "")));
        // The pre-listen URL points back at this server: song index 3 gives base +
        // /media/song/3.wav, which the next route answers by speaking "Song 3".
        s.route("GET", "/coloring/v1/preListenUrl/{songIndex}", true, req ->
                s.ok(data("preListenUrl", new JsonPrimitive(base(req) + "/media/song/" + req.path.get(0) + ".wav"))));
        s.route("GET", "/media/song/{file}", false, req -> speak("Song " + req.path.get(0).replace(".wav", "")));

        // callblock/
        s.route("GET", "/callblock/v1/number/list", true, req -> s.page(req, "blockNumberList", list(req.member, "callblock"), false));
        s.route("GET", "/callblock/v1/history/list", true, req -> s.page(req, "blockHistoryList", list(req.member, "callblockHistory"), false));
        s.route("GET", "/callblock/v1/ment/list", true, req -> s.ok(data("mentList", ments(s, req.member))));
        s.route("GET", "/callblock/v1/config/sms/alarm", true, req -> s.ok(config(req.member, "callblockAlarm", "isSmsAlarmActive", "0")));
        s.route("PUT", "/callblock/v1/config/sms/alarm", true, req -> { merge(req, config(req.member, "callblockAlarm")); return s.ok(null); });
        s.route("POST", "/callblock/v1/number", true, req -> { add(s, req, "callblock", "blockNumberIdx"); return s.ok(null); });
        // Updates a blocked number in place by its blockNumberIdx, then refreshes its ment text in
        // case a new mentIdx was sent; an unknown index fails with TC404.
        s.route("PUT", "/callblock/v1/number/{idx}/config", true, req -> {
            JsonObject o = find(req.member, "callblock", "blockNumberIdx", req.path.get(0));
            if (o == null) return s.fail("TC404", "no data");
            mentText(s, req.member, merge(req, o));
            return s.ok(null);
        });
        s.route("DELETE", "/callblock/v1/number/{idx}", true, req -> remove(s, req.member, "callblock", "blockNumberIdx", req.path.get(0)));
        s.route("DELETE", "/callblock/v1/history/{idx}", true, req -> remove(s, req.member, "callblockHistory", "idx", req.path.get(0)));

        // dorletix (VAS pass packs)
        s.route("GET", "/vaspass/v1/rcmmd/{svcCode}", true, req -> {
            // the pick's candidates up to its capacity: those the member pays for alone first, then the dearest
            JsonObject pick = Routes.service(s, req.path.get(0));
            // The pick must be a known service with vaspassInfo, and the answer always lists
            // exactly one pack.
            if (pick == null || !pick.has("vaspassInfo")) return s.fail("TC404", "no data");
            JsonObject info = pick.getAsJsonObject("vaspassInfo");
            java.util.List<JsonObject> candidates = new java.util.ArrayList<>();
            for (JsonElement e : info.getAsJsonArray("contentCandidateList")) candidates.add(Routes.service(s, e.getAsString()));
            // Sorting on !joined puts false first, so services the member already holds lead, and
            // ties go to the dearest by negated price. With capacity 2 and candidates A (joined,
            // 3000), B (5000) and C (4000), the pack is A + B at 8000.
            candidates.sort(java.util.Comparator.comparing((JsonObject o) -> !req.member.joined.contains(o.get("svcCode").getAsString()))
                    .thenComparing(o -> -o.get("svcPrice").getAsInt()));
            JsonArray codes = new JsonArray();
            java.util.List<String> names = new java.util.ArrayList<>();
            int sum = 0;
            for (JsonObject o : candidates.subList(0, Math.min(candidates.size(), info.get("capacity").getAsInt()))) {
                codes.add(o.get("svcCode"));
                names.add(o.get("svcName").getAsString());
                sum += o.get("svcPrice").getAsInt();
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("name", String.join(" + ", names));
            // saved is the candidates' total less the pick's own price. A + B at 8000 with a pick
            // priced 6000 gives "Save 2000 won a month"; 0 or less gives "All in one pack".
            int saved = sum - pick.get("svcPrice").getAsInt();
            pack.addProperty("marketingPhrase", saved > 0 ? "Save " + saved + " won a month" : "All in one pack");
            pack.addProperty("description", pick.get("svcName").getAsString() + " with " + String.join(", ", names));
            pack.add("vpSvcCodeList", codes);
            JsonArray l = new JsonArray();
            l.add(pack);
            return s.ok(data("rcmmdPackList", l));
        });
        s.route("GET", "/vaspass/v1/cfg/{svcCode}", true, req -> {
            JsonArray l = new JsonArray();
            // a pack the member does not hold (never joined, or left) has no contents
            if (req.member.joined.contains(req.path.get(0))) for (JsonElement code : list(req.member, "vaspass:" + req.path.get(0))) {
                // Codes that Routes.service cannot resolve are skipped. regDate is the time of
                // this request, and the price without VAT is given svcPrice as is.
                JsonObject svc = Routes.service(s, code.getAsString());
                if (svc == null) continue;
                JsonObject o = new JsonObject();
                o.add("svcCd", svc.get("svcCode"));
                o.add("svcName", svc.get("svcName"));
                o.add("svcPrice", svc.get("svcPrice"));
                o.add("svcPriceExclVAT", svc.get("svcPrice"));
                o.addProperty("regDate", System.currentTimeMillis());
                l.add(o);
            }
            return s.ok(data("vpSvcList", l));
        });
        s.route("PUT", "/vaspass/v1/cfg/{svcCode}", true, req -> {
            // The PUT does not check whether the member holds the pack. Removals run before
            // additions, so a code sent in both lists ends up present.
            JsonArray l = list(req.member, "vaspass:" + req.path.get(0));
            JsonElement remove = req.body.get("vpSvcCodeListToRemove");
            // JsonArray.remove drops the first element equal to the code; the additions below skip
            // codes already listed.
            if (remove != null && remove.isJsonArray()) for (JsonElement e : remove.getAsJsonArray()) l.remove(e);
            JsonElement add = req.body.get("vpSvcCodeListToAdd");
            if (add != null && add.isJsonArray()) for (JsonElement e : add.getAsJsonArray()) if (!l.contains(e)) l.add(e);
            return s.ok(null);
        });

        // jaltevan/
        s.route("GET", "/jaltevan/v1/call/list/{svcCode}", true, req -> s.page(req, "contentList", list(req.member, "calls:" + req.path.get(0)), false));
        // Call lists are kept per service code under calls:<svcCode>, and a delete removes by
        // contentIdx.
        s.route("DELETE", "/jaltevan/v1/call/delete/{svcCode}/{idx}", true, req -> remove(s, req.member, "calls:" + req.path.get(0), "contentIdx", req.path.get(1)));

        // lettering/
        s.route("GET", "/lettering/v1/config", true, req -> {
            JsonObject c = config(req.member, "lettering", "defaultContentName", "", "defaultContentCode", "", "timeContentName", "",
                    "timeContentCode", "", "startTime", "0", "endTime", "0", "memberMaxCount", "5");
            // memberList is set from letteringMembers on each GET, so the answer always shows the
            // current members.
            c.add("memberList", list(req.member, "letteringMembers"));
            return s.ok(c);
        });
        s.route("GET", "/lettering/v1/content", true, req -> s.ok(data("contentList", list(req.member, "letteringContent"))));
        s.route("GET", "/lettering/v1/content/readymade", true, req -> {
            JsonArray l = new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("contentName", "Greetings");
            JsonArray texts = new JsonArray();
            texts.add("Have a nice day");
            texts.add("Thank you for calling");
            o.add("contents", texts);
            l.add(o);
            return s.ok(data("readyMadeContentList", l));
        });
        s.route("POST", "/lettering/v1/content", true, req -> {
            JsonObject o = new JsonObject();
            o.add("contentName", req.body.get("contentName"));
            // A new content gets its code from s.next("LC") and starts with isInUse 0; only
            // contentName is taken from the body.
            o.addProperty("contentCode", s.next("LC"));
            o.addProperty("isInUse", "0");
            list(req.member, "letteringContent").add(o);
            return s.ok(null);
        });
        s.route("PUT", "/lettering/v1/config", true, req -> {
            // letteringConfigCd picks the change. The content's name is looked up by its code and
            // falls back to the code itself when the content is not listed.
            String kind = req.str("letteringConfigCd");
            String code = req.str("contentCode");
            JsonObject content = find(req.member, "letteringContent", "contentCode", code);
            String name = content == null ? code : content.get("contentName").getAsString();
            JsonObject c = config(req.member, "lettering");
            // LCC01 sets the default content, and LCC05 the timed content with its start and end.
            // LCC02 and LCC06 clear the default or the timed slot, LCC04 removes a member by
            // number, and any other code adds a member with the content.
            if ("LCC01".equals(kind)) {
                c.addProperty("defaultContentCode", code);
                c.addProperty("defaultContentName", name);
            } else if ("LCC05".equals(kind)) {
                c.addProperty("timeContentCode", code);
                c.addProperty("timeContentName", name);
                c.addProperty("startTime", req.str("startTime"));
                c.addProperty("endTime", req.str("endTime"));
            } else if ("LCC02".equals(kind) || "LCC06".equals(kind)) {
                // Both clearing codes share this branch; the prefix picks which pair of fields is
                // emptied.
                String k = "LCC02".equals(kind) ? "default" : "time";
                c.addProperty(k + "ContentCode", "");
                c.addProperty(k + "ContentName", "");
            } else if ("LCC04".equals(kind)) {
                JsonArray members = list(req.member, "letteringMembers");
                // The walk runs backward, so removing an element does not shift those still to be
                // checked; every entry with the number goes.
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (String.valueOf(req.str("memberMdn")).equals(members.get(i).getAsJsonObject().get("memberMdn").getAsString())) members.remove(i);
                }
            } else {
                JsonObject m = new JsonObject();
                m.addProperty("memberMdn", req.str("memberMdn"));
                m.addProperty("memberName", req.str("memberName"));
                m.addProperty("regDate", System.currentTimeMillis());
                m.addProperty("contentName", name);
                m.addProperty("contentCode", code);
                list(req.member, "letteringMembers").add(m);
            }
            return s.ok(null);
        });
        // Deleting a content code empties any default or timed slot that uses it and drops the
        // members tied to it; the letteringContent list is left as is.
        s.route("DELETE", "/lettering/v1/config/{contentCode}", true, req -> {
            String code = req.path.get(0);
            JsonObject c = config(req.member, "lettering");
            for (String k : new String[] {"default", "time"}) {
                if (c.has(k + "ContentCode") && code.equals(c.get(k + "ContentCode").getAsString())) {
                    c.addProperty(k + "ContentCode", "");
                    c.addProperty(k + "ContentName", "");
                }
            }
            JsonArray members = list(req.member, "letteringMembers");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (code.equals(members.get(i).getAsJsonObject().get("contentCode").getAsString())) members.remove(i);
            }
            return s.ok(null);
        });

        // numberplus/, pcaspini/
        // the status route first: "/multino/{number}" would take "status" for a number
        s.route("GET", "/numberplus2/v1/multino/status", true, req -> req.member.store.get("numberplus2") instanceof JsonPrimitive // a stored code: that failure
                ? s.fail(req.member.store.get("numberplus2").getAsString(), "no data") : s.ok(config(req.member, "numberplus2", "multiNo", "", "multiNoId", "", "isActivate", "0")));
        s.route("GET", "/numberplus2/v1/multino/{number}", true, req -> {
            // free 010 numbers ending in the four digits typed, their middle digits near the member's own
            String typed = req.path.get(0);
            // At least four digits must be typed, and only the last four are kept, so 12345678
            // searches for numbers ending in 5678.
            if (!typed.matches("\\d{4,}")) return s.fail("TC404", "no data");
            typed = typed.substring(typed.length() - 4);
            // mid is the four digits before the last four of the member's number: for 01012345678
            // it is 1234. The number must have at least eight digits.
            int mid = Integer.parseInt(req.member.mdn.substring(req.member.mdn.length() - 8, req.member.mdn.length() - 4));
            JsonArray l = new JsonArray();
            // Candidates count up from mid + 1, wrap past 9999 to 0000 by the modulo and are
            // padded to four digits, until three are found. For 01012345678 and 5678 the first is
            // 01012355678.
            for (int i = 0; l.size() < 3; i++) {
                String n = "010" + String.format("%04d", (mid + i + 1) % 10000) + typed;
                // The member's own number is never offered.
                if (!n.equals(req.member.mdn)) l.add(n);
            }
            return s.ok(data("multiNoList", l));
        });
        // Number Plus's second number: the one chosen on joining, else the member's own digits behind 0507
        s.route("GET", "/numberplus/v1/multino", true, req -> s.ok(config(req.member, "numberplus", "multiNo", "0507" + req.member.mdn.substring(3))));
        s.route("PUT", "/numberplus2/v1/multino/status", true, req -> { merge(req, config(req.member, "numberplus2")); return s.ok(null); });
        s.route("GET", "/pcaspini/v1/config", true, req -> s.ok(pca(req.member)));
        // Password changes are only acknowledged: nothing is stored, and the answer carries
        // success codes.
        s.route("PUT", "/pcaspini/v1/config/password/{kind}/{id}", true, req -> s.ok(pcaResult()));
        // One route per kind, and all of them merge into the same pcaspini config, so any of the
        // three PUTs can change any of its fields.
        for (String kind : new String[] {"spiniac", "spiniic", "pca"}) {
            s.route("PUT", "/pcaspini/v1/config/" + kind + "/{id}", true, req -> { merge(req, pca(req.member)); return s.ok(pcaResult()); });
        }

        // selectreceive/ (choice call); the block and the allow history are kept apart under their bwListCode
        s.route("GET", "/selectreceive/v1/bw/config", true, req -> s.ok(config(req.member, "bw", "bwListCode", "BWLTC02")));
        s.route("PUT", "/selectreceive/v1/bw/config", true, req -> { merge(req, config(req.member, "bw")); return s.ok(null); });
        s.route("GET", "/selectreceive/v1/block/ment/list", true, req -> s.ok(data("mentList", ments(s, req.member))));
        // The block message starts at mentIdx 1, the second of the ments() texts, which are
        // numbered from 0.
        s.route("GET", "/selectreceive/v1/block/msg/config", true, req -> s.ok(config(req.member, "bwMsg", "mentIdx", "1")));
        s.route("PUT", "/selectreceive/v1/block/msg/config", true, req -> { merge(req, config(req.member, "bwMsg")); return s.ok(null); });
        s.route("GET", "/selectreceive/v1/block/alarm/config", true, req -> s.ok(config(req.member, "bwAlarm", "blockalarmCode", "BAC01")));
        s.route("PUT", "/selectreceive/v1/block/alarm/config", true, req -> { merge(req, config(req.member, "bwAlarm")); return s.ok(null); });
        s.route("GET", "/selectreceive/v1/block/num/list", true, req -> s.page(req, "blockNumList", list(req.member, "bwNumbers"), false));
        s.route("POST", "/selectreceive/v1/block/num", true, req -> { add(s, req, "bwNumbers", "blockNumberIdx"); return s.ok(null); });
        s.route("DELETE", "/selectreceive/v1/block/num/{idx}", true, req -> remove(s, req.member, "bwNumbers", "blockNumberIdx", req.path.get(0)));
        s.route("PUT", "/selectreceive/v1/block/num/{idx}/config", true, req -> {
            JsonObject o = find(req.member, "bwNumbers", "blockNumberIdx", req.path.get(0));
            if (o == null) return s.fail("TC404", "no data");
            mentText(s, req.member, merge(req, o));
            return s.ok(null);
        });
        // Histories are keyed by the bwListCode parameter, so each list code keeps its own
        // history; a delete must send the same code to find the entry.
        s.route("GET", "/selectreceive/v1/block/history/list", true, req -> s.page(req, "blockHistoryList", list(req.member, "bwHistory:" + req.param("bwListCode")), false));
        s.route("DELETE", "/selectreceive/v1/block/history/{idx}", true, req -> remove(s, req.member, "bwHistory:" + req.param("bwListCode"), "idx", req.path.get(0)));

        // smsmanager/, spamars/, tmemoring/
        s.route("GET", "/smsmanager/v1/join/info", true, req -> {
            // the member's SMS manager tier, and the next one up to upgrade to
            java.util.List<String> tiers = java.util.Arrays.asList("NA00001449", "NA00001451", "NA00001668");
            int tier = 0;
            // tier is the last of the three services, in list order, that the member has joined,
            // or 0 when none. With NA00001451 alone, the defaults name it, with NA00001668 as the
            // upgrade.
            for (int i = 0; i < tiers.size(); i++) if (req.member.joined.contains(tiers.get(i))) tier = i;
            boolean top = tier == tiers.size() - 1;
            // These values are only defaults; once stored, the answer no longer follows the
            // member's joins and changes only through the upgrade PUT.
            return s.ok(config(req.member, "smsmanager", "svcCode", tiers.get(tier), "upgradePossible", top ? "0" : "1",
                    "upgradeSvcCode", top ? "" : tiers.get(tier + 1), "regDate", "0"));
        });
        s.route("GET", "/smsmanager/v1/usedamount/free", true, req -> s.ok(config(req.member, "smsFree", "freeCount", "50", "flatCount", "0", "icaStatusTypeCode", "SMIC01", "flatTypeCode", "SMFC01")));
        s.route("GET", "/smsmanager/v1/usedamount/day", true, req -> s.ok(config(req.member, "smsDay", "reserveCount", "0", "monthCount", "0", "dayCount", "0", "maxDayCount", "500")));
        s.route("GET", "/smsmanager/v1/usedamount/{naCode}", true, req -> s.ok(config(req.member, "smsUsed", "smsMax", "500", "smsUse", "0", "mmsMax", "100", "mmsUse", "0")));
        s.route("PUT", "/smsmanager/v1/upgradeservice", true, req -> { merge(req, config(req.member, "smsmanager")); return s.ok(null); });
        // The number is sent as Base64 of its UTF-8 bytes: "010" becomes "MDEw".
        s.route("GET", "/smsmanager/v1/encryptedmdn", true, req -> s.ok(data("encryptedMdn",
                new JsonPrimitive(java.util.Base64.getEncoder().encodeToString(req.member.mdn.getBytes(StandardCharsets.UTF_8))))));
        s.route("GET", "/spamars/v1/blocknumber/history", true, req -> s.page(req, "blockNumberHistoryList", list(req.member, "spamHistory"), false));
        s.route("GET", "/spamars/v1/blocknumber", true, req -> s.ok(data("blockNumberList", list(req.member, "spamNumbers"))));
        s.route("PUT", "/spamars/v1/blocknumber", true, req -> {
            JsonArray l = list(req.member, "spamNumbers");
            while (l.size() > 0) l.remove(0);
            // The PUT replaces the whole list: it is emptied first, and each number sent becomes
            // an entry stamped with this request's time.
            for (JsonElement e : req.body.getAsJsonArray("multiNoList")) {
                JsonObject o = new JsonObject();
                o.add("number", e);
                o.addProperty("updateDate", System.currentTimeMillis());
                l.add(o);
            }
            return s.ok(null);
        });
        s.route("DELETE", "/spamars/v1/blocknumber/history/{idx}", true, req -> remove(s, req.member, "spamHistory", "idx", req.path.get(0)));
        s.route("GET", "/tmemoring/v1/content/list", true, req -> s.ok(data("monthlyContentList", list(req.member, "tmemoringMonths"))));
        s.route("GET", "/tmemoring/v1/config", true, req -> {
            JsonObject c = config(req.member, "tmemoring", "dailyCount", "1", "isActive", "0", "notiBell", "0",
                    "isDefaultDayUse", "1", "weekdayCount", "0", "specialDayCount", "0", "friendsCount", "0", "uccCount", "0", "specialDayListenLimit", "1");
            // the app reads isActive and isDefaultDayUse as booleans
            for (String k : new String[] {"isActive", "isDefaultDayUse"}) {
                // Values still held as strings become booleans: "1" becomes true and anything else
                // false. The change is written into the stored config, so later GETs keep it, and
                // a string sent by a later PUT is turned into a boolean again.
                if (c.get(k).getAsJsonPrimitive().isString()) c.addProperty(k, "1".equals(c.get(k).getAsString()));
            }
            return s.ok(c);
        });
        s.route("PUT", "/tmemoring/v1/config", true, req -> { merge(req, config(req.member, "tmemoring")); return s.ok(null); });
        // Monthly content is always empty, whatever the year and month.
        s.route("GET", "/tmemoring/v1/content/{year}/{month}/list", true, req -> s.ok(data("contentList", new JsonArray())));
        // Play URLs reuse the spoken song route, so content idx 4 plays "Song 4".
        s.route("GET", "/tmemoring/v1/content/{idx}/playurl", true, req ->
                s.ok(data("playUrl", new JsonPrimitive(base(req) + "/media/song/" + req.path.get(0) + ".wav"))));

        // The TARS routes are registered last, after all of these.
        TarsRoutes.register(s);
    }

    static String base(VasServer.Req req) {
        // The loopback address with the port this request came in on, so URLs handed to the app
        // lead back to this same server.
        return "http://127.0.0.1:" + req.exchange.getLocalAddress().getPort();
    }

    static JsonArray ments(VasServer s, VasServer.Member m) {
        JsonArray l = new JsonArray();
        // Three fixed reply texts, the same for every member and built anew on each call.
        String[] texts = {"The number you called is not taking calls.", "Please leave a message.", "I'm unable to answer now."};
        for (int i = 0; i < texts.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("mentIdx", i); // the app reads mentIdx as the message's list position
            o.addProperty("ment", texts[i]);
            l.add(o);
        }
        return l;
    }

    static JsonObject pca(VasServer.Member m) {
        // The member's PCA and SPINI settings, created on first use with memberNo as tasPrivateId
        // and result codes 0.
        return config(m, "pcaspini", "tasPrivateId", m.memberNo, "tasResultCode", "0", "tasSpiniAc", "PSTC02", "tasSpiniIc", "PSTC02",
                "hlrResultCode", "0", "hlrPca", "PSTC02", "tasPca", "PSTC02", "hlrSpiniAc", "PSTC02", "hlrSpiniIc", "PSTC02");
    }

    static JsonObject pcaResult() {
        // Result code 0 for both the TAS and the HLR side is the answer of the password route and
        // of every kind route.
        JsonObject o = new JsonObject();
        o.addProperty("tasResultCode", "0");
        o.addProperty("hlrResultCode", "0");
        return o;
    }

    static JsonElement json(byte[] bytes) {
        // Parses the bytes as UTF-8 JSON text.
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }
}
