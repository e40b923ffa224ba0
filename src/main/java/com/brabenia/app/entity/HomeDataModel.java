package com.brabenia.app.entity;

import com.brabenia.app.base.TongZhiListModel;

import java.util.List;

/**
 * 首页 (home screen data).
 */
public class HomeDataModel {
    private List<BannerBean> banner;
    private List<AppadvBean> appadv;
    private List<NewExpressconse> newexpresscouse;
    private List<CourseBean> course;
    private List<CateBean> cate;
    private List<OrglistBean> orglist;
    private List<NewsBean> news;
    private PushListBean pushlist;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<AppadvBean> getAppadv() {
        return appadv;
    }

    public void setAppadv(List<AppadvBean> appadv) {
        this.appadv = appadv;
    }

    public List<NewExpressconse> getNewexpresscouse() {
        return newexpresscouse;
    }

    public void setNewexpresscouse(List<NewExpressconse> newexpresscouse) {
        this.newexpresscouse = newexpresscouse;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public List<OrglistBean> getOrglist() {
        return orglist;
    }

    public void setOrglist(List<OrglistBean> orglist) {
        this.orglist = orglist;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public PushListBean getPushlist() {
        return pushlist;
    }

    public void setPushlist(PushListBean pushlist) {
        this.pushlist = pushlist;
    }

    public static class BannerBean {
        private int type;
        private String pic;
        private String video_url;
        private String link;
        private int cid;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }
    }

    public static class AppadvBean {
        private String pic;
        private String advurl;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAdvurl() {
            return advurl;
        }

        public void setAdvurl(String advurl) {
            this.advurl = advurl;
        }
    }

    public static class NewExpressconse {
        private int cid;
        private String cname;
        private String coursecover;
        private String cweeks;
        private String openflag;
        private int openstatus;
        private String orgname;
        private String username;
        private int studynum;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCoursecover() {
            return coursecover;
        }

        public void setCoursecover(String coursecover) {
            this.coursecover = coursecover;
        }

        public String getCweeks() {
            return cweeks;
        }

        public void setCweeks(String cweeks) {
            this.cweeks = cweeks;
        }

        public String getOpenflag() {
            return openflag;
        }

        public void setOpenflag(String openflag) {
            this.openflag = openflag;
        }

        public int getOpenstatus() {
            return openstatus;
        }

        public void setOpenstatus(int openstatus) {
            this.openstatus = openstatus;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getStudynum() {
            return studynum;
        }

        public void setStudynum(int studynum) {
            this.studynum = studynum;
        }
    }

    public static class CourseBean extends NewExpressconse {
    }

    public static class CateBean {
        private int caid;
        private String name;
        private boolean select;

        public int getCaid() {
            return caid;
        }

        public void setCaid(int caid) {
            this.caid = caid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildBean {
            private String name;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }

    public static class OrglistBean extends UniversListModel {
    }

    public static class NewsBean {
        private int id;
        private String title;
        private String pic;
        private String ntime;
        private int view_times;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNtime() {
            return ntime;
        }

        public void setNtime(String ntime) {
            this.ntime = ntime;
        }

        public int getView_times() {
            return view_times;
        }

        public void setView_times(int view_times) {
            this.view_times = view_times;
        }
    }

    public static class PushListBean {
        private int count;
        private List<ListsBean> lists;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean extends TongZhiListModel {
        }
    }
}
