package ai.dalnefen.android.common.image

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine the face scan hands Matisse's picker. The picker asks it for nothing: the
 * system's picker that stands in for Matisse here draws its own thumbnails.
 */
class ImageLoaderEngine : ImageEngine
