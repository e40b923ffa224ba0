/*
 * Plain public-field holder for one calendar cell: its time value, week name and number, date and
 * day strings, lunar text, and today and selected flags. toString lists every field except select.
 */
package com.brabenia.app.bean;

public class DateEntity {
    public long million;
    public String weekName;
    public int weekNum;
    public String date;   //当前格子的日期
    public boolean isToday;
    public String day;  //日期
    public String luna;  //阴历
    public boolean select;   //当前格子是否被选中

    @Override
    public String toString() {
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                ", luna='" + luna + '\'' +
                '}';
    }
}
