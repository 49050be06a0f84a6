/*
 * Gives Robolectric tests a working PdfDocument. Creating a document and starting a page each
 * return a fixed handle. Writing builds a minimal PDF from the real object's finished pages: a
 * catalog, a page tree and one page object per page, whose MediaBox is that page's width and
 * height.
 */
package com.obranix.greenant;

import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the native PDF writer behind Android's PdfDocument, which Robolectric does not have: the
 * document gets a handle and writeTo writes a PDF with one page of each finished page's size.
 */
@Implements(className = "android.graphics.pdf.PdfDocument")
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument real;

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        return 1;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<PdfDocument.PageInfo> pages = real.getPages();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        // Kids refer to objects 3 onward, because 1 is the catalog and 2 is the page tree; two
        // pages give "3 0 R 4 0 R ".
        for (int i = 0; i < pages.size(); i++) kids.append(i + 3).append(" 0 R ");
        String[] objects = new String[pages.size() + 2];
        objects[0] = "<</Type/Catalog/Pages 2 0 R>>";
        objects[1] = "<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>";
        for (int i = 0; i < pages.size(); i++)
            objects[i + 2] = "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + pages.get(i).getPageWidth() + " " + pages.get(i).getPageHeight() + "]>>";
        // The count covers entry 0, the fixed free entry, plus every object, so two pages (four
        // objects) give "0 5".
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before its object is appended, so it points at that object's "N
            // 0 obj" line. The text is all ASCII, so character counts equal byte counts. The first
            // object starts at 9, right after the 9-character header.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must give the offset of the xref keyword itself, which is the text length
        // before the table is appended.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
