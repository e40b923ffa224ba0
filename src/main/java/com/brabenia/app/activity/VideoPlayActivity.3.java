package com.brabenia.app.activity;

import com.alibaba.fastjson.JSON;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.OthersetModel;
import com.brabenia.app.entity.VideoTaskModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VideoPlayActivity extends BaseActivity  {

    XuexiInfoModel model;
    int task_sort = 0;
    /**
     * Starts empty, so the isTaskRecord and isTaskRecordOk checks fall back to the model's own
     * records until this list is filled.
     */
    List<VideoTaskModel> xxRecordList = new ArrayList<>();

    /**
     * Static, so the value is shared by every instance of this activity. getTaskName overwrites it
     * on each match, so it holds the type of the task that was looked up last.
     */
    public static String taskType = "";

    private String getTaskName(int task_id) {
        String taskName = "";
        try {

            // Searches four levels depth-first: part, its children, their children, then those
            // nodes' leaves. A node's own id is checked before its subtree, and the first match
            // wins. Part-level and child-level leaves are not searched. On a match this also
            // writes the static taskType and the field task_sort.
            for (int i = 0; i < model.getPart().size(); i++) {
                if (model.getPart().get(i).getTask_id() == task_id) {
                    taskName = StringUtil.getZyHtml(model.getPart().get(i).getTask_name());
                    taskType = model.getPart().get(i).getTask_type();
                    task_sort = model.getPart().get(i).getTask_sort();
                    return taskName;
                } else {
                    for (int a = 0; a < model.getPart().get(i).getChildren().size(); a++) {
                        if (model.getPart().get(i).getChildren().get(a).getTask_id() == task_id) {
                            taskName = StringUtil.getZyHtml(model.getPart().get(i).getChildren().get(a).getTask_name());
                            taskType = model.getPart().get(i).getChildren().get(a).getTask_type();
                            task_sort = model.getPart().get(i).getChildren().get(a).getTask_sort();
                            return taskName;
                        } else {
                            for (int b = 0; b < model.getPart().get(i).getChildren().get(a).getChildren().size(); b++) {
                                if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_id() == task_id) {
                                    taskName = StringUtil.getZyHtml(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_name());
                                    taskType = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_type();
                                    task_sort = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_sort();
                                    return taskName;
                                } else {
                                    for (int c = 0; c < model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().size(); c++) {
                                        if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_id() == task_id) {
                                            taskName = StringUtil.getZyHtml(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_name());
                                            taskType = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_type();
                                            task_sort = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_sort();
                                            return taskName;
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

            // Any exception during the walk, such as a null list at some level, closes the
            // activity. The method still returns the empty name.
            finish();
        }
        // Reached when nothing matched or after the catch. The result is then "", and taskType and
        // task_sort keep their earlier values.
        return taskName;
    }

    /**
     * 获取任务详情
     */
    private OthersetModel getTaskOtherset(int task_id) {
        // Same depth-first order as getTaskName, but only three levels deep, with no leaves and no
        // exception handling. Only the drag and speed flags are carried into the new
        // OthersetModel.
        for (int i = 0; i < model.getPart().size(); i++) {
            if (model.getPart().get(i).getTask_id() == task_id) {
                return new OthersetModel(model.getPart().get(i).getOtherset().getVideoallowdrag(),
                        model.getPart().get(i).getOtherset().getVideoallowspeed());
            } else {
                for (int a = 0; a < model.getPart().get(i).getChildren().size(); a++) {
                    if (model.getPart().get(i).getChildren().get(a).getTask_id() == task_id) {
                        return new OthersetModel(model.getPart().get(i).getChildren().get(a).getOtherset().getVideoallowdrag(),
                                model.getPart().get(i).getChildren().get(a).getOtherset().getVideoallowspeed());
                    } else {
                        for (int b = 0; b < model.getPart().get(i).getChildren().get(a).getChildren().size(); b++) {
                            if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_id() == task_id) {
                                return new OthersetModel(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getOtherset().getVideoallowdrag(),
                                        model.getPart().get(i).getChildren().get(a).getChildren().get(b).getOtherset().getVideoallowspeed());
                            }
                        }
                    }
                }
            }

        }
        // No node has this id, so callers must handle null.
        return null;
    }

    /**
     * 获取实际任务量
     */
    private List<Integer> getTaskList() {
        // Besides collecting ids, this sets classlock across the tree, so the tree is changed as a
        // side effect.
        List<Integer> list = new ArrayList<>();

        for (int i = 0; i < model.getPart().size(); i++) {

            // An id is listed only when task_type is not "0" and is_part is 1. Such nodes get a
            // fresh classlock; other nodes keep whatever classlock they had.
            if (!model.getPart().get(i).getTask_type().equals("0")) {

                if (model.getPart().get(i).getIs_part()==1){
                    list.add(model.getPart().get(i).getTask_id());
                    // Unlocked when classarea is empty or contains the group id wrapped in pipes.
                    // For example, group 12 matches "|3|12|" but not "|112|", because the pipes
                    // stop partial matches.
                    if(model.getPart().get(i).getClassarea().equals("") ||
                            model.getPart().get(i).getClassarea()
                                    .contains("|"+model.getGroupid()+"|")) {
                        model.getPart().get(i).setClasslock(false);
                    }else{
                        model.getPart().get(i).setClasslock(true);
                    }}
            }
            //分班
            for(int e = 0; e<model.getPart().get(i).getLeaf().size();e++){
                // Leaves are locked or unlocked whatever their task_type or is_part. Leaf ids are
                // never added to the list.
                if(model.getPart().get(i).getLeaf().get(e).getClassarea()
                        .equals("")||
                        model.getPart().get(i).getLeaf().get(e).getClassarea()
                                .contains("|"+model.getGroupid()+"|")) {
                    model.getPart().get(i).getLeaf().get(e).setClasslock(false);
                }else{
                    model.getPart().get(i).getLeaf().get(e).setClasslock(true);
                }
            }


            for (int a = 0; a < model.getPart().get(i).getChildren().size(); a++) {

                if (!model.getPart().get(i).getChildren().get(a).getTask_type().equals("0")) {

                    if (model.getPart().get(i).getChildren().get(a).getIs_part()==1){
                        list.add(model.getPart().get(i).getChildren().get(a).getTask_id());
                        if(model.getPart().get(i).getChildren().get(a).getClassarea().equals("") ||
                                model.getPart().get(i).getChildren().get(a).getClassarea()
                                        .contains("|"+model.getGroupid()+"|")) {
                            model.getPart().get(i).getChildren().get(a).setClasslock(false);
                        }else{
                            model.getPart().get(i).getChildren().get(a).setClasslock(true);
                        }
                    }

                }
                for (int g = 0;g<model.getPart().get(i).getChildren().get(a).getLeaf().size();g++){
                    if(model.getPart().get(i).getChildren().get(a).getLeaf().get(g)
                            .getClassarea().equals("") ||
                            model.getPart().get(i).getChildren().get(a).getLeaf().get(g)
                                    .getClassarea().contains("|"+model.getGroupid()+"|")){
                        model.getPart().get(i).getChildren().get(a).getLeaf().get(g).setClasslock(false);

                    }else{
                        model.getPart().get(i).getChildren().get(a).getLeaf().get(g).setClasslock(true);

                    }
                }

                // Ids are appended in depth-first order: part, child, grandchild.
                for (int b = 0; b < model.getPart().get(i).getChildren().get(a).getChildren().size(); b++) {
                    if (!model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_type().equals("0")) {


                        if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getIs_part()==1){
                            list.add(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_id());
                            if(model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                    .getClassarea().equals("") ||
                                    model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                            .getClassarea().contains("|"+model.getGroupid()+"|")) {
                                model.getPart().get(i).getChildren().get(a).getChildren().get(b).setClasslock(false);
                            }else{
                                model.getPart().get(i).getChildren().get(a).getChildren().get(b).setClasslock(true);
                            }

                        }

                    }
                    for (int h = 0 ;h<model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().size();h++ ){
                        if(model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                .getLeaf().get(h).getClassarea().equals("") ||
                                model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                        .getLeaf().get(h).getClassarea().contains("|"+model.getGroupid()+"|")){
                            model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                    .getLeaf().get(h).setClasslock(false);
                        }else{
                            model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                    .getLeaf().get(h).setClasslock(true);
                        }
                    }


                }
            }
        }
        return list;
    }



    /**
     * 获取是否学习过
     */
    public void setTingRecoord(List<HashMap> recordList) {

        // recordList is only checked for null here; the data read below comes from
        // model.getRecord().
        if (recordList == null)
            return;
        if (model == null)
            return;

        List<VideoTaskModel> list = new ArrayList<>();
        if (model.getRecord()!=null&&model.getRecord().size() != 0) {


            // Only the last entry of the record list is read. Each value in that map is one task's
            // record.
            HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

            Set set = hashMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                String str = (String) iterator.next();


                // Each value must be a fastjson JSON node, or the cast throws. Values that parse
                // to null are skipped. HashMap key order is unspecified, so the order of the list
                // is unspecified too.
                VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                if (vm != null)
                    list.add(vm);
            }
        }
        // Called even when there are no records, in which case the list is empty.
        setYxxColor(list);


    }


    /**
     * 是否学过
     */
    public boolean isTaskRecord(List<HashMap> recordList, int task_id) {

        if (recordList == null)
            return false;
        if (model == null)
            return false;

        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (model.getRecord()!=null&&model.getRecord().size() != 0) {


            // Uses the same last record entry as setTingRecoord. A match on task_id alone counts
            // as studied; lr_status is not checked.
            HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

            Set set = hashMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                String str = (String) iterator.next();


                VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                if (vm != null)
                    list.add(vm);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTask_id() == task_id) {
                    isRes = true;
                }
            }


        }
        return isRes;
    }

    public boolean isTaskRecord(int task_id) {

        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        // A non-empty xxRecordList takes priority, and the model's records are then ignored. The
        // model is read only when that list is empty.
        if (xxRecordList != null && xxRecordList.size() != 0) {

            for (int i = 0; i < xxRecordList.size(); i++) {
                if (xxRecordList.get(i).getTask_id() == task_id) {
                    isRes = true;
                }
            }

            return isRes;

        } else {
            if(model.getRecord()!=null&&
                    model.getRecord().size()!=0){
                HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

                Set set = hashMap.keySet();
                for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                    String str = (String) iterator.next();


                    VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                    if (vm != null)
                        list.add(vm);
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTask_id() == task_id) {
                        isRes = true;
                    }
                }
            }

        }
        return isRes;
    }

    /**
     * 是否学过（判断有完成点）
     */
    public boolean isTaskRecordOk(int task_id) {
        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (xxRecordList != null && xxRecordList.size() != 0) {

            for (int i = 0; i < xxRecordList.size(); i++) {
                // Unlike isTaskRecord, a record counts only when lr_status is 1.
                if (xxRecordList.get(i).getTask_id() == task_id && xxRecordList.get(i).getLr_status() == 1) {
                    isRes = true;
                }
            }

            return isRes;

        } else if (model != null && model.getRecord() != null) {
            if (model.getRecord() != null && model.getRecord().size() != 0) {

                HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

                Set set = hashMap.keySet();
                for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                    String str = (String) iterator.next();


                    VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                    if (vm != null)
                        list.add(vm);
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTask_id() == task_id && list.get(i).getLr_status() == 1) {
                        isRes = true;
                    }
                }


            }
        }
        return isRes;
    }

    /**
     * 是否完整学过最后一个点
     */
    public boolean isTaskRecordYxw(List<HashMap> recordList, int task_id) {

        if (recordList == null)
            return false;
        if (model == null)
            return false;

        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (model.getRecord()!=null&&model.getRecord().size() != 0) {


            HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

            Set set = hashMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                String str = (String) iterator.next();


                VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                if (vm != null)
                    list.add(vm);
            }
            for (int i = 0; i < list.size(); i++) {
                // Same test as isTaskRecordOk, but this always reads the model's last record entry
                // and never looks at xxRecordList.
                if (list.get(i).getTask_id() == task_id && list.get(i).getLr_status() == 1) {
                    isRes = true;
                }
            }


        }
        return isRes;
    }


}
