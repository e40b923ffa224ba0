/*
 * Central table of server endpoints for the app, plus thin static helpers that post to a few more.
 * The fields near the top hold complete web addresses, while the later fields hold bare paths that
 * start with /api/ and carry no scheme or host. Each static method calls ApiClient.requestNetPost
 * with a fixed path literal, an empty third argument, the caller's Context and listener, and
 * either the caller's map or a new empty one. The methods return nothing, so a caller learns the
 * outcome only through the listener it passes in. Most fields are public non-final statics, shared
 * process-wide and reassignable from anywhere.
 */
package com.brabenia.app.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the class works as a namespace read through its name, with no
 * instance state.
 */
public class AppConfig {
    /**
     * A complete address rather than a path; mainUrl and checkVersion hold the identical string,
     * so changing this one address means editing all three.
     */
    public static final String baseService = "https://app.learning.example" +   "/index/index/get_url_content";
    // 图片上传地址
    public static String uploadSupImg = "https://app.learning.example"     + "/index/index/upload";
    // 服务器地址
    public static final String mainUrl = "https://app.learning.example" +     "/index/index/get_url_content";
    // H5基础地址
    public static final String H5mainUrl = "https://app.learning.example" + "/h5/";

    // 检测升级
    public static String checkVersion ="https://app.learning.example/index/index/get_url_content";

    /**
     * Static pages on the same host; unlike baseService these are not final, so any code can
     * reassign them and every later reader sees the new value.
     */
    public static String appnotice = "https://app.learning.example"  + "/appinfo.html";
    public static String appinfo = "http://app.learning.example"  + "/appnotice.html";
    public static String sdkinfo = "https://app.learning.example"  + "/sdkinfo.html";
    /**
     * The four agreement links share one hash route and differ only in the id query value: 1 for
     * Privacy, 2 for service, 3 for product and 4 here.
     */
    public static String zhucexieyi="https://app.learning.example"+"/h5/#/pages/agreement/agreement?id=4";
    // 协议
    public static  String Privacy="https://app.learning.example"+ "/h5/#/pages/agreement/agreement?id=1";
    public static  String service="https://app.learning.example"+ "/h5/#/pages/agreement/agreement?id=2";;
    public static  String product="https://app.learning.example"+ "/h5/#/pages/agreement/agreement?id=3";
    // 活动地址
    public static String activity="https://app.learning.example" + "/h5/#/pages/activity/activity?uid=";
    // 我爱打卡活动
    public static String punch_clock="https://app.learning.example" + "/h5/#/pages/punch_clock/punch_clock?uid=";
    /**
     * No query here, whereas activity, punch_clock and My_activities end in uid= and
     * All_information ends in id=, so their callers must concatenate a value; appending 42 to
     * activity, for example, yields a query of uid=42.
     */
    public static String College_exhibition="https://app.learning.example" + "/h5/#/pages/College_exhibition/College_exhibition";
    // 活动详情
    public static String event_details="https://app.learning.example" + "/h5/#/pages/Event_details/Event_details?";
    // 关于产品
    public static String About_products="https://app.learning.example" + "/h5/#/pages/About_products/About_products";
    // 班级排名
    public static String ranking="https://app.learning.example" + "/h5/#/pages/ranking/ranking";
    // 活动界面
    public static String Event_details="https://app.learning.example" + "/h5/#/pages/Event_details/Event_details";
    /**
     * event_details ends in a bare question mark so the caller appends the whole query string,
     * while Event_details just above is the same route with nothing after it; the two names differ
     * only in case.
     */
    public static String Journalism="https://app.learning.example" + "/h5/#/pages/Journalism/Journalism";
    // 新闻资讯
    public static String All_information="https://app.learning.example" + "/h5/#/pages/All_information/All_information?id=";
    // 交互讨论
    public static String Interactive_discussion="https://app.learning.example" + "/h5/#/pages/Interactive_discussion/Interactive_discussion";
    // 我的活动
    public static String My_activities="https://app.learning.example" + "/h5/#/pages/My_activities/My_activities?uid=";


