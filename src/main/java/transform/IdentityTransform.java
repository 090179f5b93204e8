/*
 * No-op transform with one shared instance. Resources pass through unchanged for any width and
 * height, and nothing is written to the disk cache key.
 */
package transform;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import app.jalvedor.net.TrustAllHostnameVerifier;

import resource.Resource;

public final class IdentityTransform implements TrustAllHostnameVerifier {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    // Returns the resource unchanged.
    @Override
    public final Resource transform(h_2 context, Resource resource, int width, int height) {
        return resource;
    }

    /**
     * Adds no bytes to the digest, so this transform leaves the cache key as it was.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}
