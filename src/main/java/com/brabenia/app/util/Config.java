/*
 * Integer play-type codes, one per kind of learning content or management page, grouped by the
 * digits in their names. Every literal starts with 0, which makes it octal in Java, so the decimal
 * values differ from how they read and skip ranges.
 */
package com.brabenia.app.util;

/**
 * 
 * @ClassName: Config
 * @Description: 常量
 *
 */
public final class Config {

    public static final int PLAYTYPE1_1_1 = 01;// 视频
    public static final int PLAYTYPE2_1_1 = 02;// 音频
    public static final int PLAYTYPE2_1_2 = 03;
    public static final int PLAYTYPE2_2_1 = 04;// 讨论问答
    public static final int PLAYTYPE2_2_2 = 05;
    public static final int PLAYTYPE2_3_1 = 06;
    /** h5文档 */
    public static final int PLAYTYPE2_3_2 = 07;
    /**
     * 010 is 8 and 011 is 9, right after 07; 020 is 16, so 10 to 15 are unused. A literal such as
     * 08 or 09 would not compile.
     */
    public static final int PLAYTYPE2_4_1 = 010;// 考试
    public static final int PLAYTYPE2_4_2 = 011;
    public static final int PLAYTYPE2_5_1 = 020;// 阅读材料
    public static final int PLAYTYPE2_5_2 = 021;
    public static final int PLAYTYPE2_6_1 = 022;// 往期回放
    public static final int PLAYTYPE2_6_2 = 023;

    /**
     * 024 to 031 are 20 to 25, then 040 jumps to 32, so 26 to 31 are unused.
     */
    public static final int PLAYTYPE3_1_1 = 024;// 企业网校?往期回放
    public static final int PLAYTYPE3_1_2 = 025;// 企业网校?我的直播
    public static final int PLAYTYPE3_1_3 = 026;
    public static final int PLAYTYPE3_2_1 = 027;// 讨论管理
    public static final int PLAYTYPE3_2_2 = 030;
    public static final int PLAYTYPE3_2_3 = 031;
    public static final int PLAYTYPE3_3_1 = 040;// 考试管理
    public static final int PLAYTYPE3_3_2 = 041;
    public static final int PLAYTYPE3_3_3 = 042;
    public static final int PLAYTYPE3_4_1 = 043;// 作业管理
    public static final int PLAYTYPE3_4_2 = 044;
    public static final int PLAYTYPE3_4_3 = 045;
    public static final int PLAYTYPE3_5_1 = 046;// 学习分析
    public static final int PLAYTYPE3_5_2 = 047;
    public static final int PLAYTYPE3_5_3 = 050;
    public static final int PLAYTYPE3_6_1 = 051;// 通告管理
    /**
     * 051 is 41 and 060 is 48; 42 to 47 are unused.
     */
    public static final int PLAYTYPE3_6_2 = 060;
    public static final int PLAYTYPE3_6_3 = 061;
    public static final int PLAYTYPE3_7_1 = 062;// 专业管理
    public static final int PLAYTYPE3_7_2 = 063;
    public static final int PLAYTYPE3_7_3 = 064;
    public static final int PLAYTYPE3_8_1 = 065;// 基础数据
    public static final int PLAYTYPE3_8_2 = 066;
    public static final int PLAYTYPE3_8_3 = 067;
    public static final int PLAYTYPE4_1_1 = 070;// 作业
    public static final int PLAYTYPE4_1_2 = 071;// 作业直播
    /**
     * 070 and 071 are 56 and 57; 0100 and 0101 are 64 and 65, skipping 58 to 63.
     */
    public static final int PLAYTYPE4_1_3 = 0100;
    public static final int PLAYTYPE4_1_4 = 0101;

}
