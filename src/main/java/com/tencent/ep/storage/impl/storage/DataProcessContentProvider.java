package com.tencent.ep.storage.impl.storage;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.element.LogUtils;
import framework.util.AppContext;
import runtime.ProviderEntry;
import sdk.shared.core.storage.impl.provider.ProviderRegistry;
import sdk.shared.core.storage.impl.provider.StorageConfig;

public class DataProcessContentProvider extends ContentProvider {
    private static final String TAG = "BasePiContentProvider";
    /**
     * Static, so setting it affects every instance and every static helper at once.
     */
    public static boolean disabled;

    // 将provider加前缀
    public static Uri toPiUri(Uri uri) {
        Uri retUri = null;
        // The do-while(false) loop only gives the checks a break exit; every failure leaves retUri
        // null.
        do {
            if (disabled) {
                break;
            }
            String uriStr = uri.toString();
            if (!uriStr.startsWith("content://")) {
                break;
            }
            String authority = StorageConfig.getInstance().getAuthority();
            String uriCfg = "content://" + authority + "/" + uriStr.substring(10);
            retUri = Uri.parse(uriCfg);
        } while (false);
        return retUri;
    }

    public static String getProxyPrefix() {
        // Reads the authority fresh on each call, so the prefix follows the current StorageConfig.
        String plgName = StorageConfig.getInstance().getAuthority();
        String ret = "content://" + plgName + "/";
        return ret;
    }

    public Uri wrapUri(Uri uri) {
        return toPiUri(uri);
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        if (disabled) {
            return null;
        }
        if (operations.size() > 0) {
            ContentProviderOperation cpo = operations.get(0);
            String auth = cpo.getUri().getPathSegments().get(0);
            LogUtils.logInfo(TAG, "applyBatch auth = " + auth + ", cpo.mUri = " + cpo.getUri().toString());
            // Removes the marker from the caller's own list before forwarding the remaining
            // operations to the target.
            operations.remove(0);
            ContentProvider cp = findProvider(auth);

            if (cp != null) {
                return cp.applyBatch(operations);
            }
        }
        return null;
    }

    public Uri unwrapUri(Uri uri) {
        if (disabled) {
            return null;
        }
        String uriStr = uri.toString();
        if (uriStr.startsWith(getProxyPrefix())) {
            Uri ret = Uri.parse("content://" + uriStr.substring(getProxyPrefix().length()));
            return ret;
        }
        return null;
    }

    public ContentProvider findProvider(String auth) {
        // Returns null when no entry is registered for the authority, which each caller treats as
        // nothing to forward.
        ProviderEntry providerFacade = ProviderRegistry.get(auth);
        if (providerFacade != null) {
            return providerFacade.provider;
        } else {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (disabled) {
            return 0;
        }
        // Any failed step leaves the result at 0: disabled, an unwrappable URI, no authority or no
        // registered provider.
        Uri decodeUri = unwrapUri(uri);
        int result = 0;
        if (decodeUri != null) {
            String originAuth = decodeUri.getAuthority();
            if (originAuth != null) {
                ContentProvider provider = findProvider(originAuth);
                if (provider != null) {
                    result = provider.delete(decodeUri, selection, selectionArgs);
                }
            }
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        if (disabled) {
            return null;
        }
        Uri decodeUri = unwrapUri(uri);
        String result = null;
        if (decodeUri != null) {
            String originAuth = decodeUri.getAuthority();
            if (originAuth != null) {
                ContentProvider provider = findProvider(originAuth);
                if (provider != null) {
                    result = provider.getType(decodeUri);
                }
            }
        }

        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (disabled) {
            return null;
        }
        Uri result = null;
        Uri decodeUri = unwrapUri(uri);
        if (decodeUri != null) {
            String originAuth = decodeUri.getAuthority();
            if (originAuth != null) {
                ContentProvider provider = findProvider(originAuth);
                if (provider != null) {
                    Uri insertRetUri = provider.insert(decodeUri, contentValues);
                    if (insertRetUri != null) {
                        // Wraps the target's result back into a proxy URI. It stays null if the
                        // flag was set meanwhile or the target returned a non-content URI.
                        result = wrapUri(insertRetUri);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public boolean onCreate() {
        // Sets the application context only if none has been set yet.
        if (AppContext.getContext() == null) {
            AppContext.setContext(getContext());
        }
        // Runs each registered provider's onCreate once this proxy is created. Providers
        // registered later are not initialized here.
        for (ProviderEntry item : ProviderRegistry.getAll().values()) {
            item.provider.onCreate();
        }
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        AssetFileDescriptor result = null;
        if (disabled) {
            return null;
        }
        Uri decodeUri = unwrapUri(uri);
        if (decodeUri != null) {
            String originAuth = decodeUri.getAuthority();
            if (originAuth != null) {
                ContentProvider provider = findProvider(originAuth);
                if (provider != null) {
                    try {
                        result = provider.openAssetFile(decodeUri, mode);
                    } catch (FileNotFoundException e) {
                        // A missing file is logged with its stack trace and turned into a null
                        // result instead of being thrown.
                        LogUtils.logErrorWithTrace(TAG, "open asset file, err: " + e.getMessage(), e);
                        result = null;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        if (disabled) {
            return null;
        }
        Uri decodeUri = unwrapUri(uri);
        if (decodeUri != null) {
            String originAuth = decodeUri.getAuthority();
            if (originAuth != null) {
                ContentProvider provider = findProvider(originAuth);
                if (provider != null) {
                    // The target's cursor is returned as is, with no URI wrapping; unresolved
                    // requests give null.
                    result = provider.query(decodeUri, projection, selection, selectionArgs, sortOrder);
                }
            }
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int result = 0;
        if (disabled) {
            return 0;
        }
        Uri decodeUri = unwrapUri(uri);
        if (decodeUri != null) {
            String originAuth = decodeUri.getAuthority();
            if (originAuth != null) {
                ContentProvider provider = findProvider(originAuth);
                if (provider != null) {
                    // Returns the target's row count, or 0 when the request cannot be routed.
                    result = provider.update(decodeUri, values, where, whereArgs);
                }
            }
        }
        return result;
    }
}
