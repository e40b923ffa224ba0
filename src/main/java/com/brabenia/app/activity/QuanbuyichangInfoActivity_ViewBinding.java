/*
 * Looks up the activity's twenty-three views by id under a root view and assigns them to its
 * fields in one constructor; unbind sets each field back to null. The activity's initUi and
 * getZhuaPai write to these fields, so they must run only between binding and unbind.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class QuanbuyichangInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which is what lets unbind find the fields to clear.
   */
  private QuanbuyichangInfoActivity target;

  public QuanbuyichangInfoActivity_ViewBinding(QuanbuyichangInfoActivity target) {
    // Binds against the window's decor view, so setContentView with the detail layout must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or has another view type; the quoted
   * field name only labels that error.
   */
  public QuanbuyichangInfoActivity_ViewBinding(QuanbuyichangInfoActivity target, View source) {
    this.target = target;

    target.tvTitle12 = Utils.findRequiredViewAsType(source, R.id.tv_title12, "field 'tvTitle12'", TextView.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", TextView.class);
    target.xh = Utils.findRequiredViewAsType(source, R.id.xh, "field 'xh'", TextView.class);
    target.sjh = Utils.findRequiredViewAsType(source, R.id.sjh, "field 'sjh'", TextView.class);
    target.sjmc = Utils.findRequiredViewAsType(source, R.id.sjmc, "field 'sjmc'", TextView.class);
    target.yclx = Utils.findRequiredViewAsType(source, R.id.yclx, "field 'yclx'", TextView.class);
    target.ycbh = Utils.findRequiredViewAsType(source, R.id.ycbh, "field 'ycbh'", TextView.class);
    target.ycjlsj = Utils.findRequiredViewAsType(source, R.id.ycjlsj, "field 'ycjlsj'", TextView.class);
    target.clzt = Utils.findRequiredViewAsType(source, R.id.clzt, "field 'clzt'", TextView.class);
    target.cffs = Utils.findRequiredViewAsType(source, R.id.cffs, "field 'cffs'", TextView.class);
    target.czr = Utils.findRequiredViewAsType(source, R.id.czr, "field 'czr'", TextView.class);
    target.cfsj = Utils.findRequiredViewAsType(source, R.id.cfsj, "field 'cfsj'", TextView.class);
    target.ycyy = Utils.findRequiredViewAsType(source, R.id.ycyy, "field 'ycyy'", TextView.class);
    target.bdjg = Utils.findRequiredViewAsType(source, R.id.bdjg, "field 'bdjg'", TextView.class);
    // These two ImageViews receive the face images, cjtp from facepic and bdtp from face_pic.
    target.cjtp = Utils.findRequiredViewAsType(source, R.id.cjtp, "field 'cjtp'", ImageView.class);
    target.bdtp = Utils.findRequiredViewAsType(source, R.id.bdtp, "field 'bdtp'", ImageView.class);
    target.tv_name5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tv_name5'", TextView.class);
    // rvQpjl shows the cut_info list, and rvZpjl is the list that pages snap items.
    target.rvQpjl = Utils.findRequiredViewAsType(source, R.id.rv_qpjl, "field 'rvQpjl'", RecyclerView.class);
    target.rvZpjl = Utils.findRequiredViewAsType(source, R.id.rv_zpjl, "field 'rvZpjl'", RecyclerView.class);
    // These three sections are the ones hidden together when a snap request fails.
    target.ll_face = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'll_face'", LinearLayout.class);
    target.ll_qieping = Utils.findRequiredViewAsType(source, R.id.ll_qieping, "field 'll_qieping'", LinearLayout.class);
    target.ll_zhuapai = Utils.findRequiredViewAsType(source, R.id.ll_zhuapai, "field 'll_zhuapai'", LinearLayout.class);
    // The refresh layout whose load-more gesture drives snap paging.
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuanbuyichangInfoActivity target = this.target;
    // Only one unbind is allowed; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call finds null and throws instead of clearing again.
    this.target = null;

    // After this, any late network callback that writes to these fields would find null.
    target.tvTitle12 = null;
    target.xm = null;
    target.xh = null;
    target.sjh = null;
    target.sjmc = null;
    target.yclx = null;
    target.ycbh = null;
    target.ycjlsj = null;
    target.clzt = null;
    target.cffs = null;
    target.czr = null;
    target.cfsj = null;
    target.ycyy = null;
    target.bdjg = null;
    target.cjtp = null;
    target.bdtp = null;
    target.tv_name5 = null;
    target.rvQpjl = null;
    target.rvZpjl = null;
    target.ll_face = null;
    target.ll_qieping = null;
    target.ll_zhuapai = null;
    target.mSmart = null;
  }
}
