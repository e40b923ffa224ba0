/*
 * Binds the PDF view and the page-number label into the viewer activity's fields by id and nulls
 * both on unbind. Binding fails with a field-named exception if either view is missing or has the
 * wrong type.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.brabenia.app.R;

public class LoclPDFPlayActivity_ViewBinding implements Unbinder {
  private LoclPDFPlayActivity target;

  public LoclPDFPlayActivity_ViewBinding(LoclPDFPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoclPDFPlayActivity_ViewBinding(LoclPDFPlayActivity target, View source) {
    this.target = target;

    target.mPdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'mPdf'", PDFView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoclPDFPlayActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdf = null;
    target.mTvPage = null;
  }
}