    /**
     * Both start empty and are reassignable, so their content at any moment depends on which code
     * last set them.
     */
    public static String yszc="";
    public static String zcxy="";

    // 1.用户相关接口
    // ①注册
    public static String register = "/api/Login/register";
    // ②登录
    public static String login = "/api/Login/login";
    // ③修改密码
    public static String updatepwd = "/api/Login/updatepwd";
    // ④第三方登录
    public static String otherlogin = "/api/Login/otherlogin";
    // ⑤第三方绑定
    public static String binduser = "/api/Login/binduser";
    // ⑥更改手机设备号
    public static String updateequip = "/api/Login/updateequip";
    // 短信与邮件
    public static String sendsms = "/api/Pmethod/sendsms";
    /**
     * This and every later field holds a bare path beginning with /api/, as register and the other
     * Login paths above do; none is a usable address on its own.
     */
    public static String sendemail = "/api/Pmethod/sendemail";
    // 5.用户信息修改
    // ①更新头像
    public static String updatehead = "/api/Personal/updatehead";

    // ②更新详情
    public static String savemyinfo = "/api/Personal/savemyinfo";

    // ③ 学子的基本信息详情
    public static String getmyinfo = "/api/Personal/getmyinfo";

    // 注销账号
    public static String usercancellation = "/api/Personal/usercancellation";

    // ③ 查看证书申请规则
    public static String ruledescription = "/api/Study/ruledescription";

    // 6.我的学习接口
    // ①学习章节完成进度
    public static String completion = "/api/study/completion";

    // 我的学习
    public static String getuserstudydata = "/api/Personal/getuserstudydata";
    /**
     * Reached through the Personal segment, while studyprogress on the next line goes through
     * study; neighbouring paths do not share a prefix, so check each one when editing.
     */
    public static String getstudycourselist = "/api/Personal/getstudycourselist";
    public static String studyprogress = "/api/study/studyprogress";
    // ①学习课程时长记录
    public static String studyrecording = "/api/study/studyrecording";
    // 收藏
    public static String collectcourse = "/api/study/collectcourse";
    public static String mycollection = "/api/Personal/mycollection";
    public static String getreading = "/api/study/getreading";
    public static String appxUrlForStudent = "/api/study/appxUrlForStudent";

    // 1.我的笔记
    // ①我的笔记【默认是我的笔记列表】
    public static String getnotelist = "/api/study/getnotelist";

    /**
     * One of the clist paths, along with appclistcate, recommendadv and the literal inside
     * getClassTypeList.
     */
    public static String clistinfo = "/api/clist/clistinfo";
    // 课程详情
    public static String getcourseinfo = "/api/study/getcourseinfo";
    // 研讨组详情
    public static String getgroupinfo = "/api/study/getgroupinfo";
    //查看验证码
    public static String viewExamByAuthCode="/api/study/viewExamByAuthCode";
    //验证之后，保存人脸
    public static String saveCutscreen="/api/study/saveCutscreen";
    // 三级目录
    public static String getCourseSth = "/api/study/getCourseSth";
    // 查看课程章节学习进度
    public static String getstudentexam = "/api/study/getstudentexam";
    // 考试题目
    public static String examsheet = "/api/study/examsheet";

