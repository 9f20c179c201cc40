/*
 * Checked exception with no message, passed to onFailure when a parsed response fails.
 */
package com.selmedor.estimate.network;

public class InvalidResponseException extends Exception {

}
