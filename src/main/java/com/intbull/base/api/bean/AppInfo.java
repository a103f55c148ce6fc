/*
 * Holds the single flag read from the product info answer.
 */
package com.intbull.base.api.bean;

/** The product info the server answers: audit is true while the app is under review. */
public class AppInfo {
    public boolean audit;
}
