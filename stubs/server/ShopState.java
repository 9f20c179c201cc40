/*
 * Stand-in for the shop's server, written for runs and tests of the app. It is not the real
 * service: it serves the paths the app's api/ interfaces call, from a small data set.
 *
 * ShopState: what one server instance remembers in memory (sessions, wish folders, push
 * registrations, short URLs, posted reviews). Callers hold its monitor.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopState {
    static final class WishItem {
        String productSeq, serviceSectionSeq;
        int count;
    }

    static final class Folder {
        String estimateGroupSeq, memberSeq, registerSectionSeq, name;
        int sort;
        List<WishItem> items = new ArrayList<WishItem>();
    }

    static final class Push {
        String mobileAppID, deviceCertificationKey, memberSeq, mobilePushAlarmState, userInfoSeq;
        String alarmType = "EVENT", alarmYN, subAlarmInfoSeq = "1", subAlarmUserInfoSeq;
    }

    private final SecureRandom random = new SecureRandom();

    /** cipher cookie value -> memberSeq */
    final Map<String, String> sessions = new LinkedHashMap<String, String>();
    final Map<String, Folder> folders = new LinkedHashMap<String, Folder>();
    final List<Push> pushes = new ArrayList<Push>();
    /** short code -> original URL */
    final Map<String, String> shortUrls = new LinkedHashMap<String, String>();
    final List<Map<String, String>> reviews = new ArrayList<Map<String, String>>();
    /** orderNumberSeq values that already have a review */
    final Set<String> reviewedOrders = new LinkedHashSet<String>();
    String deployVersion;
    Boolean forceUpdate;

    int nextFolderSeq = 1000;
    int nextPushSeq = 7000;
    int nextPushSubSeq = 90000;

    ShopState(ShopData data) {
        for (ShopData.WishSeed s : data.root.wishFolders) {
            Folder f = new Folder();
            f.estimateGroupSeq = s.estimateGroupSeq;
            f.memberSeq = s.memberSeq;
            f.registerSectionSeq = s.registerSectionSeq;
            f.name = s.name;
            f.sort = s.sort;
            for (ShopData.WishItemSeed is : s.products) {
                ShopData.Product p = data.products.get(is.productSeq);
                if (p == null) continue;
                WishItem w = new WishItem();
                w.productSeq = p.seq;
                w.serviceSectionSeq = p.cat;
                w.count = is.count;
                f.items.add(w);
            }
            folders.put(f.estimateGroupSeq, f);
            nextFolderSeq = Math.max(nextFolderSeq, Integer.parseInt(s.estimateGroupSeq) + 1);
        }
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    String newSession(String memberSeq) {
        String cipher = token(16);
        sessions.put(cipher, memberSeq);
        return cipher;
    }

    String memberOfCipher(String cipher) {
        return cipher == null ? null : sessions.get(cipher);
    }

    List<Folder> foldersOf(String memberSeq) {
        List<Folder> l = new ArrayList<Folder>();
        for (Folder f : folders.values()) if (f.memberSeq.equals(memberSeq)) l.add(f);
        java.util.Collections.sort(l, new java.util.Comparator<Folder>() {
            public int compare(Folder a, Folder b) {
                int r = Integer.compare(a.sort, b.sort);
                return r != 0 ? r : Integer.compare(Integer.parseInt(a.estimateGroupSeq), Integer.parseInt(b.estimateGroupSeq));
            }
        });
        return l;
    }

    Push pushByDevice(String appId, String deviceKey) {
        for (Push p : pushes) {
            if (p.deviceCertificationKey.equals(deviceKey) && (appId == null || appId.equals(p.mobileAppID))) return p;
        }
        return null;
    }

    Push pushBySeq(String userInfoSeq) {
        for (Push p : pushes) if (p.userInfoSeq.equals(userInfoSeq)) return p;
        return null;
    }
}
