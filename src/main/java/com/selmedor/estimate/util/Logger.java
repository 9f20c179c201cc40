/*
 * Logging facade whose methods all have empty bodies, so every call, including the debug and error
 * forwarders, has no effect; arguments such as concatenated messages are still built at the call
 * site.
 */
package com.selmedor.estimate.util;

/**
 * 로그 유틸
 */
public class Logger {
    public static void d(String msg) {
    }

    public static void d(String format, Object... args) {
    }

    @Deprecated
    public static void dd(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String format, Object... args) {
    }

    public static void e(Throwable t, String format, Object... args) {
    }

    public static void w(String msg) {
    }

    @Deprecated
    public static void w(String tag, String msg) {
    }

    public static void w(String format, Object... args) {
    }

    /**
     * Alias of d; the varargs array is passed through as is, not wrapped in another array.
     */
    public static void debug(String format, Object... args) {
        d(format, args);
    }

    public static void error(String format, Object... args) {
        e(format, args);
    }

    public static void error(Throwable t, String format, Object... args) {
        e(t, format, args);
    }
}
