// Stand-in for PdfDocument of pdfium-android (com.github.mhiew:pdfium-android), written for this
// project: a document opened by the stand-in PdfiumCore.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

public class PdfDocument {

    final int pageCount;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(int pageCount) {
        this.pageCount = pageCount;
    }

    /** The document's metadata; the stand-in reads none. */
    public static class Meta {
    }

    /** An outline entry; the stand-in reads none. */
    public static class Bookmark {
    }

    /** A link on a page; the stand-in reads none. */
    public static class Link {

        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
