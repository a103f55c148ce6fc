/*
 * Public subclass that exposes BaseEncryptDB's name, version and encrypted-callback constructor,
 * adding no behavior of its own.
 */
package com.tencent.ep.storage.api;

import epstg.BaseEncryptDB;

import sdk.shared.core.storage.api.EncryptDBCallback;

public class ExtendableEncryptDB extends BaseEncryptDB {
    public ExtendableEncryptDB(String name, int version, EncryptDBCallback upgrader) {
        super(name, version, upgrader);
    }
}
