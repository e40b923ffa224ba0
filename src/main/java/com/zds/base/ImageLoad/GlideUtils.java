package com.zds.base.ImageLoad;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载(Glide)
 */
public class GlideUtils {

    /**
     * 圆角图片, radius 单位 dp
     */
    public static void yuanjiao(String url, ImageView imageView, int radius) {
        yuanjiao(url, imageView, radius, 0);
    }

    public static void yuanjiao(String url, ImageView imageView, int radius, int placeholder) {
        load(url, imageView, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp(imageView, radius)))
                .placeholder(placeholder).error(placeholder));
    }

    /**
     * 圆形图片
     */
    public static void yuanxing(String url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().transform(new CircleCrop()).placeholder(placeholder).error(placeholder));
    }

    public static void loadImageViewLoding(String url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * 圆角图片, 无占位图
     */
    public static void loadImageViewLodingCir(String url, ImageView imageView, int radius) {
        yuanjiao(url, imageView, radius, 0);
    }

    public static void loadRoundCircleImage(String url, ImageView imageView, int placeholder, int radius) {
        yuanjiao(url, imageView, radius, placeholder);
    }

    private static void load(String url, ImageView imageView, RequestOptions options) {
        // 界面已关闭（应答晚于返回）时不再加载
        if (imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    private static int dp(ImageView imageView, int dp) {
        return Math.max(1, (int) (dp * imageView.getResources().getDisplayMetrics().density));
    }
}
