/*
 * Stand-in for the PDF viewer's document source.
 */
package f0;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public interface b_2 {
    PdfDocument X(Context context, PdfiumCore core, String password) throws FileNotFoundException;
}
