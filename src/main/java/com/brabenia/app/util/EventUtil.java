/*
 * Integer codes tagging app events, one named constant per kind of message, such as picking a
 * picture, logging out or refreshing a page. Codes 1 to 45 are each used once, except 11, which no
 * constant takes; four constants share 0. Values are not declared in order, so check the whole
 * list before choosing a code for a new event.
 */
package com.brabenia.app.util;

/**
 * @ClassName: EventUtil
 * @Description: 事件
 */
public class EventUtil {
    public static final int XUANZETUPIAN = 1; // 选择图片
    public static final int JIEDIANCLICK = 2; // 提交节点
    public static final int LAEFJIEDIANCLICK = 3;
    public static final int RICH_RETURN = 4; // 论坛返回键
    public static final int PDF_RETURN = 5; // pdf返回键
    public static final int BIJI_SHUAXIN = 6; // 笔记刷新
    public static final int SHUXINZHUTI = 7; // 刷新主题
    public static final int DOWNLOADTASK = 8; // 添加下载任务
    public static final int OUTLOGIN = 9; // 退出登录
    public static final int SUBMITLIANXISHUAXINDATA = 10; // 练习刷新页面
    /**
     * 13 is declared here while 12 appears further down at SHUAXINPIGAI.
     */
    public static final int ZUOTIFANHUISHUAXIN = 13; // 作业返回刷新

    /**
     * This, SCANRESULT, PAYSUCCESS and ALERMTYPE all equal 0, so a 0 value cannot tell them apart
     * and no switch can list two of them as case labels; the free codes nearest the used range are
     * 11 and 46.
     */
    public static final int WifiConnectedEvent = 0;// wifi连接成功后发送的消息
    public static final int SCANRESULT = 0; // 扫描二维码回调
    public static final int PAYSUCCESS = 0;// 支付成功的回调
    public static final int OUTXUEXI = 14;// 退出学习页面
    public static final int SHUAXINXUEXIXIANGQING = 15;
    public static final int SHUAXINPIGAI = 12; // 批改作业刷新
    public static final int SHUAXINTIEZI = 16;
    public static final int YUANXIAOXUANZEDATA = 17;
    public static final int SHUXINH5HUODONGTIEZI = 18;
    public static final int BIJIBAOCUNSHUAXIN = 19;// 保存笔记成功刷新界面
    public static final int WXLOGIN = 20;// 微信登陆
    public static final int WXLOGINSUCCESS = 21;// 微信登陆成功
    public static final int LGOINSUCCESS = 22;//登录成功
    public static final int SHUAXINDOWNLOAD = 23;
    public static final int XIPING = 24;//隐藏悬浮球
    public static final int WIFIZHUANGTAI = 25;//设置wifi按钮
    public static final int PINGLUNTANCHUANG = 26;//弹出评论框
    public static final int OUTLOGIN1 = 27;
    public static final int FACEUPDATEFILE = 28;
    public static final int SHUAXINYICHANG = 29;
    public static final int SHIFOUQIANTAI = 30;
    public static final int GERENZHONGXINCAIJI = 31;
    public static final int PAIZHAO = 32;
    public static final int LOGINipYICHANG = 33;
    public static final int KEJIANPINGLUN = 34;
    public static final int TUISONG = 35;
    public static final int SHUAXINPIN = 36;
    public static final int SELECTMULU = 37;
    public static final int SHUAXINTOUSU = 38;
    public static final int SHUAXINTOUSULIEBIAO = 39;
    public static final int SHUAXINSHEBEI = 40;
    public static final int JISHIXINXI = 41;
    public static final int BEIDAHUIANDCHONGZUO = 42;
    public static final int JIESHUJINCHENG = 43;
    public static final int CHUANGGUANRENWUSHUAXIN = 44;
    public static final int SHUTANGSHUAXIN = 45;
    /**
     * Also 0, like WifiConnectedEvent, SCANRESULT and PAYSUCCESS.
     */
    public static final int ALERMTYPE = 0;

}
