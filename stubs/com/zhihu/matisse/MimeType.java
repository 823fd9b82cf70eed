/* Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the members the app calls. */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The image MIME types the picker offers.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    /**
     * All image types.
     */
    public static Set<MimeType> iI丨LLL1() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
