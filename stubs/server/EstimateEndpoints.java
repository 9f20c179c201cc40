/*
 * Stand-in for the shop's server, written for runs and tests of the app. It is not the real
 * service: it serves the paths the app's api/ interfaces call, from a small data set.
 *
 * EstimateEndpoints: /virtualestimate/?controller=X&methods=Y (EstimateApi) and
 * /pcshop/?controller=postScript&methods=insertPostScript.
 */
package server;

import server.ShopData.Attr;
import server.ShopData.Category;
import server.ShopData.CompatRule;
import server.ShopData.Product;
import server.ShopData.Seller;
import server.ShopData.Value;
import server.ShopState.Folder;
import server.ShopState.WishItem;
import server.StubServer.Resp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ShopData.obj;

/**
 * Routes requests to handlers by their controller and methods parameters. The handlers read the
 * catalogue in ShopData and read or change ShopState (reviews, reviewed orders, wish folders).
 * Both objects are taken from the StubServer once, so changes persist between requests. Every
 * reply is built with Resp.json.
 */
final class EstimateEndpoints {
    /**
     * Products per page in productList: page 1 covers indexes 0 to 19, page 2 covers 20 to 39.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Limit on folders per member, enforced by saveGroups and saveProducts before any folder is
     * created.
     */
    static final int MAX_FOLDERS = 10;

    private final StubServer server;
    private final ShopData data;
    private final ShopState state;

    EstimateEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    /**
     * Success envelope: numeric status 200 and desc "success", with the payload under result.
     */
    static Resp ok(Object result) {
        return Resp.json(obj("status", 200, "desc", "success", "result", result));
    }

    /**
     * Error envelope: the code goes in the JSON body's status field, and result is an empty string
     * rather than a list or object.
     */
    static Resp fail(int status, String desc) {
        return Resp.json(obj("status", status, "desc", desc, "result", ""));
    }

    /**
     * A missing controller or methods parameter defaults to "", so it matches no branch and
     * reaches the 404 body at the end. base is computed once for the handlers that build URLs.
     */
    Resp handle(Req req) {
        String controller = req.param("controller", "");
        String methods = req.param("methods", "");
        String base = server.base(req);
        // The productCompatibility branch below ignores methods, while every other branch needs an
        // exact controller and methods pair.
        if (controller.equals("main") && methods.equals("category")) return categories();
        if (controller.equals("productCompatibility")) return compatibility(req);
        if (controller.equals("estimateapiShop")) {
            if (methods.equals("getLauncherList")) return launcherList(req);
            if (methods.equals("getSellerEstimateInfo")) return sellerEstimate(req);
            if (methods.equals("getEstimateSellerList")) return sellerList(req);
            if (methods.equals("getOrderListForReview")) return orderList(req);
        }
        if (controller.equals("estimateapiProduct")) {
            if (methods.equals("smartEstimate")) return smartEstimate(base);
            if (methods.equals("product")) return productList(req, base);
            // searchOption builds its own status envelope (404 for an unknown category), so it is
            // not wrapped in ok. Depth -1 takes categories at any depth.
            if (methods.equals("searchOption")) return Resp.json(searchOption(req.param("categorySeq"), -1));
            if (methods.equals("getOsProductList")) return osProducts();
            if (methods.equals("privateBrands")) return privateBrands(base);
            if (methods.equals("getPrivateBrandGoodsLimitCountByProductSeq")) return needPb(req, base);
            if (methods.equals("getIconList")) return iconList(req, base);
            if (methods.equals("findEstimateAllGroupStat")) return folderList(req);
            if (methods.equals("findEstimateProduct")) return folderProducts(req, base);
            if (methods.equals("saveEstimateGroup")) return saveGroups(req);
            if (methods.equals("removeEstimateGroup")) return removeGroup(req);
            if (methods.equals("resetEstimateProduct")) return resetGroup(req);
            if (methods.equals("saveEstimateProduct")) return saveProducts(req);
        }
        return fail(404, "unknown controller/methods: " + controller + "/" + methods);
    }

    /**
     * Uses the literal's equals, so a missing controller or methods parameter (null) falls through
     * to the 404 body instead of throwing.
     */
    Resp handlePcshop(Req req) {
        if ("postScript".equals(req.param("controller")) && "insertPostScript".equals(req.param("methods"))) {
            return insertPostScript(req);
        }
        return fail(404, "unknown controller/methods");
    }

    // ---- categories, options ----

    private Resp categories() {
        List<Object> list = new ArrayList<Object>();
        // One entry per root category. registerSectionSeq, displayType and displayYN are fixed,
        // sort is sent as a string, and putCategorySeqs fills more keys of m from c.
        for (Category c : data.root.categories) {
            Map<String, Object> m = obj("groupingSeq", c.groupSeq, "groupName", c.groupName,
                    "serviceSectionSeq", c.seq, "registerSectionSeq", "10", "displayType", "1", "displayYN", "Y",
                    "sort", String.valueOf(c.sort), "productRegisterAreaSeq", c.areaSeq, "productRegisterAreaName", c.name);
            data.putCategorySeqs(m, c);
            list.add(m);
        }
        return Resp.json(list);
    }

