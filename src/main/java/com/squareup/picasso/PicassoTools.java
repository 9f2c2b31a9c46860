/*
 * Drops every entry from the given Picasso instance's memory cache in a single call.
 */
package com.squareup.picasso;

/**
 * Lives in Picasso's package to reach the instance's memory cache, which Picasso keeps
 * package-private.
 */
public final class PicassoTools {
    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
