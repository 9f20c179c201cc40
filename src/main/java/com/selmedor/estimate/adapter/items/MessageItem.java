/*
 * A message shown in a list together with a type code, TYPE_NETWORK_FAIL or TYPE_NO_PRODUCT. The
 * constructor accepts any int.
 */
package com.selmedor.estimate.adapter.items;

public class MessageItem {
    public static final int TYPE_NETWORK_FAIL = 1;
    public static final int TYPE_NO_PRODUCT = 2;

    String message;
    int type;

    public MessageItem(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
