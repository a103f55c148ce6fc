/*
 * A feed channel's id and display name. It is Serializable so FeedsFragment can put it in a
 * fragment's argument Bundle.
 */
package com.intbull.base.api.bean;

import java.io.Serializable;

public class WuliFeedsChannel implements Serializable {
    public String id;
    public String name;
}