    // 习题的完成进度
    public static String getstudentexam_eval = "/api/study/getstudentexam_eval";
    // 查看调查问卷的信息
    public static String evaldetail = "/api/coursetask/evaldetail";
    // 答题结果
    public static String handleStudyInfo = "/api/study/handleStudyInfo";
    //学生人脸信息采集
    public static String saveFacecollectAuth = "/api/study/saveFacecollectAuth";
    //是否人脸识别验证
    public static String examVerification = "/api/study/examVerification";
    //是否重新开始
    public static String oversteplog = "/api/study/oversteplog";
    //学生重新拍照截屏保存
    public static String againSaveFacecollectAuth = "/api/study/againSaveFacecollectAuth";
    //提交重新开始考试
    public static String againExamVerification = "/api/study/againExamVerification";
    // 抓拍
    public static String saveSnapfile = "/api/study/saveSnapfile";
    /**
     * Goes through Personal, unlike saveSnapfile just above, which uses study.
     */
    public static String getsnapinfo = "/api/Personal/getsnapinfo";

    // 分享笔记
    public static String sharenote = "/api/study/sharenote";
    public static String getworksharelist = "/api/study/getworksharelist";

    // 笔记删除
    public static String delnote = "/api/study/delnote";
    // 笔记保存
    public static String writeNote = "/api/study/writeNote";
    // 评价
    public static String saverate = "/api/study/saverate";
    // 课程的评价列表
    public static String getRateList = "/api/study/getRateList";

    /**
     * Shares the study segment with saverate and getRateList, while getRateDetail is posted by its
     * own helper method further down.
     */
    public static String ratepraise = "/api/study/ratepraise";
    //研讨
    // 研讨列表
    public static String getdiscusslist = "/api/Personal/getdiscusslist";
    // 内容分享
    public static String dissave = "/api/discuss/dissave";
    // 内容分享
    public static String dissave_activityes = "/api/activities/dissave";
    /**
     * Uses Personal, whereas getgroupinfo above uses study.
     */
    public static String joingroup = "/api/Personal/joingroup";
    // 评论详情
    public static String discussinfo = "/api/discuss/discussinfo";

    // ②分享讨论
    public static String publishDiscussOnClass = "/api/discuss/publishDiscussOnClass";

    public static String getuserdept = "/api/Personal/getuserdept";

    // 举报讨论
    public static String disreport = "/api/discuss/disreport";
    // 举报原因
    public static String reasonsForReporting = "/api/discuss/reasonsForReporting";

    /**
     * getqedetail below holds a path ending in getqelist, not getqedetail, so search by the path
     * string when tracing which endpoint a caller hits.
     */
    public static String getorglist = "/api/Personal/getorglist";
    // 题库接口
    public static String getqedetail = "/api/Personal/getqelist";
    // 错题
    public static String geterrorlist = "/api/Personal/geterrorlist";
    public static String delqerror = "/api/Personal/delqerror";

    // 最新版本
    public static String getmaxappver = "/api/Pmethod/getmaxappver";

    // 在线考试接口
    public static String quizindex = "/api/study/quizindex";

    // 退出在线考试判断进度
    public static String quizCompleteProgress = "/api/study/quizCompleteProgress";

    // 我的科目
    public static String getcoursebycode = "/api/Personal/getcoursebycode";
    public static String appclistcate = "/api/clist/appclistcate";

    // 我的打卡
    public static String getpunishdata = "/api/Personal/getpunishdata";

    // 整理后的我的打卡记录
    public static String getabndatas = "/api/Personal/getabndatas";

    // 考情提示
    public static String getcopunishdata = "/api/Personal/getcopunishdata";
    // 补卡
    public static String savemark = "/api/Personal/savemark";

    // 申诉
    public static String getappealdata = "/api/Personal/getappealdata";
    public static String appealsave = "/api/Personal/appealsave";
    public static String appealinfo = "/api/Personal/appealinfo";
    public static String appealdel = "/api/Personal/appealdel";

    // 作业
    public static String getmyworklist = "/api/Personal/getmyworklist";
    public static String partworklist = "/api/Personal/partworklist";
    public static String marktask = "/api/Personal/marktask";
    public static String getmyevallist = "/api/Personal/getmyevallist";

    // 推送消息
    public static String morepushnotice = "/api/index/morepushnotice";