    /** SearchOptionItemList for the categories under categorySeq (depth <= 0: any depth). */
    Map<String, Object> searchOption(String categorySeq, int depth) {
        // An empty category set still returns an empty makerList, optionList and optionTitle
        // inside result, so the reply keeps the usual shape.
        List<Category> cats = data.categoriesFor(categorySeq, depth);
        if (cats.isEmpty()) {
            return obj("status", 404, "desc", "unknown category: " + categorySeq, "result",
                    obj("makerList", new ArrayList<Object>(), "optionList", new LinkedHashMap<String, Object>(), "optionTitle", new ArrayList<Object>()));
        }
        Set<String> catSeqs = new LinkedHashSet<String>();
        for (Category c : cats) catSeqs.add(c.seq);
        // Counts matching products per maker and records every "attributeSeq|valueCode" pair held
        // by some product. Only values that at least one product has are offered as options.
        Map<String, Integer> makerCounts = new LinkedHashMap<String, Integer>();
        Set<String> usedValues = new LinkedHashSet<String>();
        for (Product p : data.products.values()) {
            if (!catSeqs.contains(p.cat)) continue;
            Integer n = makerCounts.get(p.maker);
            makerCounts.put(p.maker, n == null ? 1 : n + 1);
            for (Map.Entry<String, String> a : p.attrs.entrySet()) usedValues.add(a.getKey() + "|" + a.getValue());
        }
        List<Object> makers = new ArrayList<Object>();
        for (Map.Entry<String, Integer> e : makerCounts.entrySet()) {
            String name = data.makerNames.get(e.getKey());
            // attributeSeq "-1" marks the maker pseudo-attribute; productList reads "-1" in an
            // attribute filter as a maker code. repInfoYN is Y from three products on: a maker
            // with 3 products gives Y, one with 2 gives N.
            makers.add(obj("attributeSeq", "-1", "attributeName", "제조사", "code", e.getKey(), "text", name,
                    "repInfoYN", e.getValue() >= 3 ? "Y" : "N",
                    "makerCode", e.getKey(), "makerName", name, "makerRepInfoYN", e.getValue() >= 3 ? "Y" : "N"));
        }
        Map<String, Object> optionList = new LinkedHashMap<String, Object>();
        List<Object> optionTitle = new ArrayList<Object>();
        for (Category c : cats) {
            for (Attr a : data.attrsOf(c.seq)) {
                // An attribute shared by several categories is listed once, with the values of the
                // first category that has it.
                if (optionList.containsKey(a.attributeSeq)) continue;
                List<Object> values = new ArrayList<Object>();
                for (Value v : a.values) {
                    if (!usedValues.contains(a.attributeSeq + "|" + v.code)) continue;
                    values.add(obj("attributeSeq", a.attributeSeq, "attributeName", a.name, "code", v.code, "text", v.text, "repInfoYN", "Y"));
                }
                // An attribute with no used value is left out of optionList and optionTitle alike,
                // so the two stay in step.
                if (values.isEmpty()) continue;
                optionList.put(a.attributeSeq, values);
                optionTitle.add(obj("code", a.attributeSeq, "name", a.name));
            }
        }
        return obj("status", 200, "desc", "success", "result",
                obj("makerList", makers, "optionList", optionList, "optionTitle", optionTitle));
    }

    // ---- product list ----

