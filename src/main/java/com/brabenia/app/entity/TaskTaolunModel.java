/*
 * Holds one task entry, with its ids, parent and part links, status codes and text, as a mutable
 * bean whose setters store a value and whose getters return it unchanged. Most int and String
 * fields mirror the keys in the sample comment. is_show, select and is_xx are flags the sample
 * marks as added locally, and task_resume is an extra text field. lr_status is the only field with
 * a start value other than the Java default. No accessor reads another field, so calls may come in
 * any order.
 */
package com.brabenia.app.entity;

public class TaskTaolunModel {
    /**
     * is_show : false        自加                 是否显示
     * select : false         自加                  默认未选中
     * is_xx : false          自加   开始到          人员显示
     *
     * about_id : 0                     相关学习资料ID
     * appendix : 0                     鼓励指标：主题帖=>答复数（教师评价使用的指标）
     * appendix_v : 0                   是否开启资源附件：0-关闭；1-开启
     * audit_status : 0                 审核状态：1右上角审核按钮，2-审核失败，3右上角提交审核 4-审核通过
     * classarea :
     * course_id : 0                    所属班级ID
     * df_cont :                        [主题] 任务简介
     * df_title :                       [主题] 话题
     * from_osid : 0                    [复制任务来源ID]
     * is_part : 0                      [作业]分小节：0-否；1-是
     * is_task : 0                      是否是学习任务：1-是；0-否
     * online_status : 0                [发布设置状态]0-未设置；1-已设置；
     * other_id : 0                     关联ID[如果是评分表关联，id为：exampaper_id]
     * parent_id : 0                    父节点ID
     * part_id : 8                      目录节点ID
     * part_type : 0                    任务大纲ID
     * pop_rule : 0                     [作业]显示规则：1-始终显示；2-开始前显示
     * pop_time : 0                     天
     * task_id : 0                      任务ID
     * task_mode : 0                    任务模式：1-A：可添加多个任务；2-B：可添加单个任务；3-C：无限制；4-D：不能添加任务；5-E：只能添加评分表
     * task_name :                      任务名称
     * task_sort : 0                    排序
     * task_status : 0                  任务状态：0-默认；1-管理员动态添加；2-模块直接复制；3-加入题库；4-可引用
     * task_type :                      [类型]任务类型，例如：小节，考试，主题，资源
     */

    private int lr_status = -1;//主题发布状态
    /**
     * The three boolean flags start false on each new instance and change only through their
     * setters. The sample comment marks them as added locally rather than received.
     */
    private boolean is_show;
    private boolean select;
    private boolean is_xx;
    /**
     * about_id, course_id, other_id, parent_id, part_id and task_id are plain ints that default to
     * 0, so an id never set reads as 0 and cannot be told apart from a real 0.
     */
    private int about_id;
    private int appendix;
    private int appendix_v;
    /**
     * The default of 0 is none of the four codes the sample comment lists for this field, so a
     * fresh instance matches no listed audit state until a setter runs.
     */
    private int audit_status;
    private String classarea;
    private int course_id;
    private String df_cont;
    private String df_title;
    private int from_osid;
    /**
     * is_part and is_task are ints holding 0 or 1 codes, not booleans, and nothing here limits
     * them to those two values.
     */
    private int is_part;
    private int is_task;
    private int online_status;
    private int other_id;
    private int parent_id;
    private int part_id;
    private int part_type;
    /**
     * pop_rule defaults to 0, outside its listed codes 1 and 2. pop_time takes any int, negative
     * included, since the setter checks nothing.
     */
    private int pop_rule;
    private int pop_time;
    private int  task_id;
    /**
     * Codes 1 to 5 are listed for task_mode, but 0 and values above 5 are stored just the same.
     */
    private int task_mode;
    private String task_name;
    /**
     * Not in the sample list; like every String field here it is null until set.
     */
    private String task_resume;
    /**
     * Only stores the order key; nothing in this class sorts by it.
     */
    private int task_sort;
    private int task_status;
    private String task_type;

    /**
     * Returns -1 until setLr_status runs, because the field starts at -1 rather than 0, so a
     * caller can tell a status never set from a status of 0.
     */
    public int getLr_status() {
        return lr_status;
    }

    public void setLr_status(int lr_status) {
        this.lr_status = lr_status;
    }

    /**
     * Named is plus the field name, so bean tools that strip the is prefix see a property called
     * is_show.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isIs_xx() {
        return is_xx;
    }

    public void setIs_xx(boolean is_xx) {
        this.is_xx = is_xx;
    }

    public int getAbout_id() {
        return about_id;
    }

    public void setAbout_id(int about_id) {
        this.about_id = about_id;
    }

    public int getAppendix() {
        return appendix;
    }

    public void setAppendix(int appendix) {
        this.appendix = appendix;
    }

    public int getAppendix_v() {
        return appendix_v;
    }

    public void setAppendix_v(int appendix_v) {
        this.appendix_v = appendix_v;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getClassarea() {
        return classarea;
    }

    public void setClassarea(String classarea) {
        this.classarea = classarea;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getFrom_osid() {
        return from_osid;
    }

    public void setFrom_osid(int from_osid) {
        this.from_osid = from_osid;
    }

    public int getIs_part() {
        return is_part;
    }

    public void setIs_part(int is_part) {
        this.is_part = is_part;
    }

    public int getIs_task() {
        return is_task;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getOther_id() {
        return other_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public int getPart_type() {
        return part_type;
    }

    public void setPart_type(int part_type) {
        this.part_type = part_type;
    }

    public int getPop_rule() {
        return pop_rule;
    }

    public void setPop_rule(int pop_rule) {
        this.pop_rule = pop_rule;
    }

    public int getPop_time() {
        return pop_time;
    }

    public void setPop_time(int pop_time) {
        this.pop_time = pop_time;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_mode() {
        return task_mode;
    }

    public void setTask_mode(int task_mode) {
        this.task_mode = task_mode;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public int getTask_sort() {
        return task_sort;
    }

    public void setTask_sort(int task_sort) {
        this.task_sort = task_sort;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getDf_cont() {
        return df_cont;
    }

    public void setDf_cont(String df_cont) {
        this.df_cont = df_cont;
    }

    public String getDf_title() {
        return df_title;
    }

    public void setDf_title(String df_title) {
        this.df_title = df_title;
    }

    public String getTask_resume() {
        return task_resume;
    }

    public void setTask_resume(String task_resume) {
        this.task_resume = task_resume;
    }
}
