package com.scwang.smart.refresh.layout.api;

/*
 * Stand-in for SmartRefreshLayout 2.x: the served 2.x AARs are built against the old support
 * library and need Jetifier, which is not served. Only the members the app calls.
 */
public interface RefreshLayout {
}
