package com.cyterex.absa.homeowner;

/**
 * The source HTTP/2 frames are read from; case 2333 skips bytes.
 */
public interface FrameSource {
    Object dispatch(int method, Object... args);
}
