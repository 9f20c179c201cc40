/*
 * Stand-in for the shop's server, written for runs and tests of the app. It is not the real
 * service: it serves the paths the app's api/ interfaces call, from a small data set.
 *
 * Req: one parsed HTTP request (query, url-encoded form, multipart parts, headers, cookies).
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    static final Charset UTF8 = Charset.forName("UTF-8");

    final HttpExchange exchange;
    /** Path with duplicate slashes collapsed, always starting with "/". */
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();
    final Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
    /** Multipart text parts by name. */
    final Map<String, String> parts = new LinkedHashMap<String, String>();
    /** Multipart file parts: name, filename, contentType, size. */
    final List<Map<String, String>> files = new ArrayList<Map<String, String>>();
    final Map<String, String> cookies = new LinkedHashMap<String, String>();
    byte[] body = new byte[0];

    Req(HttpExchange ex) throws IOException {
        this.exchange = ex;
        String p = ex.getRequestURI().getRawPath();
        if (p == null || p.isEmpty()) p = "/";
        p = p.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        this.path = decode(p);
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
        List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String h : cookieHeaders) {
                for (String c : h.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        body = bos.toByteArray();
        String ct = header("Content-Type");
        if (ct == null) ct = "";
        String lct = ct.toLowerCase();
        if (lct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, UTF8), form);
        } else if (lct.startsWith("multipart/")) {
            int bi = lct.indexOf("boundary=");
            if (bi >= 0) {
                String boundary = ct.substring(bi + 9).split(";")[0].trim();
                if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
                parseMultipart(boundary);
            }
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Last non-empty value of a form field or query parameter (form wins), else null. */
    String param(String name) {
        String v = last(form.get(name));
        if (v == null) v = last(query.get(name));
        if (v == null && parts.containsKey(name) && !parts.get(name).isEmpty()) v = parts.get(name);
        return v;
    }

    String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    int intParam(String name, int def) {
        String v = param(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Comma-separated parameter as a trimmed list without empty items. */
    List<String> listParam(String name) {
        List<String> out = new ArrayList<String>();
        String v = param(name);
        if (v == null) return out;
        for (String s : v.split(",")) {
            s = s.trim();
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    /** Comma-separated parameter keeping empty positions (for parallel lists). */
    List<String> rawListParam(String name) {
        List<String> out = new ArrayList<String>();
        String v = param(name);
        if (v == null) return out;
        for (String s : v.split(",", -1)) out.add(s.trim());
        return out;
    }

    private static String last(List<String> values) {
        if (values == null) return null;
        for (int i = values.size() - 1; i >= 0; i--) {
            if (values.get(i) != null && !values.get(i).isEmpty()) return values.get(i);
        }
        return null;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static void parseUrlEncoded(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> l = into.get(k);
            if (l == null) {
                l = new ArrayList<String>();
                into.put(k, l);
            }
            l.add(v);
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // skip CRLF after the delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (headerEnd < 0 || headerEnd > next) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, UTF8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            if (dataEnd < dataStart) dataEnd = dataStart;
            String name = null, filename = null, contentType = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Map<String, String> f = new LinkedHashMap<String, String>();
                    f.put("name", name);
                    f.put("filename", filename);
                    f.put("contentType", contentType == null ? "" : contentType);
                    f.put("size", String.valueOf(dataEnd - dataStart));
                    files.add(f);
                } else {
                    parts.put(name, new String(body, dataStart, dataEnd - dataStart, UTF8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) {
                String v = seg.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
