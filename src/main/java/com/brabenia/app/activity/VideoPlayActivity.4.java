package com.brabenia.app.activity;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.VideoTaskModel;
import com.brabenia.app.entity.XuexiInfoModel;
import java.util.ArrayList;
import java.util.List;

/**
 * The part shown here marks studied tasks and works out lock state on the course outline held in
 * model.
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * The course outline that setYxxColor reads and changes in place. getPart() must be non-null
     * by the time that method runs.
     */
    XuexiInfoModel model;
    /**
     * May still be null when setYxxColor runs. The model is then updated, but no refresh happens.
     */
    XueXiDirectoryOneAdapter fileDirectoryOneAdapter;



    /**
     * 显示已学习的
     *
     * @param studyList 已学习过的资料
     */
    private void setYxxColor(List<VideoTaskModel> studyList) {
        // studyList must not be null. When it is empty, nothing is marked learned, but locks are
        // still computed from the lr_status values already in the model.
        for (int i = 0; i < studyList.size(); i++) {
            VideoTaskModel leafStudyResultModel = studyList.get(i);
            for (int j = 0; j < model.getPart().size(); j++) {
                // The first pass copies learned state from each study record onto the outline item
                // with the same task_id. getPart(), getChildren() and getLeaf() must return
                // non-null lists at every level searched.
                if (model.getPart().get(j).getTask_id() == leafStudyResultModel.getTask_id()) {
                    model.getPart().get(j).setIs_xx(true);
                    model.getPart().get(j).setLr_status(leafStudyResultModel.getLr_status());
                    // Leaves the part loop. A record that matches a part is not searched for in
                    // later parts or in any nested level.
                    break;
                } else {
                    for (int l = 0; l < model.getPart().get(j).getLeaf().size(); l++) {
                        if (model.getPart().get(j).getLeaf().get(l).getTask_id() == leafStudyResultModel.getTask_id()) {
                            model.getPart().get(j).getLeaf().get(l).setIs_xx(true);
                            model.getPart().get(j).getLeaf().get(l).setLr_status(leafStudyResultModel.getLr_status());
                            // Stops only this leaf list. The search goes on into the same part's
                            // children, so one record can mark several items.
                            break;
                        }
                    }
                    for (int k = 0; k < model.getPart().get(j).getChildren().size(); k++) {
                        if (model.getPart().get(j).getChildren().get(k).getTask_id() == leafStudyResultModel.getTask_id()) {
                            model.getPart().get(j).getChildren().get(k).setIs_xx(true);
                            model.getPart().get(j).getChildren().get(k).setLr_status(leafStudyResultModel.getLr_status());
                            // A match on a child skips that child's leaves and its children, and
                            // also every later child of this part.
                            break;
                        } else {
                            for (int s = 0; s < model.getPart().get(j).getChildren().get(k).getLeaf().size(); s++) {
                                if (model.getPart().get(j).getChildren().get(k).getLeaf().get(s).getTask_id() == leafStudyResultModel.getTask_id()) {
                                    model.getPart().get(j).getChildren().get(k).getLeaf().get(s).setIs_xx(true);
                                    model.getPart().get(j).getChildren().get(k).getLeaf().get(s).setLr_status(leafStudyResultModel.getLr_status());
                                    break;
                                }
                            }
                            for (int l = 0; l < model.getPart().get(j).getChildren().get(k).getChildren().size(); l++) {
                                if (model.getPart().get(j).getChildren().get(k).getChildren().get(l).getTask_id() == leafStudyResultModel.getTask_id()) {
                                    model.getPart().get(j).getChildren().get(k).getChildren().get(l).setIs_xx(true);
                                    model.getPart().get(j).getChildren().get(k).getChildren().get(l).setLr_status(leafStudyResultModel.getLr_status());
                                    break;
                                } else {
                                    for (int x = 0; x < model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().size(); x++) {
                                        if (model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().get(x).getTask_id() == leafStudyResultModel.getTask_id()) {
                                            model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().get(x).setIs_xx(true);
                                            model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().get(x).setLr_status(leafStudyResultModel.getLr_status());
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // One entry per earlier non-mode-1 item, in visit order: 1 if it counted as done, 0 if
        // not. The list is never cleared, so a single 0 keeps every later mode-1 item locked for
        // the rest of the outline.
        List<Integer> checkids = new ArrayList<>();
        // Carries state from the last task_mode 1 item met anywhere earlier in the walk: 0 before
        // any such item, 1 if it had lr_status other than 1, 2 if its lr_status was 1. Every later
        // non-mode-1 item is locked exactly when this is 1.
        int cglock = 0;
        //是否可学习
        for (int i = 0; i < model.getPart().size(); i++) {
            // Items with task_type "0", is_part other than 1, or classlock set get no lock values,
            // add nothing to checkids and leave cglock as it is. Their children are still visited
            // below.
            if (!model.getPart().get(i).getTask_type().equals("0")) {
                if (model.getPart().get(i).getIs_part() == 1) {
                    if (!model.getPart().get(i).isClasslock()) {
                        if (model.getPart().get(i).getTask_mode() == 1) {
                            if (model.getPart().get(i).getTask_mode() == 1) {
                                model.getPart().get(i).setIscg(true);
                            }

                            // With no non-mode-1 items seen yet, only the previous mode-1 item
                            // decides. Example: the first mode-1 item, with cglock still 0, stays
                            // unlocked.
                            if (checkids.size() == 0) {
                                if (cglock == 1) {
                                    model.getPart().get(i).setCgLock(true);
                                } else {
                                    model.getPart().get(i).setCgLock(false);
                                }
                            } else {
                                boolean itemcanstudy = false;
                                for (int j = 0; j < checkids.size(); j++) {
                                    if (checkids.get(j) == 0) {
                                        itemcanstudy = true;
                                    }
                                }

                                // Any unfinished earlier item locks this one. Otherwise it locks
                                // only if the previous mode-1 item is unfinished. Example:
                                // checkids [1, 1] with cglock 2 unlocks; [1, 0] locks whatever
                                // cglock holds.
                                if (itemcanstudy) {
                                    model.getPart().get(i).setCgLock(true);
                                } else {
                                    model.getPart().get(i).setCgLock(false);
                                    if (cglock == 1) {
                                        model.getPart().get(i).setCgLock(true);
                                    }
                                }
                            }

                            // Updated only after this item's own lock is set, so the item is
                            // judged by the one before it, never by itself.
                            if (model.getPart().get(i).getLr_status() == 1) {
                                cglock = 2;
                            } else {
                                cglock = 1;
                            }
                        } else {
                            boolean check = false;
                            // Exam and homework count as done when their task_id appears anywhere
                            // in studyList, whatever their lr_status. Every other type needs
                            // lr_status 1, which the first pass may have just copied in from
                            // studyList.
                            if (model.getPart().get(i).getTask_type().equals("exam") || model.getPart().get(i).getTask_type().equals("homework")) {
                                for (int j = 0; j < studyList.size(); j++) {
                                    if (studyList.get(j).getTask_id() == model.getPart().get(i).getTask_id()) {
                                        check = true;
                                    }
                                }
                            } else {
                                if (model.getPart().get(i).getLr_status() == 1) {
                                    check = true;
                                }
                            }
                            if (check) {
                                checkids.add(1);
                            } else {
                                checkids.add(0);
                            }
                            // Unlike a mode-1 item, this ignores checkids. Only the latest mode-1
                            // item's status locks it.
                            if (cglock == 1) {
                                model.getPart().get(i).setCgLock(true);
                            } else {
                                model.getPart().get(i).setCgLock(false);
                            }
                        }
                    }
                }
            }
            // The walk is part, then each child, then that child's own children, one after
            // another. This fixes the order that cglock and checkids depend on. Leaf lists are not
            // part of this pass.
            for (int j = 0; j < model.getPart().get(i).getChildren().size(); j++) {
                if (!model.getPart().get(i).getChildren().get(j).getTask_type().equals("0")) {
                    if (model.getPart().get(i).getChildren().get(j).getIs_part() == 1) {
                        if (!model.getPart().get(i).getChildren().get(j).isClasslock()) {
                            if (model.getPart().get(i).getChildren().get(j).getTask_mode() == 1) {
                                if (model.getPart().get(i).getChildren().get(j).getTask_mode() == 1) {
                                    model.getPart().get(i).getChildren().get(j).setIscg(true);
                                }
                                if (checkids.size() == 0) {
                                    if (cglock == 1) {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(false);
                                    }
                                } else {
                                    boolean itemcanstudy = false;
                                    for (int k = 0; k < checkids.size(); k++) {
                                        if (checkids.get(k) == 0) {
                                            itemcanstudy = true;
                                        }
                                    }

                                    if (itemcanstudy) {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(false);
                                        if (cglock == 1) {
                                            model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                        }
                                    }
                                }


                                if (model.getPart().get(i).getChildren().get(j).getLr_status() == 1) {
                                    cglock = 2;
                                } else {
                                    cglock = 1;
                                }
                            } else {
                                boolean check = false;
                                if (model.getPart().get(i).getChildren().get(j).getTask_type().equals("exam") || model.getPart().get(i).getChildren().get(j).getTask_type().equals("homework")) {
                                    for (int k = 0; k < studyList.size(); k++) {
                                        if (studyList.get(k).getTask_id() == model.getPart().get(i).getChildren().get(j).getTask_id()) {
                                            check = true;
                                        }
                                    }
                                } else {
                                    if (model.getPart().get(i).getChildren().get(j).getLr_status() == 1) {
                                        check = true;
                                    }
                                }
                                if (check) {
                                    checkids.add(1);
                                } else {
                                    checkids.add(0);
                                }
                                if (cglock == 1) {
                                    model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                } else {
                                    model.getPart().get(i).getChildren().get(j).setCgLock(false);
                                }
                            }
                        }
                    }
                }
                // Third level. Same rules as the two levels above, sharing the same cglock and
                // checkids.
                for (int k = 0; k < model.getPart().get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (!model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("0")) {
                        if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getIs_part() == 1) {
                            if (!model.getPart().get(i).getChildren().get(j).getChildren().get(k).isClasslock()) {

                                if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_mode() == 1) {
                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_mode() == 1) {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setIscg(true);
                                    }
                                    if (checkids.size() == 0) {
                                        if (cglock == 1) {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                        } else {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(false);
                                        }
                                    } else {
                                        boolean itemcanstudy = false;
                                        for (int l = 0; l < checkids.size(); l++) {
                                            if (checkids.get(l) == 0) {
                                                itemcanstudy = true;
                                            }
                                        }

                                        if (itemcanstudy) {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                        } else {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(false);
                                            if (cglock == 1) {
                                                model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                            }
                                        }
                                    }

                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLr_status() == 1) {
                                        cglock = 2;
                                    } else {
                                        cglock = 1;
                                    }
                                } else {
                                    boolean check = false;
                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("exam") || model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("homework")) {
                                        for (int h = 0; h < studyList.size(); h++) {
                                            if (studyList.get(h).getTask_id() == model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id()) {
                                                check = true;
                                            }
                                        }
                                    } else {
                                        if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLr_status() == 1) {
                                            check = true;
                                        }
                                    }

                                    if (check) {
                                        checkids.add(1);
                                    } else {
                                        checkids.add(0);
                                    }
                                    if (cglock == 1) {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The model is changed in place, so the outline only redraws if the adapter already
        // exists.
        if (fileDirectoryOneAdapter != null) {
            fileDirectoryOneAdapter.notifyDataSetChanged();
        }
    }


}
