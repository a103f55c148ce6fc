/*
 * One entry of a weight list: a type code with its integer weight.
 */
package com.intbull.base.api.bean;

/** One ad network (1 TT, 2 GDT, 3 JY) and its weight in a remote-config weight list. */
public class WeightBean {
    public int type;
    public int weight;
}
