/*
 * Generic feed answer carrying a status code and a list of items of type T.
 */
package com.intbull.base.api.bean;

import java.util.List;

/** A feeds answer: code 0 is success. */
public class WuliResp<T> {
    public int code;
    public List<T> data;
}