    private Resp productList(Req req, String base) {
        String categorySeq = req.param("categorySeq");
        // A depth of -1 (the default) lets categoriesFor take categories at any depth.
        int depth = req.intParam("categoryDepth", -1);
        List<Category> cats = data.categoriesFor(categorySeq, depth);
        Set<String> catSeqs = new LinkedHashSet<String>();
        for (Category c : cats) catSeqs.add(c.seq);
        // attribute: "cat|attrSeq|valueCode|S" comma-joined; OR inside one attribute, AND across
        Map<String, Set<String>> attrFilter = new LinkedHashMap<String, Set<String>>();
        Set<String> makers = new LinkedHashSet<String>(req.listParam("makerCode"));
        // The first field (category) is ignored. Items with fewer than three fields are skipped.
        // For example, "5|-1|M01" adds maker M01, while "5|12|A|S" and "5|12|B|S" give attrFilter
        // {12=[A,B]}.
        for (String item : req.listParam("attribute")) {
            String[] f = item.split("\\|");
            if (f.length < 3) continue;
            if ("-1".equals(f[1])) {
                makers.add(f[2]);
                continue;
            }
            Set<String> s = attrFilter.get(f[1]);
            if (s == null) {
                s = new LinkedHashSet<String>();
                attrFilter.put(f[1], s);
            }
            s.add(f[2]);
        }
        // "-1" in the maker or brand lists stands for no value. Removing it can leave the set
        // empty, and an empty set means that filter is off.
        makers.remove("-1");
        Set<String> brands = new LinkedHashSet<String>(req.listParam("brandCode"));
        brands.remove("-1");
        List<Product> list = new ArrayList<Product>();
        for (Product p : data.products.values()) {
            // With no categorySeq, all categories match. With an unknown categorySeq, catSeqs is
            // empty and no product passes.
            if (categorySeq != null && !catSeqs.contains(p.cat)) continue;
            if (!makers.isEmpty() && !makers.contains(p.maker)) continue;
            // Once a brand filter is set, products with a null brand are excluded.
            if (!brands.isEmpty() && (p.brand == null || !brands.contains(p.brand))) continue;
            boolean ok = true;
            // A product must hold a value for every filtered attribute, and that value must be in
            // the attribute's set: AND across attributes, OR within one.
            for (Map.Entry<String, Set<String>> a : attrFilter.entrySet()) {
                String v = p.attrs.get(a.getKey());
                if (v == null || !a.getValue().contains(v)) {
                    ok = false;
                    break;
                }
            }
            if (ok) list.add(p);
        }
        ShopData.sort(list, req.param("orderbyList"));
        // A page below 1 is clamped to 1. A page past the end gives an empty list, and count is
        // always the total number of matches, not the page length.
        int page = Math.max(1, req.intParam("page", 1));
        List<Object> items = new ArrayList<Object>();
        for (int i = (page - 1) * PAGE_SIZE; i < list.size() && i < page * PAGE_SIZE; i++) {
            items.add(data.productListItem(base, list.get(i)));
        }
        return ok(obj("count", list.size(), "list", items));
    }

    // ---- compatibility ----

    private Resp compatibility(Req req) {
        // Unknown product codes are dropped; the remaining products are matched against each rule.
        List<Product> parts = new ArrayList<Product>();
        for (String seq : req.listParam("productCode")) {
            Product p = data.products.get(seq);
            if (p != null) parts.add(p);
        }
        LinkedHashMap<String, Object> detail = new LinkedHashMap<String, Object>();
        // For each rule, every product in category rule.a is paired with every product in category
        // rule.b. The key is "aSeq-bSeq", so a later rule for the same pair replaces the earlier
        // entry in detail.
        for (CompatRule rule : data.root.compatibility) {
            for (Product a : parts) {
                if (!a.cat.equals(rule.a)) continue;
                for (Product b : parts) {
                    if (!b.cat.equals(rule.b)) continue;
                    // A missing attribute or text gives null here, and null on either side yields
                    // result "3" whatever the rule type.
                    String ta = data.attrText(a.cat, rule.attrA, a.attrs.get(rule.attrA));
                    String tb = data.attrText(b.cat, rule.attrB, b.attrs.get(rule.attrB));
                    String result; // the app reads the pair's result as a code: 1 compatible, 2 not, 3 cannot tell
                    if (ta == null || tb == null) {
                        result = "3";
                    } else if ("equal".equals(rule.type)) {
                        result = ta.equals(tb) ? "1" : "2";
                    } else if ("lte".equals(rule.type)) {
                        // Compares only the digits of each text: "650W" against "750W" gives 650
                        // <= 750, so "1".
                        result = number(ta) <= number(tb) ? "1" : "2";
                    } else if ("rank".equals(rule.type)) {
                        // A position earlier or equal in rule.order counts as compatible. A text
                        // absent from the order gives -1 and so "3".
                        int ia = rule.order.indexOf(ta), ib = rule.order.indexOf(tb);
                        result = ia < 0 || ib < 0 ? "3" : ia <= ib ? "1" : "2";
                    } else {
                        result = "3";
                    }
                    Map<String, String> d = new LinkedHashMap<String, String>();
                    d.put("result", result);
                    d.put(a.seq + "Name", a.name);
                    // Each side's message is the rule label plus the attribute text, or a fixed
                    // text when the value is missing.
                    d.put(a.seq + "Message", rule.label + ": " + (ta == null ? "정보 없음" : ta));
                    d.put(b.seq + "Name", b.name);
                    d.put(b.seq + "Message", rule.label + ": " + (tb == null ? "정보 없음" : tb));
                    detail.put(a.seq + "-" + b.seq, d);
                }
            }
        }
        // Note that status here is the string "true" or "false", unlike the numeric status of the
        // ok and fail envelopes.
        if (detail.isEmpty()) {
            return Resp.json(obj("status", "false", "message", "호환성을 확인할 수 있는 부품 조합이 없습니다."));
        }
        return Resp.json(obj("status", "true", "message", "", "detail", detail));
    }

