// Stand-in for the SuperSLiM library (com.tonicartos.superslim), which no registry serves:
// only the members this app calls.
package com.tonicartos.superslim;

/** Names the linear section layout. */
public class LinearSLM {
    public static final String ID = "superslim.LinearSLM";
}
