/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.selmedor.estimate.cart;

class CartStub {
}
