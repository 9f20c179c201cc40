/*
 * Stand-in for the shop's server, written for runs and tests of the app. It is not the real
 * service: it serves the paths the app's api/ interfaces call, from a small data set.
 *
 * ShopEndpoints: the /api/... paths of ShopApi (search, options, delivery, banners, goods
 * collection, push, short URLs) plus the conversion-keyword and bitly services.
 */
package server;

import server.ShopData.Category;
import server.ShopData.Product;
import server.ShopData.Seller;
import server.ShopState.Push;
import server.StubServer.Resp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.ShopData.obj;

final class ShopEndpoints {
    private final StubServer server;
    private final ShopData data;
    private final ShopState state;
    private final EstimateEndpoints estimateOptions;

    ShopEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
        this.estimateOptions = new EstimateEndpoints(server);
    }

    Resp handle(Req req) {
        String p = req.path;
        String base = server.base(req);
        if (p.endsWith("/api/searchapi/keyword/autoComplete.json")) return autoComplete(req);
        if (p.endsWith("/api/searchapi/estimate/category.json")) return searchCategories(req);
        if (p.endsWith("/api/searchapi/estimate/product.json")) return searchProducts(req, base);
        if (p.endsWith("/api/searchapi/estimate/maker.json")) return searchMakers(req);
        if (p.endsWith("/searchOption/types/real.json")) return realOptions(req);
        if (p.endsWith("/api/marketplace/goods/getCalculateDeliveryPrice.json")) return delivery(req);
        if (p.endsWith("/api/marketplace/goods/findGoodsCollection/resistSeller.json")) return goodsCollection(req, base);
        if (p.endsWith("/shortUrl/saveOriginalUrl.json")) return saveShortUrl(req, base);
        if (p.endsWith("/main/display/findServiceInfo.json")) return adBanner(base);
        if (p.endsWith("/event/findEventService.json")) return notices(base);
        if (p.endsWith("/api/pns/mobile/push/getPushInfo.json")) return getPush(req);
        if (p.endsWith("/api/pns/mobile/push/addPushInfo.json")) return addPush(req);
        if (p.endsWith("/api/pns/mobile/push/updatePushInfo.json")) return updatePush(req);
        if (p.endsWith("/api/pns/mobile/push/updatePushSubInfo.json")) return updatePushSub(req);
        return null;
    }

    static Resp ok(Object result) {
        return Resp.json(obj("status", 200, "desc", "success", "result", result));
    }

    // ---- search ----

    private List<Product> search(Req req) {
        String keyword = req.param("keyword", "");
        Set<String> sections = new LinkedHashSet<String>(req.listParam("serviceSectionSeq"));
        // the app joins the search's maker codes with "|"
        Set<String> makers = new LinkedHashSet<String>();
        for (String m : req.param("makerCode", "").split("\\|")) if (!m.isEmpty()) makers.add(m);
        List<Product> l = new ArrayList<Product>();
        if (keyword.trim().isEmpty()) return l;
        for (Product p : data.products.values()) {
            if (!data.matchesKeyword(p, keyword)) continue;
            if (!sections.isEmpty() && !sections.contains(p.cat)) continue;
            if (!makers.isEmpty() && !makers.contains(p.maker)) continue;
            l.add(p);
        }
        return l;
    }

    /** SearchResponseState fields around a result payload. */
    private static Map<String, Object> searchResult(int count, int total, String key, Object value, long started) {
        Map<String, Object> m = obj("Message", "success", "count", String.valueOf(count), "totalCount", String.valueOf(total),
                "time", String.valueOf(System.currentTimeMillis() - started));
        m.put(key, value);
        return m;
    }

    private Resp searchProducts(Req req, String base) {
        long t = System.currentTimeMillis();
        List<Product> l = search(req);
        // nothing found: an empty list where the result stands, which the app reads as no products
        if (l.isEmpty()) return ok(new ArrayList<Object>());
        ShopData.sort(l, req.param("sort"));
        int start = Math.max(0, req.intParam("start", 0));
        int limit = Math.max(1, req.intParam("limit", 20));
        List<Object> items = new ArrayList<Object>();
        for (int i = start; i < l.size() && i < start + limit; i++) items.add(data.searchItem(base, l.get(i)));
        return ok(searchResult(items.size(), l.size(), "searchList", items, t));
    }

    private Resp searchCategories(Req req) {
        long t = System.currentTimeMillis();
        List<Product> l = search(req);
        Map<String, Integer> perCat = new LinkedHashMap<String, Integer>();
        for (Product p : l) {
            Integer n = perCat.get(p.cat);
            perCat.put(p.cat, n == null ? 1 : n + 1);
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
        for (Category c : data.root.categories) {
            Integer n = perCat.get(c.seq);
            if (n == null) continue;
            Map<String, Object> g = groups.get(c.groupSeq);
            if (g == null) {
                g = obj("productRegisterAreaGroupSeq", c.groupSeq, "productRegisterAreaGroupName", c.groupName, "groupCount", "0",
                        "secondCategory", new ArrayList<Object>());
                groups.put(c.groupSeq, g);
            }
            g.put("groupCount", String.valueOf(Integer.parseInt((String) g.get("groupCount")) + n));
            Map<String, Object> second = obj("serviceSectionSeq", c.seq, "serviceSectionName", c.name,
                    "productRegisterAreaGroupSeq", c.groupSeq, "groupCount", String.valueOf(n));
            data.putCategorySeqs(second, c);
            @SuppressWarnings("unchecked")
            List<Object> seconds = (List<Object>) g.get("secondCategory");
            seconds.add(second);
        }
        // nothing found: no category group at all, which the app reads as no products
        Map<String, Object> result = searchResult(groups.size(), l.size(), "categoryGroup",
                groups.isEmpty() ? null : obj("firstCategory", new ArrayList<Object>(groups.values())), t);
        return ok(result);
    }

    private Resp searchMakers(Req req) {
        long t = System.currentTimeMillis();
        // the maker list is for narrowing by maker, so the makerCode filter is not applied here
        String keyword = req.param("keyword", "");
        Set<String> sections = new LinkedHashSet<String>(req.listParam("serviceSectionSeq"));
        final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        if (!keyword.trim().isEmpty()) {
            for (Product p : data.products.values()) {
                if (!data.matchesKeyword(p, keyword)) continue;
                if (!sections.isEmpty() && !sections.contains(p.cat)) continue;
                Integer n = counts.get(p.maker);
                counts.put(p.maker, n == null ? 1 : n + 1);
            }
        }
        List<String> codes = new ArrayList<String>(counts.keySet());
        Collections.sort(codes, new Comparator<String>() {
            public int compare(String a, String b) { return data.makerNames.get(a).compareTo(data.makerNames.get(b)); }
        });
        List<Object> l = new ArrayList<Object>();
        for (String c : codes) l.add(obj("makerCode", c, "makerName", data.makerNames.get(c), "groupCount", String.valueOf(counts.get(c))));
        return ok(searchResult(l.size(), l.size(), "makerGroup", l, t));
    }

    private Resp autoComplete(Req req) {
        long t = System.currentTimeMillis();
        String keyword = req.param("keyword", "").trim();
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Product> hits = new ArrayList<Product>();
        if (!k.isEmpty()) {
            for (Product p : data.products.values()) {
                String name = p.name.toLowerCase(Locale.ROOT);
                boolean match = name.startsWith(k);
                if (!match) {
                    for (String word : name.split("\\s+")) {
                        if (word.startsWith(k)) {
                            match = true;
                            break;
                        }
                    }
                }
                if (match) hits.add(p);
            }
        }
        ShopData.sort(hits, "PRODUCT_POPULAR_DESC");
        List<Object> l = new ArrayList<Object>();
        for (int i = 0; i < hits.size() && i < 10; i++) l.add(obj("keyword", hits.get(i).name, "score", String.valueOf(hits.get(i).popular)));
        Map<String, Object> result = obj("searchList", l, "Message", "success", "TypeCode", "1", "count", String.valueOf(l.size()),
                "keyword", keyword, "time", String.valueOf(System.currentTimeMillis() - t), "totalCount", String.valueOf(hits.size()));
        return ok(result);
    }

    Resp conversionKeyword(Req req) {
        String keyword = req.param("keyword", "").trim();
        String conv = data.root.conversionKeywords.get(keyword.toLowerCase(Locale.ROOT));
        if (conv == null) conv = data.root.conversionKeywords.get(keyword);
        // conversionKeyword is left out (null) when there is nothing to convert
        return Resp.json(obj("conversionKeyword", conv, "insertKeyword", keyword));
    }

    // ---- search options ----

    private Resp realOptions(Req req) {
        String seq = null;
        int depth = -1;
        for (int d = 4; d >= 1; d--) {
            String v = req.param("cate" + d);
            if (v != null && !"0".equals(v)) {
                seq = v;
                depth = d;
                break;
            }
        }
        return Resp.json(estimateOptions.searchOption(seq, depth));
    }

    // ---- delivery, goods ----

    /**
     * goodsSeq = sellerSeq * 100000 + productSeq. Per seller: its delivery fee once, waived
     * (benefit) when the seller subtotal reaches its free-delivery threshold.
     */
    private Resp delivery(Req req) {
        List<String> goods = req.listParam("goodsSeqList");
        List<String> qtys = req.rawListParam("quantityList");
        Map<Seller, Long> subtotal = new LinkedHashMap<Seller, Long>();
        for (int i = 0; i < goods.size(); i++) {
            long g;
            try {
                g = Long.parseLong(goods.get(i));
            } catch (NumberFormatException e) {
                continue;
            }
            Seller s = data.sellers.get(String.valueOf(g / ShopData.GOODS_SEQ_FACTOR));
            Product p = data.products.get(String.valueOf(g % ShopData.GOODS_SEQ_FACTOR));
            if (s == null || p == null || !ShopData.carries(s, p)) continue;
            int q = 1;
            if (i < qtys.size()) {
                try {
                    q = Math.max(1, Integer.parseInt(qtys.get(i)));
                } catch (NumberFormatException ignored) {
                }
            }
            Long prev = subtotal.get(s);
            subtotal.put(s, (prev == null ? 0 : prev) + ShopData.sellerPrice(s, p) * q);
        }
        long fee = 0, benefit = 0;
        for (Map.Entry<Seller, Long> e : subtotal.entrySet()) {
            Seller s = e.getKey();
            fee += s.deliveryFee;
            if (s.freeDeliveryOver > 0 && e.getValue() >= s.freeDeliveryOver) benefit += s.deliveryFee;
        }
        return ok(obj("deliveryPrice", String.valueOf(fee), "benefitDeilveryPrice", String.valueOf(benefit),
                "totalDeliveryPrice", String.valueOf(fee - benefit)));
    }

    /** Bare array of ShareCartProductModel for the codes (product seqs) given. */
    private Resp goodsCollection(Req req, String base) {
        int limit = Math.max(1, req.intParam("limit", 50));
        List<Object> l = new ArrayList<Object>();
        for (String code : new LinkedHashSet<String>(req.listParam("codeList"))) {
            Product p = data.products.get(code);
            if (p == null || data.sellerCount(p) == 0) continue;
            if (l.size() >= limit) break;
            l.add(data.shareCartProduct(base, p));
        }
        return Resp.json(l);
    }

    // ---- banners ----

    private Resp adBanner(String base) {
        List<Object> l = new ArrayList<Object>();
        for (ShopData.AdBanner b : data.root.adBanners) l.add(obj("imageUrl", base + "files/ad/" + b.image, "infoSeq", b.infoSeq));
        return ok(l);
    }

    /** Notices whose exposure window contains now. */
    private Resp notices(String base) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        List<Object> l = new ArrayList<Object>();
        for (ShopData.Notice n : data.root.notices) {
            try {
                if (now.before(f.parse(n.exposureStart)) || now.after(f.parse(n.exposureEnd))) continue;
            } catch (ParseException e) {
                continue;
            }
            // the shop sends the notice's HTML entity-escaped (the app unescapes it with Html.fromHtml)
            l.add(obj("contents", StubServer.escapeHtml(n.contents.replace("{base}", base)), "exposureStart", n.exposureStart, "exposureEnd", n.exposureEnd,
                    "eventTypeValue", n.eventTypeValue, "eventServiceSeq", n.eventServiceSeq, "title", n.title));
        }
        return ok(l);
    }

    // ---- short URLs ----

    private String shorten(String base, String url) {
        for (Map.Entry<String, String> e : state.shortUrls.entrySet()) {
            if (e.getValue().equals(url)) return e.getKey();
        }
        String code = state.token(4);
        state.shortUrls.put(code, url);
        return code;
    }

    /** The app URL-encodes originalUrl before Retrofit encodes the field again: undo the extra layer. */
    private static String unwrap(String url) {
        String u = url;
        for (int i = 0; i < 2 && !u.contains("://") && u.contains("%3A"); i++) u = Req.decode(u);
        return u;
    }

    private Resp saveShortUrl(Req req, String base) {
        String url = req.param("originalUrl");
        if (url == null) return Resp.json(obj("status", 400, "desc", "originalUrl required", "result", ""));
        url = unwrap(url);
        return ok(base + "s/" + shorten(base, url));
    }

    Resp bitly(Req req) {
        String url = req.param("longUrl");
        if (url == null) return Resp.json(obj("status_code", 500, "status_txt", "MISSING_ARG_URI"));
        url = unwrap(url);
        String base = server.base(req);
        String code = shorten(base, url);
        return Resp.json(obj("status_code", 200, "status_txt", "OK",
                "data", obj("url", base + "s/" + code, "hash", code, "global_hash", code, "long_url", url, "new_hash", "0")));
    }

    Resp followShortUrl(String code) {
        String url = state.shortUrls.get(code);
        return url == null ? null : Resp.redirect(url);
    }

    // ---- push ----

    private Resp push(int status, String desc, Push p) {
        Map<String, Object> data = null;
        if (p != null) {
            List<Object> subs = new ArrayList<Object>();
            subs.add(obj("alarmType", p.alarmType, "alarmYN", p.alarmYN, "mobilePushSubAlarmInfoSeq", p.subAlarmInfoSeq,
                    "mobilePushSubAlarmUserInfoSeq", p.subAlarmUserInfoSeq));
            data = obj("memberSeq", p.memberSeq == null ? "" : p.memberSeq, "mobilePushAlarmState", p.mobilePushAlarmState,
                    "deviceCertificationKey", p.deviceCertificationKey, "mobilePushAlarmUserInfoSeq", p.userInfoSeq,
                    "pushSubAlarmInfoList", subs);
        }
        return Resp.json(obj("resultMessage", obj("status", status, "desc", desc,
                "timestamp", String.valueOf(System.currentTimeMillis()), "data", data)));
    }

    /** Links a registration to the member of the cipher, when one is sent. */
    private void bindMember(Req req, Push p) {
        String m = state.memberOfCipher(req.param("cipher"));
        if (m != null) p.memberSeq = m;
    }

    private Resp getPush(Req req) {
        String key = req.param("deviceCertificationKey");
        if (key == null) return push(400, "deviceCertificationKey required", null);
        Push p = state.pushByDevice(req.param("mobileAppID"), key);
        if (p == null) return push(204, "no push info", null);
        bindMember(req, p);
        return push(200, "success", p);
    }

    private Resp addPush(Req req) {
        String key = req.param("deviceCertificationKey");
        if (key == null) return push(400, "deviceCertificationKey required", null);
        String off = req.param("mobilePushAlarmState");
        String state0 = "N".equalsIgnoreCase(off) || "0".equals(off) ? "N" : "Y";
        Push p = state.pushByDevice(req.param("mobileAppID"), key);
        if (p == null) {
            p = new Push();
            p.mobileAppID = req.param("mobileAppID");
            p.deviceCertificationKey = key;
            p.userInfoSeq = String.valueOf(state.nextPushSeq++);
            p.subAlarmUserInfoSeq = String.valueOf(state.nextPushSubSeq++);
            state.pushes.add(p);
        }
        p.mobilePushAlarmState = state0;
        p.alarmYN = state0;
        bindMember(req, p);
        return push(200, "success", p);
    }

    private Resp updatePush(Req req) {
        Push p = state.pushBySeq(req.param("mobilePushAlarmUserInfoSeq", ""));
        if (p == null) return push(204, "no push info", null);
        String key = req.param("deviceCertificationKey");
        if (key != null) p.deviceCertificationKey = key;
        // with a cipher the registration is linked to its member (login), without it unlinked (logout)
        if (req.param("cipher") == null) p.memberSeq = null;
        else bindMember(req, p);
        return push(200, "success", p);
    }

    private Resp updatePushSub(Req req) {
        Push p = state.pushBySeq(req.param("mobilePushAlarmUserInfoSeq", ""));
        if (p == null) return push(204, "no push info", null);
        String sub = req.param("mobilePushSubAlarmInfoSeq");
        if (sub != null && !sub.equals(p.subAlarmInfoSeq)) return push(400, "unknown mobilePushSubAlarmInfoSeq", null);
        String yn = req.param("alarmYN");
        if (yn == null || !(yn.equalsIgnoreCase("Y") || yn.equalsIgnoreCase("N"))) return push(400, "alarmYN must be Y or N", null);
        p.alarmYN = yn.toUpperCase(Locale.ROOT);
        p.mobilePushAlarmState = p.alarmYN;
        return push(200, "success", p);
    }
}
