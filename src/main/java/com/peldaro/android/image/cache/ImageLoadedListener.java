package com.peldaro.android.image.cache;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Called after an image finishes downloading or is read from cache; the boolean result's meaning
 * is decided by the caller.
 */
public interface ImageLoadedListener {
    /**
     * Image가 다운로드 완료되거나 Cache에서 로딩되었을 때 호출.
     *
     * @param imageView
     * @param imageUrl
     * @param drawable
     */
    public boolean onImageLoaded(ImageView imageView, String imageUrl, Drawable drawable);
}
