/*
 * Stand-in for the PDF renderer's document: the open file and its password. Nothing is rendered.
 */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public final class PdfDocument {
    public final ParcelFileDescriptor fileDescriptor;
    public final String password;

    PdfDocument(ParcelFileDescriptor fileDescriptor, String password) {
        this.fileDescriptor = fileDescriptor;
        this.password = password;
    }
}
