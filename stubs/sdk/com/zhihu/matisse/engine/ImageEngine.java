package com.zhihu.matisse.engine;

/*
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse, the image picker; not served here): the
 * loader Matisse's own picker screen draws its thumbnails with. The system's picker that the
 * stand-in starts draws its own, so no member is called.
 */
public interface ImageEngine {
}