    /**
     * Joins every digit in the string: "1,000W" gives 1000 and "2.5" gives 25. A string without
     * digits gives 0. Long.parseLong throws NumberFormatException when the digits exceed the long
     * range.
     */
    private static long number(String s) {
        String digits = s.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    // ---- banners, intro ----

    private Resp smartEstimate(String base) {
        List<Object> l = new ArrayList<Object>();
        for (ShopData.Smart s : data.root.smartEstimates) {
            List<String> seqs = new ArrayList<String>();
            // Product seqs missing from the catalogue are dropped, so the app only receives
            // products it can look up.
            for (String seq : s.productSeqList) if (data.products.containsKey(seq)) seqs.add(seq);
            l.add(obj("provideThemeSeq", s.provideThemeSeq, "title", s.title, "imageUrl", base + "files/smart/" + s.image, "productSeqList", seqs));
        }
        return ok(l);
    }

    private Resp launcherList(Req req) {
        // Cuts the first five characters of base, so base must start with "http:". The image URLs
        // then have no scheme.
        String hostPort = server.base(req).substring("http:".length()); // "//host:port/"
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : data.root.introImages.entrySet()) {
            result.put(e.getKey(), hostPort + "files/" + e.getValue());
        }
        // now() is split at fixed positions: the first ten characters become date, and everything
        // from index 11 on becomes time. The character at index 10 is dropped.
        String now = StubServer.now();
        return Resp.json(obj("date", now.substring(0, 10), "time", now.substring(11), "desc", "success", "etc", "", "result", result));
    }

    // ---- sellers ----

    /** Parallel productSeqList / quantityList; unknown products are skipped. */
    private Map<Product, Integer> cart(Req req, String seqName, String qtyName) {
        // Entry i of the quantity list belongs to entry i of the seq list. A missing, non-numeric,
        // zero or negative quantity becomes 1. Repeated products add up: seqs [A, A] with
        // quantities [2, 3] give A=5. An unknown product is skipped but still uses up its quantity
        // slot, so later entries stay aligned.
        List<String> seqs = req.listParam(seqName);
        List<String> qtys = req.rawListParam(qtyName);
        Map<Product, Integer> cart = new LinkedHashMap<Product, Integer>();
        for (int i = 0; i < seqs.size(); i++) {
            Product p = data.products.get(seqs.get(i));
            if (p == null) continue;
            int q = 1;
            if (i < qtys.size()) {
                try {
                    q = Math.max(1, Integer.parseInt(qtys.get(i)));
                } catch (NumberFormatException ignored) {
                }
            }
            Integer prev = cart.get(p);
            cart.put(p, prev == null ? q : prev + q);
        }
        return cart;
    }

