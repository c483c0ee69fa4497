/*
 * Stand-in for the PDF renderer's entry point; it opens no native document.
 */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public final class PdfiumCore {
    /** A document of the descriptor and password. */
    public PdfDocument h(ParcelFileDescriptor fileDescriptor, String password) {
        return new PdfDocument(fileDescriptor, password);
    }
}
