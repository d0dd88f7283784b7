// Stand-in for Coil's coil.key.Keyer: generateKey is key, the memory-cache key of data.
package app.image.cachekey;

import p5.m_2;

public interface CacheKeyGenerator {
    String generateKey(Object data, m_2 options);
}