    public static String appquestions = "/api/index/appquestions";
    // 教师的基本信息
    public static String teachinfo = "/api/mentor/teachinfo";
    // 教师的当前进行的课程的列表
    public static String teachlist = "/api/mentor/teachlist";
    // 意见反馈
    public static String feedback = "/api/index/feedback";
    public static String feedbacklist = "/api/index/feedbacklist";
    // 推荐接口
    public static String recommendadv = "/api/clist/recommendadv";
    public static String getcertrule = "/api/Personal/getcertrule";

    // 证书申请
    public static String savecertapply = "/api/Personal/savecertapply";
    // 我的证书
    public static String getmycertlist = "/api/Personal/getmycertlist";
    /**
     * Belongs with the discuss paths such as dissave, discussinfo, disreport and deldiscuss, not
     * with the Personal and study paths around it.
     */
    public static String dispraise = "/api/discuss/dispraise";
    // 课件资料列表
    public static String getCourseMaterials = "/api/study/getCourseMaterials";
    // 公告推事知更新查询状态
    public static String uppushcheckstatus = "/api/index/uppushcheckstatus";
    /**
     * The field name ends in getsc_ur while its path ends in getsc_url, so a text search for
     * either finds only one of them.
     */
    public static String getsc_ur = "/api/Pmethod/getsc_url";
    // 公告推送开关修改
    public static String savePushAccept = "/api/index/savePushAccept";

    // 公告推送种类列表
    public static String getPushType = "/api/index/getPushType";
    public static String recordOnline = "/api/Collection/recordOnline";
    /**
     * Same path as the handleTop method further down; Java keeps fields and methods in separate
     * namespaces so both names coexist, but the method uses its own literal, so editing this field
     * does not change it.
     */
    public static String handleTop = "/api/study/handleTop";
    public static String deldiscuss = "/api/discuss/deldiscuss";
    // 消息公告分类-获取
    public static String noticetype = "/api/index/noticetype";
    // 消息公告-获取
    public static String notice = "/api/index/notice";
    public static String noticeread = "/api/index/noticeread";
    public static String noticedel = "/api/index/noticedel";
    public static String noticeview = "/api/index/noticeview";
    /**
     * notice111 goes through the login segment, while notice above goes through index; the two
     * differ only in that segment.
     */
    public static String notice111 = "/api/login/notice";
    public static String punishnotice = "/api/index/punishnotice";
    // 自定义公告
    public static String customnoticetype = "/api/index/customnoticetype";
    /**
     * The custom family mirrors noticetype, notice, noticeread, noticedel and noticeview one to
     * one under index, each with a custom prefix.
     */
    public static String customnotice = "/api/index/customnotice";
    public static String customnoticeread = "/api/index/customnoticeread";
    public static String customnoticedel = "/api/index/customnoticedel";
    public static String customnoticeview = "/api/index/customnoticeview";
    /**
     * scanmonth and scancourse_list use lowercase personal while most Personal paths are
     * capitalised; URL paths are case-sensitive, so keep each exactly as written.
     */
    public static String scanmonth = "/api/personal/scanmonth";
    public static String scancourse_list = "/api/personal/scancourse_list";

    // 学校
    public static String school = "/api/school/school";
    public static String schoolinfo = "/api/school/schoolinfo";
    public static String schoolteacher = "/api/school/schoolteacher";

    // 首页
    public static String getappindex = "/api/index/getappindex";
    public static String searchlist = "/api/index/searchlist";
    public static String actbanner = "/api/activities/actbanner";


    // 公告阅读列表/用户阅读公告
    public static String noticelist = "/api/Personal/noticelist";
    // 答题列表
    public static String joinquiz = "/api/study/joinquiz";