    private Resp sellerList(Req req) {
        Map<Product, Integer> cart = cart(req, "productSeqList", "quantityList");
        if (cart.isEmpty()) return fail(400, "productSeqList is empty");
        // pseq "1" or "2" keeps only sellers whose paymentMethodsSeq equals it; the default "3" or
        // any other value keeps all sellers.
        String pseq = req.param("pseq", "3");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Seller s : data.root.sellers) {
            if (("1".equals(pseq) || "2".equals(pseq)) && !pseq.equals(s.paymentMethodsSeq)) continue;
            long total = 0;
            int carried = 0;
            boolean stockOut = false;
            for (Map.Entry<Product, Integer> e : cart.entrySet()) {
                // A product the seller does not carry flags stockOut but adds nothing to total. A
                // quantity above the seller's stock also flags it. For example, with cart {A:2,
                // B:1} and a seller carrying only A with stock 1: carried 1, stockOut Y, total =
                // price(A)·2.
                if (!ShopData.carries(s, e.getKey())) {
                    stockOut = true;
                    continue;
                }
                carried++;
                if (e.getValue() > s.stock) stockOut = true;
                total += ShopData.sellerPrice(s, e.getKey()) * e.getValue();
            }
            // A seller carrying none of the cart is left out entirely.
            if (carried == 0) continue;
            // price is the goods total (the estimate adds delivery); sellerPaymentMethodsSeq "1" marks
            // a seller that takes cards (payment sort 2, card and cash)
            Map<String, Object> m = obj("sellerSeq", s.sellerSeq, "shopName", s.shopName, "sellerType", s.sellerType,
                    "price", String.valueOf(total), "buyPrice", String.valueOf(total),
                    "count", String.valueOf(carried), "powerSeller", s.powerSeller,
                    "postScriptCount", String.valueOf(s.postScriptCount), "stockOutYN", stockOut ? "Y" : "N",
                    "safetyDelivery", s.safetyDelivery, "vipDelivery", s.vipDelivery,
                    "isEvent", s.event != null ? "Y" : "N",
                    "eventSort", s.event != null ? s.event.sort : "", "eventTitle", s.event != null ? s.event.title : "",
                    "eventServiceSeq", s.event != null ? s.event.serviceSeq : "",
                    "sellerPaymentMethodsSeq", "2".equals(s.paymentMethodsSeq) ? "1" : "0", "perfectCare", s.perfectCare);
            list.add(m);
        }
        // complete offers first, then cheapest
        java.util.Collections.sort(list, new java.util.Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                // "N" sorts before "Y", so complete offers come first. Ties are ordered by
                // buyPrice, parsed back to a number. Collections.sort is stable, so equal entries
                // keep the seller order of the data.
                int r = ((String) a.get("stockOutYN")).compareTo((String) b.get("stockOutYN"));
                if (r != 0) return r;
                return Long.compare(Long.parseLong((String) a.get("buyPrice")), Long.parseLong((String) b.get("buyPrice")));
            }
        });
        return ok(list);
    }

    private Resp sellerEstimate(Req req) {
        // An unknown seller gives 404. An empty cart or one the seller does not carry returns ok
        // with an empty list, unlike sellerList, which returns 400 for an empty cart.
        Seller s = data.sellers.get(req.param("sellerSeq", ""));
        if (s == null) return fail(404, "unknown seller");
        Map<Product, Integer> cart = cart(req, "productSeqList", "quantityList");
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<Product, Integer> e : cart.entrySet()) {
            Product p = e.getKey();
            if (!ShopData.carries(s, p)) continue;
            Category c = data.categoryOf(p);
            // The url is built from server.baseUrl() rather than the request's base. quantity is
            // the seller's stock, and buyQuantity is the requested count.
            Map<String, Object> m = obj("productSeq", p.seq, "productName", p.name,
                    "url", server.baseUrl() + "seller/" + s.sellerSeq + "/goods/" + ShopData.goodsSeq(s, p),
                    "buyPrice", String.valueOf(ShopData.sellerPrice(s, p)),
                    "buyQuantity", String.valueOf(e.getValue()), "quantity", String.valueOf(s.stock),
                    "sellerSeq", s.sellerSeq, "goodsSeq", ShopData.goodsSeq(s, p), "shopName", s.shopName,
                    "perfectCare", s.perfectCare, "categoryDepth", String.valueOf(c.depth), "categoryName", c.name);
            // Adds categorySeq1 to categorySeq4, each taken from categorySeqAt for that depth.
            for (int d = 1; d <= 4; d++) m.put("categorySeq" + d, data.categorySeqAt(c, d));
            list.add(m);
        }
        return ok(list);
    }

    // ---- PB / OS / icons ----

    private Resp osProducts() {
        List<Object> l = new ArrayList<Object>();
        for (Product p : data.products.values()) {
            // Only products whose category is exactly the configured osCategory are listed.
            if (p.cat.equals(data.root.osCategory)) l.add(obj("linkCategorySeq", p.cat, "productCode", p.seq, "productName", p.name));
        }
        return ok(l);
    }

    private List<Product> pbProducts() {
        List<Product> l = new ArrayList<Product>();
        for (Product p : data.products.values()) if (p.pb != null) l.add(p);
        // Ordered by pb.sort. The sort is stable, so equal sort values keep catalogue order.
        java.util.Collections.sort(l, new java.util.Comparator<Product>() {
            public int compare(Product a, Product b) { return Integer.compare(a.pb.sort, b.pb.sort); }
        });
        return l;
    }

    private Resp privateBrands(String base) {
        List<Object> l = new ArrayList<Object>();
        for (Product p : pbProducts()) {
            List<Object> disp = new ArrayList<Object>();
            for (ShopData.PbDisplay d : p.pb.display) {
                disp.add(obj("description", d.description, "sort", String.valueOf(d.sort),
                        "privateBrandGoodsDisplayGroupSeq", p.pb.displayGroupSeq, "productSeq", p.seq));
            }
            Category c = data.categoryOf(p);
            l.add(obj("productSeq", p.seq, "productName", p.name, "goodsPrice", String.valueOf(p.price),
                    "productRegisterAreaSeq", c.areaSeq, "privateBrandGoodsDisplayList", disp,
                    "linkCategory", data.productCategory(p), "serviceSectionSeq", p.cat, "linkCategorySeq", p.cat,
                    "goodsInfo", data.goodsInfo(p), "productInfo", obj("productImages", ShopData.images(base, p))));
        }
        return ok(l);
    }

    /**
     * true when the list may be bought as is. false when an assembly (PB) item exceeds its
     * limitCount, or when the list holds every category of pbRule.requiresAssemblyWhenAll (CPU and
     * mainboard) but no assembly item; data.productList names the products concerned.
     */
    private Resp needPb(Req req, String base) {
        // Reads quantities from productCountList, not quantityList as the seller handlers do.
        Map<Product, Integer> cart = cart(req, "productSeqList", "productCountList");
        ShopData.PbRule rule = data.root.pbRule;
        List<Object> over = new ArrayList<Object>();
        boolean hasPb = false;
        Set<String> cats = new LinkedHashSet<String>();
        for (Map.Entry<Product, Integer> e : cart.entrySet()) {
            Product p = e.getKey();
            cats.add(p.cat);
            // Any product in the assembly category sets hasPb, even without PB data. The limit
            // check needs pb data: limitCount 1 with a count of 2 puts the product in over.
            if (p.cat.equals(rule.assemblyCategory)) {
                hasPb = true;
                if (p.pb != null && e.getValue() > p.pb.limitCount) over.add(data.productModel(base, p));
            }
        }
        // The limit failure is checked first, so it wins over the needAssembly failure when both
        // would apply.
        if (!over.isEmpty()) {
            return Resp.json(obj("result", "false", "desc", rule.limitDesc, "etc", "limit", "data", obj("productList", over)));
        }
        // For example, with requiresAssemblyWhenAll {CPU, board} and a cart holding a CPU and a
        // board but no assembly item, the reply is false. An empty cart always passes.
        if (!hasPb && !cart.isEmpty() && cats.containsAll(rule.requiresAssemblyWhenAll)) {
            List<Object> concerned = new ArrayList<Object>();
            for (Product p : cart.keySet()) if (rule.requiresAssemblyWhenAll.contains(p.cat)) concerned.add(data.productModel(base, p));
            return Resp.json(obj("result", "false", "desc", rule.needAssemblyDesc, "etc", "needAssembly", "data", obj("productList", concerned)));
        }
        return Resp.json(obj("result", "true", "desc", "", "etc", "", "data", obj("productList", new ArrayList<Object>())));
    }

    private Resp iconList(Req req, String base) {
        List<Object> l = new ArrayList<Object>();
        for (String seq : req.listParam("productSeqList")) {
            Product p = data.products.get(seq);
            if (p == null) continue;
            // Integer.valueOf needs a numeric p.seq; any other value throws NumberFormatException.
            l.add(obj("productSeq", Integer.valueOf(p.seq), "productInfo", data.productModel(base, p)));
        }
        return ok(l);
    }

    // ---- orders and reviews ----

    private Resp orderList(Req req) {
        String member = server.sessionMember(req);
        // Without a session member, returns string status "401" with an empty result; the success
        // path below also uses a string status.
        if (member == null) return Resp.json(obj("status", "401", "desc", "login required", "result", new ArrayList<Object>()));
        List<Object> l = new ArrayList<Object>();
        for (ShopData.Order o : data.root.orders) {
            // Orders recorded in reviewedOrders by insertPostScript are hidden, so an order
            // disappears once reviewed.
            if (!o.memberSeq.equals(member) || state.reviewedOrders.contains(o.orderNumberSeq)) continue;
            for (String g : o.goodsSeqList) {
                long goods = Long.parseLong(g);
                // The product is the goods number modulo GOODS_SEQ_FACTOR. If no product matches,
                // the raw goods number is used as the name. A non-numeric goods entry makes
                // parseLong throw.
                Product p = data.products.get(String.valueOf(goods % ShopData.GOODS_SEQ_FACTOR));
                l.add(obj("orderNumberSeq", o.orderNumberSeq, "orderGoodsSeq", g, "orderGoodsName", p == null ? g : p.name));
            }
        }
        return Resp.json(obj("status", "200", "desc", "success", "result", l));
    }

    private Resp insertPostScript(Req req) {
        Map<String, String> fields = new LinkedHashMap<String, String>(req.parts);
        // Multipart parts are copied first. Form fields then override them, and a repeated form
        // key keeps its last value.
        for (Map.Entry<String, List<String>> e : req.form.entrySet()) fields.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        if (fields.isEmpty() && req.files.isEmpty()) return Resp.json(obj("result", "fail", "desc", "no fields"));
        String member = server.sessionMember(req);
        // Overwrites any submitted memberSeq with the session member, or with "" when there is no
        // session.
        fields.put("memberSeq", member == null ? "" : member);
        fields.put("files", String.valueOf(req.files.size()));
        for (int i = 0; i < req.files.size(); i++) {
            Map<String, String> f = req.files.get(i);
            // Each upload is summarised as "name:filename:size" under file1, file2 and so on,
            // after a files count.
            fields.put("file" + (i + 1), f.get("name") + ":" + f.get("filename") + ":" + f.get("size"));
        }
        state.reviews.add(fields);
        // Only a review that names orderNumberSeq marks that order as reviewed.
        if (fields.containsKey("orderNumberSeq")) state.reviewedOrders.add(fields.get("orderNumberSeq"));
        return Resp.json(obj("result", "ok", "desc", "상품평이 등록되었습니다."));
    }

    // ---- wish folders ----

    /** memberSeq from the form/query, else from the session cookie. */
    private String member(Req req) {
        String m = req.param("memberSeq");
        // An explicit memberSeq parameter takes precedence over the session cookie.
        return m != null ? m : server.sessionMember(req);
    }

    /** Folder owned by the caller: a session member must match the owner. */
    private Folder ownedFolder(Req req, String seq) {
        Folder f = state.folders.get(seq);
        if (f == null) return null;
        String sessionMember = server.sessionMember(req);
        // Without a session, any existing folder is returned whoever owns it; with a session, the
        // owner must match.
        if (sessionMember != null && !sessionMember.equals(f.memberSeq)) return null;
        return f;
    }

    private Resp folderList(Req req) {
        String member = member(req);
        if (member == null) return fail(401, "memberSeq or login required");
        List<Object> l = new ArrayList<Object>();
        for (Folder f : state.foldersOf(member)) {
            long cash = 0, card = 0;
            int count = 0;
            // Each item adds its unit price times its count. For example, price 1000 with count 3
            // adds 3000 to cash. productCount counts items, not units. The lookup expects the
            // product to exist, which saveProducts ensures when storing.
            for (WishItem w : f.items) {
                Product p = data.products.get(w.productSeq);
                cash += p.price * w.count;
                card += ShopData.cardPrice(p.price) * w.count;
                count++;
            }
            l.add(obj("sort", f.sort, "memberSeq", f.memberSeq, "registerSectionSeq", f.registerSectionSeq,
                    "estimateGroupSeq", f.estimateGroupSeq, "estimateGroupName", f.name,
                    "buyCardLowPrice", card, "buyCashLowPrice", cash, "productCount", count));
        }
        return ok(l);
    }

    private Resp folderProducts(Req req, String base) {
        Folder f = ownedFolder(req, req.param("estimateGroupSeq", ""));
        if (f == null) return fail(404, "unknown estimateGroupSeq");
        List<Object> l = new ArrayList<Object>();
        for (WishItem w : f.items) {
            // As in folderList, p is expected to be non-null, since items are only stored for
            // known products.
            Product p = data.products.get(w.productSeq);
            l.add(obj("estimateGroupSeq", Integer.valueOf(f.estimateGroupSeq), "linkCategorySeq", p.cat,
                    "productSeq", p.seq, "serviceSectionSeq", w.serviceSectionSeq, "count", w.count,
                    "productInfo", data.productModel(base, p)));
        }
        return ok(l);
    }

    private Folder newFolder(String member, String registerSectionSeq, String name, int sort) {
        Folder f = new Folder();
        // The new seq comes from a counter in the shared state, read then incremented. The folder
        // is stored at once, so later lookups in the same request find it.
        f.estimateGroupSeq = String.valueOf(state.nextFolderSeq++);
        f.memberSeq = member;
        f.registerSectionSeq = registerSectionSeq;
        f.name = name;
        f.sort = sort;
        state.folders.put(f.estimateGroupSeq, f);
        return f;
    }

    /**
     * Trims before parsing. A null or non-numeric string is caught as a RuntimeException and gives
     * def.
     */
    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Parallel lists: an empty, "0" or unknown seq creates a folder; a known one is renamed/re-sorted. */
    private Resp saveGroups(Req req) {
        String member = member(req);
        if (member == null) return fail(401, "memberSeq or login required");
        String section = req.param("registerSectionSeq", "10");
        List<String> seqs = req.rawListParam("estimateGroupSeqList");
        List<String> names = req.rawListParam("estimateGroupNameList");
        List<String> sorts = req.rawListParam("estimateSavedSortList");
        // Names are required. The seq and sort lists may each be empty, but if given they must
        // match the name count.
        if (names.isEmpty() || (!seqs.isEmpty() && seqs.size() != names.size()) || (!sorts.isEmpty() && sorts.size() != names.size())) {
            return fail(400, "estimateGroupSeqList, estimateGroupNameList and estimateSavedSortList must have the same length");
        }
        // Creations are counted before anything changes, so an over-limit request alters no
        // folder. For example, a member with 9 folders sending two new entries gives 9 + 2 = 11 >
        // 10, and the reply is 409. A seq owned by another member counts as a creation.
        int creating = 0;
        for (int i = 0; i < names.size(); i++) {
            String seq = i < seqs.size() ? seqs.get(i) : "";
            Folder f = state.folders.get(seq);
            if (f == null || !f.memberSeq.equals(member)) creating++;
        }
        if (state.foldersOf(member).size() + creating > MAX_FOLDERS) return fail(409, "a member may keep at most " + MAX_FOLDERS + " folders");
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < names.size(); i++) {
            String seq = i < seqs.size() ? seqs.get(i) : "";
            // The default sort is the entry's 1-based position, also used when the given sort is
            // unparsable.
            int sort = i < sorts.size() ? toInt(sorts.get(i), i + 1) : i + 1;
            Folder f = state.folders.get(seq);
            if (f == null || !f.memberSeq.equals(member)) {
                f = newFolder(member, section, names.get(i), sort);
            } else {
                // An empty name keeps the existing name, while the sort is always updated.
                if (!names.get(i).isEmpty()) f.name = names.get(i);
                f.sort = sort;
            }
            out.add(f.estimateGroupSeq);
        }
        // Returns the affected folder seqs, comma-joined in request order.
        return ok(join(out));
    }

    private Resp removeGroup(Req req) {
        List<String> seqs = req.listParam("estimateGroupSeq");
        if (seqs.isEmpty()) return fail(400, "estimateGroupSeq required");
        // Every seq is checked before any is removed, so one unknown or foreign seq makes the
        // request remove nothing.
        for (String seq : seqs) if (ownedFolder(req, seq) == null) return fail(404, "unknown estimateGroupSeq " + seq);
        for (String seq : seqs) state.folders.remove(seq);
        return ok("");
    }

    private Resp resetGroup(Req req) {
        List<String> seqs = req.listParam("estimateGroupSeq");
        if (seqs.isEmpty()) return fail(400, "estimateGroupSeq required");
        for (String seq : seqs) if (ownedFolder(req, seq) == null) return fail(404, "unknown estimateGroupSeq " + seq);
        // Same all-or-nothing check as removeGroup above. Reset empties the items but keeps the
        // folder, its name and its sort.
        for (String seq : seqs) state.folders.get(seq).items.clear();
        return ok("");
    }

    /** Replaces the folder contents (creating the folder when estimateGroupSeq is empty). */
    private Resp saveProducts(Req req) {
        String member = member(req);
        if (member == null) return fail(401, "memberSeq or login required");
        List<String> codes = req.rawListParam("billingInternalProductSeqList");
        List<String> sections = req.rawListParam("serviceSectionSeqList");
        List<String> counts = req.rawListParam("countList");
        // A single empty code stands for an empty list, which clears the folder.
        if (codes.size() == 1 && codes.get(0).isEmpty()) codes.clear();
        // Counts must match codes. Sections must match too, unless they are a single empty entry,
        // which means each product's own category is used.
        if (!codes.isEmpty() && (counts.size() != codes.size() || (sections.size() != codes.size() && !(sections.size() == 1 && sections.get(0).isEmpty())))) {
            return fail(400, "billingInternalProductSeqList, serviceSectionSeqList and countList must have the same length");
        }
        String seq = req.param("estimateGroupSeq");
        Folder f;
        if (seq == null || "0".equals(seq)) {
            if (state.foldersOf(member).size() >= MAX_FOLDERS) return fail(409, "a member may keep at most " + MAX_FOLDERS + " folders");
            // A missing estimateGroupSort gives the member's current folder count plus one.
            f = newFolder(member, "10", req.param("estimateGroupName", "견적함"), toInt(req.param("estimateGroupSort", ""), state.foldersOf(member).size() + 1));
        } else {
            f = ownedFolder(req, seq);
            // Besides ownedFolder's session check, the folder's owner must equal the member taken
            // from the parameter or the session.
            if (f == null || !f.memberSeq.equals(member)) return fail(404, "unknown estimateGroupSeq " + seq);
            if (req.param("estimateGroupName") != null) f.name = req.param("estimateGroupName");
            if (req.param("estimateGroupSort") != null) f.sort = toInt(req.param("estimateGroupSort"), f.sort);
        }
        List<WishItem> items = new ArrayList<WishItem>();
        Map<String, WishItem> byProduct = new HashMap<String, WishItem>();
        for (int i = 0; i < codes.size(); i++) {
            Product p = data.products.get(codes.get(i));
            // Returns before f.items is replaced, so an existing folder keeps its previous items.
            if (p == null) return fail(400, "unknown product " + codes.get(i));
            // A count below 1 or an unparsable count becomes 1.
            int count = Math.max(1, toInt(counts.get(i), 1));
            WishItem w = byProduct.get(p.seq);
            // A repeated product adds its count to the first entry, which keeps its own section
            // and position.
            if (w != null) {
                w.count += count;
                continue;
            }
            w = new WishItem();
            w.productSeq = p.seq;
            w.serviceSectionSeq = i < sections.size() && !sections.get(i).isEmpty() ? sections.get(i) : p.cat;
            w.count = count;
            byProduct.put(p.seq, w);
            items.add(w);
        }
        // The whole item list is replaced, not merged with the old contents.
        f.items = items;
        return ok(f.estimateGroupSeq);
    }

    /**
     * Joins with commas and no spaces: ["3","7"] gives "3,7", and an empty list gives "".
     */
    static String join(List<String> l) {
        StringBuilder sb = new StringBuilder();
        for (String s : l) {
            if (sb.length() > 0) sb.append(',');
            sb.append(s);
        }
        return sb.toString();
    }
}
