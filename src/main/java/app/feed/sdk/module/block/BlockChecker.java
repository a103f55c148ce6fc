/*
 * Answers whether an entry type and subtype pair is blocked in one channel, reading a flag from
 * that channel's private preference file.
 */
package app.feed.sdk.module.block;

import android.content.Context;

import framework.util.AppContext;

/** What the user blocked in a channel: entry type and subtype pairs, kept in preferences ("feeds_block_<channel>"). */
public class BlockChecker {
    private final int channel;

    private BlockChecker(int channel) {
        this.channel = channel;
    }

    public static BlockChecker get(int channel) {
        // Each call makes a new instance; nothing is cached per channel.
        return new BlockChecker(channel);
    }

    public boolean isBlocked(int type, int subType) {
        // The key is "type:subType", so type 3 with subtype 7 reads "3:7". A missing key counts as
        // not blocked, and the file is looked up again on every call.
        return AppContext.getContext().getSharedPreferences("feeds_block_" + channel, Context.MODE_PRIVATE)
                .getBoolean(type + ":" + subType, false);
    }
}
