/*
 * Pairs a content provider with the authority it serves, fixed once built, so a registry can keep
 * both together.
 */
package runtime;

import android.content.ContentProvider;

/** An in-process provider and the authority it answers for. */
public class ProviderEntry {
    public final String authority;
    public final ContentProvider provider;

    public ProviderEntry(String authority, ContentProvider provider) {
        this.authority = authority;
        this.provider = provider;
    }
}