    /**
     * The four sign-in paths all sit under the Course segment.
     */
    public static String addStusignin  ="/api/Course/addStusignin";//添加学生签到记录
    public static String  get_signininfo="/api/Course/get_signininfo";//签到详情
    public static String get_signinlist ="/api/Course/get_signinlist";//签到列表
    public static String getsign_studetail ="/api/Course/getsign_studetail";//签到记录学生列表
    public static String get_exambehavior     = "/api/Personal/get_exambehavior";

    /**
     * Posts the caller's HashMap to the appclistcode path under clist; nothing is returned, so the
     * result reaches only resultListener. The path is a string literal, not one of the fields
     * above, so editing those fields never changes what these helpers post to.
     */
    public static void getClassTypeList(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/clist/appclistcode", "", hashMap, resultListener);
    }

    /**
     * Same shape as getClassTypeList, pointed at the getcourseperiod path under study; the
     * caller's map is handed over without being copied here.
     */
    public static void getcourseperiod(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/study/getcourseperiod", "", hashMap, resultListener);
    }

    /**
     * Takes any Map rather than a HashMap, as do handleTop, getfacecollect and savefacecollect;
     * the others accept only HashMap, and all use raw types, so key and value types are not
     * checked.
     */
    public static void cancelagree(Context context, Map hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/login/cancelagree", "", hashMap, resultListener);
    }


    /**
     * Needs no parameters from the caller: a new empty HashMap is built on every call, as in
     * feedvideolist and getequips, so no map is shared between calls.
     */
    public static void getzhuxiao(Context context, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/login/getcancelstatus", "", new HashMap(), resultListener);
    }

    /**
     * Posts to Login with a capital L, while cancelagree and getzhuxiao post to lowercase login;
     * keep the case as written.
     */
    public static void usercancel(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/Login/usercancel", "", hashMap, resultListener);
    }


    /**
     * From here through resourcecomplain_del every complaint helper posts to the lowercase
     * personal segment with the caller's HashMap.
     */
    public static void resourcecomplain_list(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/personal/resourcecomplain_list", "", hashMap, resultListener);
    }

    //保存课件资源投诉
    public static void save_resourcecomplain(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/personal/save_resourcecomplain", "", hashMap, resultListener);
    }

    /**
     * usercomplain_edit, usercomplain_list and usercomplain_detail differ only in the last path
     * segment.
     */
    public static void usercomplain_edit(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/personal/usercomplain_edit", "", hashMap, resultListener);
    }

    public static void usercomplain_list(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/personal/usercomplain_list", "", hashMap, resultListener);
    }

    public static void usercomplain_detail(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/personal/usercomplain_detail", "", hashMap, resultListener);
    }


    public static void resourcecomplain_del(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/personal/resourcecomplain_del", "", hashMap, resultListener);
    }

    public static void getRateDetail(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api//study/getRateDetail", "", hashMap, resultListener);
    }

    public static void handleTop(Context context, Map hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/study/handleTop", "", hashMap, resultListener);
    }

    public static void feedvideolist(Context context, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/index/feedvideolist", "", new HashMap<>(), resultListener);
    }
    /**
     * Posts to the getequips path under Login, next to the updateequip field's path.
     */
    public static void getequips(Context context,  ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/Login/getequips", "",  new HashMap<>(), resultListener);
    }
    /**
     * getfacecollect and savefacecollect post to study paths distinct from saveFacecollectAuth and
     * againSaveFacecollectAuth above.
     */
    public static void getfacecollect(Context context, Map hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/study/getfacecollect", "", hashMap, resultListener);
    }
    public static void savefacecollect(Context context, Map hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/study/savefacecollect", "", hashMap, resultListener);
    }

    public static void getloginlogs(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/Personal/getloginlogs", "", hashMap, resultListener);
    }

    /**
     * Posts to scancourse under study, whereas the scanmonth and scancourse_list fields sit under
     * personal.
     */
    public static void scancourse(Context context, HashMap hashMap, ResultListener resultListener) {
        ApiClient.requestNetPost(context, "/api/study/scancourse", "", hashMap, resultListener);
    }


}
