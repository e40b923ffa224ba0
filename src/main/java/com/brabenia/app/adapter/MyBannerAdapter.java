/*
 * Feeds a banner carousel with a mix of image and video slides, each described by a video flag and
 * a URL. getItemViewType turns the flag into one of two view-type codes, onCreateHolder inflates
 * the matching layout and holder, and onBindView sends the slide to image loading or video player
 * setup. The adapter keeps the player of the most recently bound video slide in one field.
 * selectPlayVideo, setVideoStop and getMyvideo all act on that field, so they only reach a player
 * after some video slide has been bound.
 */
package com.brabenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.brabenia.app.R;
import com.brabenia.app.util.BannerVideoPlayUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBannerAdapter extends BannerAdapter<MyBannerAdapter.BannerListBean, RecyclerView.ViewHolder> {
    /**
     * Describes one slide: the flag chooses the view type, and the url goes to whichever loader
     * binds the slide.
     */
    public static class BannerListBean {
        private boolean Vedio;
        private String url;
        public BannerListBean(boolean vedio, String url) {
            Vedio = vedio;
            this.url = url;
        }
        public boolean isVedio() {
            return Vedio;
        }
        public void setVedio(boolean vedio) {
            Vedio = vedio;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * View-type codes returned by getItemViewType and checked in onCreateHolder; any value other
     * than VEDIO gets an image holder.
     */
    public static final int VEDIO=1;
    public static final int IMAGE=2;
    /**
     * The constructor stores the caller's list here and also passes it to the base adapter;
     * getItemViewType and getItemCount read this field, so it should hold the same slides the base
     * adapter binds.
     */
    protected List<BannerListBean> mDataList=new ArrayList<>();
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Null until a video slide is bound, then replaced on every video bind, so it always points at
     * the last bound video holder's player.
     */
    private BannerVideoPlayUtil myvideo=null;
    public MyBannerAdapter(Context c, List<BannerListBean> data) {
       super(data);
        mContext=c;
        mDataList=data;
        mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getItemViewType(int position) {
        // The position indexes mDataList directly, so a position outside the list throws.
        BannerListBean bannerListBean=mDataList.get(position);
        if(bannerListBean.isVedio()){
            return VEDIO;
        }else {
            return IMAGE;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(viewType==VEDIO){
            View view = inflater.inflate(R.layout.item_gsyvideopay, parent, false);
            holder= new VideoHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_banner_image, parent, false);
            holder= new ImageHolder(view);
        }
        return holder;
    }
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerListBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            setVideo(holder,data,position,size);
        } else {
            setImage(holder,data,position,size);
        }
    }
    private void setImage(RecyclerView.ViewHolder holder, BannerListBean data, int position, int size) {
        ImageView view=((ImageHolder)holder).image;
        GlideUtils.yuanjiao(data.getUrl(),view,10);
    }
    private void setVideo(RecyclerView.ViewHolder holder, BannerListBean data, int position, int size) {
        BannerVideoPlayUtil video=((VideoHolder)holder).video;
        myvideo=video;
        // Registers the URL without starting playback; the true flag and the cache directory ask
        // the player to cache the stream under the app's cache dir.
        video.setUpLazy(data.getUrl(),true,mContext.getCacheDir(),null,"");
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);
        video.getFullscreenButton().setVisibility(View.GONE);
        //运用比例适配
        GSYVideoType.setShowType(4);
        // Keeps the player from being released when audio focus is lost.
        myvideo.setReleaseWhenLossAudio(false);
        //设置不是自动全屏
        myvideo.setAutoFullWithSize(false);
        //关闭GestureDetector,不让滑动和双击事件出现
        myvideo.setIsTouchWiget(false);
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    /**
     * The holder looks up a fixed id, so the inflated layout must contain banner_iv or binding
     * fails on a null view.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        public ImageHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.banner_iv);
        }
    }
    class VideoHolder extends RecyclerView.ViewHolder {
        private BannerVideoPlayUtil video;
        public VideoHolder(View view) {
            super(view);
            video = (BannerVideoPlayUtil) view.findViewById(R.id.banner_vp);
        }
    }
    /**
     * Does nothing unless the slide at this position is a video; it then starts whichever player
     * was bound last, which need not be the holder at this position.
     */
    public void selectPlayVideo(int psoition) {
        if(mDataList.get(psoition).isVedio()){
            if(myvideo!=null){
                myvideo.startPlayLogic();
                myvideo.canceRestartTimerTask();
            }
        }
    }
    /**
     * Releases the last bound player but leaves the field set, so getMyvideo still returns it
     * afterwards.
     */
    public void setVideoStop() {
        if(myvideo!=null){
            myvideo.release();
        }
    }
    /**
     * Returns null if no video slide has been bound yet.
     */
    public StandardGSYVideoPlayer getMyvideo() {
        return myvideo;
    }
}
