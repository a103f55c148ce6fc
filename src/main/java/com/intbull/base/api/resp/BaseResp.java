/*
 * Generic server answer with a status code, a message and one payload of type T.
 */
package com.intbull.base.api.resp;

public class BaseResp<T> {
    public int code;
    public String msg;
    public T data;
}
