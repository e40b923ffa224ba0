// Stand-in for the PDFViewPager library (es.voghdev.pdfviewpager.library), written for this project: no
// registry here serves it. The app only builds it to download a PDF (it shows the file with its own
// PDFView), so the pager starts the download and has no pages of its own.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        new DownloadFile(context, listener).download(url);
    }
}
