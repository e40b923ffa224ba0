package com.brabenia.app.db.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * An answer saved while doing an exam (eid), for one question (qid) of type q_type.
 */
@Table(name = "table_answer")
public class AnswerModel {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "eid")
    private int eid;
    @Column(name = "qid")
    private int qid;
    @Column(name = "q_type")
    private int q_type;
    @Column(name = "answer")
    private String answer;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
