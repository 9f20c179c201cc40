/*
 * Checked exception that passes its message string to the superclass.
 */
package com.selmedor.estimate.network;

public class CartException extends Exception {

    public CartException(String message) {
        super(message);
    }

}
