/*
 * Public subclass that exposes BaseDB's name, version and upgrade-callback constructor, adding
 * nothing else.
 */
package com.tencent.ep.storage.api;

import epstg.BaseDB;

import sdk.shared.core.storage.api.DBCallback;

public class ExtendableDB extends BaseDB {
    public ExtendableDB(String name, int version, DBCallback upgrader) {
        super(name, version, upgrader);
    }
}
