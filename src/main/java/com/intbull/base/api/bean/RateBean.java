/*
 * Pairs an on/off switch with a rate, the two values a gate decision reads.
 */
package com.intbull.base.api.bean;

/** A remote-config gate: when enabled, it passes with probability rate. */
public class RateBean {
    public boolean enable;
    public double rate;

    public boolean isEnable() {
        return enable;
    }

    public double getRate() {
        return rate;
    }
}
