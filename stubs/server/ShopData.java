/*
 * Stand-in for the shop's server, written for runs and tests of the app. It is not the real
 * service: it serves the paths the app's api/ interfaces call, from a small data set.
 *
 * ShopData: the read-only data set (/server/data.json) plus the builders that turn a product,
 * category or seller into the JSON shapes of the app's model classes.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopData {

    // ---- data set shapes (field names follow data.json) ----
    static final class Category { String seq, name, groupSeq, groupName, areaSeq; List<String> categorySeq; int depth; int sort; }
    static final class Attr { String attributeSeq, name; List<Value> values; }
    static final class Value { String code, text; }
    static final class NameCode { String code, name; }
    static final class PbDisplay { String description; int sort; }
    static final class Pb { int limitCount; int sort; String displayGroupSeq; List<PbDisplay> display; }
    static final class Product {
        String seq, cat, name, maker, brand, desc, inputDate;
        long price;
        int popular;
        Map<String, String> attrs;
        List<Map<String, String>> icons;
        Map<String, String> event;
        Pb pb;
    }
    static final class PbRule { String assemblyCategory, needAssemblyDesc, limitDesc; List<String> requiresAssemblyWhenAll; }
    static final class SellerEvent { String title, sort, serviceSeq; }
    static final class Seller {
        String sellerSeq, shopName, sellerType, powerSeller, paymentMethodsSeq, safetyDelivery, vipDelivery, perfectCare;
        int priceRate, stock, postScriptCount;
        long deliveryFee, freeDeliveryOver;
        List<String> missing;
        SellerEvent event;
    }
    static final class CompatRule { String a, b, type, attrA, attrB, label; List<String> order; }
    static final class Smart { String provideThemeSeq, title, image; List<String> productSeqList; }
    static final class AdBanner { String infoSeq, image; }
    static final class Notice { int eventServiceSeq, eventTypeValue; String title, contents, exposureStart, exposureEnd; }
    static final class Order { String memberSeq, orderNumberSeq; List<String> goodsSeqList; }
    static final class WishItemSeed { String productSeq; int count; }
    static final class WishSeed { String estimateGroupSeq, memberSeq, registerSectionSeq, name; int sort; List<WishItemSeed> products; }

    static final class Root {
        List<Category> categories;
        Map<String, List<Attr>> attributes;
        List<NameCode> makers, brands;
        List<Product> products;
        PbRule pbRule;
        String osCategory;
        List<Seller> sellers;
        List<CompatRule> compatibility;
        List<Smart> smartEstimates;
        List<AdBanner> adBanners;
        List<Notice> notices;
        Map<String, String> conversionKeywords;
        List<Order> orders;
        List<WishSeed> wishFolders;
        Map<String, String> introImages;
        JsonObject version;
    }

    static final int GOODS_SEQ_FACTOR = 100000;

    final Root root;
    final Map<String, Product> products = new LinkedHashMap<String, Product>();
    final Map<String, Category> categories = new LinkedHashMap<String, Category>();
    final Map<String, String> makerNames = new LinkedHashMap<String, String>();
    final Map<String, String> brandNames = new LinkedHashMap<String, String>();
    final Map<String, Seller> sellers = new LinkedHashMap<String, Seller>();

    ShopData(Root root) {
        this.root = root;
        for (Category c : root.categories) categories.put(c.seq, c);
        for (Product p : root.products) products.put(p.seq, p);
        for (NameCode m : root.makers) makerNames.put(m.code, m.name);
        for (NameCode b : root.brands) brandNames.put(b.code, b.name);
        for (Seller s : root.sellers) sellers.put(s.sellerSeq, s);
    }

    static ShopData load() {
        InputStream in = ShopData.class.getResourceAsStream("/server/data.json");
        if (in == null) throw new IllegalStateException("resource /server/data.json not found on the classpath");
        try {
            InputStreamReader r = new InputStreamReader(in, Req.UTF8);
            Root root = new Gson().fromJson(r, Root.class);
            return new ShopData(root);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- lookups ----

    Category categoryOf(Product p) {
        return categories.get(p.cat);
    }

    String categorySeqAt(Category c, int depth) {
        if (c == null || depth < 1 || depth > c.categorySeq.size()) return "0";
        return c.categorySeq.get(depth - 1);
    }

    /** Categories matched by a seq: at the given depth (1-4), or at any depth when depth <= 0. */
    List<Category> categoriesFor(String seq, int depth) {
        List<Category> out = new ArrayList<Category>();
        if (seq == null || seq.isEmpty() || "0".equals(seq)) return out;
        for (Category c : root.categories) {
            if (depth >= 1 && depth <= 4) {
                if (seq.equals(categorySeqAt(c, depth))) out.add(c);
            } else if (seq.equals(c.seq) || c.categorySeq.contains(seq)) {
                out.add(c);
            }
        }
        return out;
    }

    List<Attr> attrsOf(String categorySeq) {
        List<Attr> a = root.attributes.get(categorySeq);
        return a == null ? Collections.<Attr>emptyList() : a;
    }

    String attrText(String categorySeq, String attrSeq, String code) {
        for (Attr a : attrsOf(categorySeq)) {
            if (a.attributeSeq.equals(attrSeq)) {
                for (Value v : a.values) if (v.code.equals(code)) return v.text;
            }
        }
        return null;
    }

    static long cardPrice(long cash) {
        long card = cash * 103 / 100;
        return (card + 9) / 10 * 10;
    }

    static long sellerPrice(Seller s, Product p) {
        long v = p.price * s.priceRate / 1000;
        return (v + 5) / 10 * 10;
    }

    static boolean carries(Seller s, Product p) {
        return s.missing == null || !s.missing.contains(p.seq);
    }

    static String goodsSeq(Seller s, Product p) {
        return String.valueOf(Long.parseLong(s.sellerSeq) * GOODS_SEQ_FACTOR + Long.parseLong(p.seq));
    }

    /** Count of sellers that list the product. */
    int sellerCount(Product p) {
        int n = 0;
        for (Seller s : root.sellers) if (carries(s, p)) n++;
        return n;
    }

    /** Whitespace-separated keyword tokens must all occur in name, maker, brand or category name. */
    boolean matchesKeyword(Product p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        Category c = categoryOf(p);
        String hay = (p.name + " " + nz(makerNames.get(p.maker)) + " " + nz(brandNames.get(p.brand)) + " "
                + (c == null ? "" : c.name)).toLowerCase(Locale.ROOT);
        for (String t : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!hay.contains(t)) return false;
        }
        return true;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Sorts by a ProductSortOrder name (PRODUCT_POPULAR_DESC, ...) or by the search API code
     * "field|direction" (1 popular, 2 input date, 3 price, 4 name; 1 asc, 2 desc).
     */
    static void sort(List<Product> list, String order) {
        String o = order == null ? "" : order.trim();
        if (o.contains(",")) o = o.split(",")[0];
        Comparator<Product> cmp;
        if (o.equals("PRODUCT_INPUT_DATE_DESC") || o.equals("2|2")) {
            cmp = new Comparator<Product>() {
                public int compare(Product a, Product b) { return b.inputDate.compareTo(a.inputDate); }
            };
        } else if (o.equals("GOODSINFO_CASH_PRICE_ASC") || o.equals("3|1")) {
            cmp = new Comparator<Product>() {
                public int compare(Product a, Product b) { return Long.compare(a.price, b.price); }
            };
        } else if (o.equals("GOODSINFO_CASH_PRICE_DESC") || o.equals("3|2")) {
            cmp = new Comparator<Product>() {
                public int compare(Product a, Product b) { return Long.compare(b.price, a.price); }
            };
        } else if (o.equals("PRODUCT_NAME_ASC") || o.equals("4|1")) {
            cmp = new Comparator<Product>() {
                public int compare(Product a, Product b) { return a.name.compareTo(b.name); }
            };
        } else if (o.equals("4|2")) {
            cmp = new Comparator<Product>() {
                public int compare(Product a, Product b) { return b.name.compareTo(a.name); }
            };
        } else {
            cmp = new Comparator<Product>() {
                public int compare(Product a, Product b) { return Integer.compare(b.popular, a.popular); }
            };
        }
        final Comparator<Product> primary = cmp;
        Collections.sort(list, new Comparator<Product>() {
            public int compare(Product a, Product b) {
                int r = primary.compare(a, b);
                return r != 0 ? r : a.seq.compareTo(b.seq);
            }
        });
    }

    // ---- JSON shapes ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Three images (small, medium, large) as ImageModel {url}. */
    static List<Object> images(String base, Product p) {
        List<Object> l = new ArrayList<Object>();
        l.add(obj("url", base + "files/product/" + p.seq + "_s.png"));
        l.add(obj("url", base + "files/product/" + p.seq + "_m.png"));
        l.add(obj("url", base + "files/product/" + p.seq + "_l.png"));
        return l;
    }

    /** ProductCategoryModel. */
    Map<String, Object> productCategory(Product p) {
        Category c = categoryOf(p);
        Map<String, Object> m = obj("productSeq", p.seq, "originYN", "Y", "productCategorySeq", p.seq + "01");
        for (int d = 1; d <= 4; d++) {
            String seq = categorySeqAt(c, d);
            m.put("categorySeq" + d, seq);
            String name = null;
            if (c != null && d == c.depth) name = c.name;
            else if (d == 1 && c != null) name = c.groupName;
            if (name != null) m.put("categoryName" + d, name);
        }
        return m;
    }

    /** Category-level fields of CategoryModel / SecondCategoryModel. */
    void putCategorySeqs(Map<String, Object> m, Category c) {
        m.put("linkCategorySeq", c.seq);
        m.put("linkCategoryDepth", String.valueOf(c.depth));
        for (int d = 1; d <= 4; d++) m.put("categorySeq" + d, categorySeqAt(c, d));
    }

    Map<String, Object> goodsInfo(Product p) {
        return obj("buyCashLowPrice", String.valueOf(p.price), "buyCardLowPrice", String.valueOf(cardPrice(p.price)));
    }

    Map<String, Object> maker(Product p, String nameKey, String codeKey) {
        return obj(nameKey, makerNames.get(p.maker), codeKey, p.maker);
    }

    Map<String, Object> brand(Product p) {
        if (p.brand == null) return null;
        return obj("brandName", brandNames.get(p.brand), "brandCode", p.brand);
    }

    /**
     * The name without the leading maker and brand names: the models that show a product with
     * its maker and brand (list, search, shared cart and wish rows) put those before it.
     */
    String modelName(Product p) {
        String name = p.name;
        for (String prefix : new String[] {makerNames.get(p.maker), brandNames.get(p.brand)}) {
            if (prefix != null && name.startsWith(prefix)) name = name.substring(prefix.length()).trim();
        }
        return name;
    }

    List<Object> iconList(Product p) {
        List<Object> l = new ArrayList<Object>();
        if (p.icons != null) l.addAll(p.icons);
        return l;
    }

    Map<String, Object> description(Product p) {
        return obj("simpleDescription", p.desc, "productCategorySeq", p.seq + "01", "addDescription", "", "fixDescription", "");
    }

    /** ProductListItemModel. */
    Map<String, Object> productListItem(String base, Product p) {
        return obj("productCategory", productCategory(p),
                "name", modelName(p),
                "productDescription", description(p),
                "minimumPrice", String.valueOf(p.price),
                "goodsInfo", goodsInfo(p),
                "productImages", obj("image", images(base, p)),
                "maker", maker(p, "makerName", "makerCode"),
                "brand", brand(p),
                "iconList", iconList(p),
                "eventList", p.event,
                "linkCategorySeq", p.cat);
    }

    /** ProductModel (productImages is a bare list here). */
    Map<String, Object> productModel(String base, Product p) {
        long card = cardPrice(p.price);
        return obj("name", modelName(p),
                "code", p.seq,
                "displayYN", "Y",
                "productCategory", productCategory(p),
                "minimumPrice", String.valueOf(p.price),
                "averagePrice", String.valueOf(p.price * 105 / 100),
                "productBrand", brand(p),
                "productMaker", maker(p, "makerName", "makerCode"),
                "makeDate", p.inputDate.substring(0, 7),
                "productImages", images(base, p),
                "makerCode", p.maker,
                "brandCode", p.brand,
                "shopQuantity", String.valueOf(sellerCount(p)),
                "inputDate", p.inputDate,
                "shotYN", "N",
                "productDescription", description(p),
                "cmpnyProductCardPriceInfo", obj("productSeq", p.seq, "cardAveragePrice", String.valueOf(card * 105 / 100), "cardMinimumPrice", String.valueOf(card)),
                "priceCompareServiceYN", "Y",
                "goodsInfo", goodsInfo(p),
                "iconList", iconList(p));
    }

    /** ShareCartProductModel. */
    Map<String, Object> shareCartProduct(String base, Product p) {
        Map<String, Object> product = obj("name", modelName(p),
                "code", p.seq,
                "productCategory", productCategory(p),
                "productBrand", brand(p),
                "productMaker", maker(p, "makerName", "makerCode"),
                "productImages", obj("image", images(base, p)),
                "productDescription", description(p));
        return obj("productSeq", p.seq, "product", product, "goodsInfo", goodsInfo(p),
                "linkCategorySeq", p.cat, "iconList", iconList(p));
    }

    /** SearchProductItemModel. */
    Map<String, Object> searchItem(String base, Product p) {
        Category c = categoryOf(p);
        Map<String, Object> m = obj("productSeq", p.seq,
                "productName", modelName(p),
                "bundleName", "",
                "imageUrl", base + "files/product/" + p.seq + "_m.png",
                "minimumPrice", String.valueOf(p.price),
                "productRegisterAreaGroupSeq", c.groupSeq,
                "productRegisterAreaGroupName", c.groupName,
                "serviceSectionSeq", c.seq,
                "serviceSectionName", c.name,
                "makerName", makerNames.get(p.maker),
                "brandName", p.brand == null ? "" : brandNames.get(p.brand),
                "simpleDescription", p.desc,
                "linkCategorySeq", c.seq);
        for (int d = 1; d <= 4; d++) m.put("categorySeq" + d, categorySeqAt(c, d));
        // eventType: the search API's icon codes, comma-separated ("1" MD추천, "5" 케어), "" for none
        StringBuilder eventType = new StringBuilder();
        if (p.icons != null && !p.icons.isEmpty()) {
            Map<String, String> icon = p.icons.get(0);
            m.put("iconType", icon.get("iconType"));
            m.put("iconTitle", icon.get("iconText"));
            for (Map<String, String> i : p.icons) {
                String code = "MD_RECOMMEND".equals(i.get("iconType")) ? "1" : "CARE".equals(i.get("iconType")) ? "5" : null;
                if (code != null) eventType.append(eventType.length() == 0 ? "" : ",").append(code);
            }
        }
        m.put("eventType", eventType.toString());
        return m;
    }
}
