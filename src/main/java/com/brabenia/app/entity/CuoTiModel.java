/*
 * Holds one question record: qe_id, the content, type, answer and analysis fields, remark text,
 * myanswer, answertime and a list of OptionBean choices. Each OptionBean pairs opname and opcont
 * with an int isright value from the data and a boolean select that starts false. That way each
 * choice carries its isright value and its own selection flag together.
 */
package com.brabenia.app.entity;

import java.util.List;

public class CuoTiModel {

    private int qe_id;
    private String answertime;
    private String qcont;
    /**
     * qtype is a raw int code with no allowed values defined here.
     */
    private int qtype;
    private String qanswer;
    private String qanalysis;
    private String remarkcont;
    private String myanswer;
    /**
     * Null until setOption is called; getOption hands back this same list, so edits made to it
     * change this record.
     */
    private List<OptionBean> option;

    public int getQe_id() {
        return qe_id;
    }

    public void setQe_id(int qe_id) {
        this.qe_id = qe_id;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }

    public String getQanalysis() {
        return qanalysis;
    }

    public void setQanalysis(String qanalysis) {
        this.qanalysis = qanalysis;
    }

    public String getQanswer() {
        return qanswer;
    }

    public void setQanswer(String qanswer) {
        this.qanswer = qanswer;
    }

    public String getQcont() {
        return qcont;
    }

    public void setQcont(String qcont) {
        this.qcont = qcont;
    }

    public int getQtype() {
        return qtype;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public String getRemarkcont() {
        return remarkcont;
    }

    public void setRemarkcont(String remarkcont) {
        this.remarkcont = remarkcont;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    /**
     * Static nested class, so options can be created on their own without an enclosing CuoTiModel.
     */
    public static class OptionBean {

        private String opname;
        private String opcont;
        /**
         * isright is an int kept apart from select; nothing here sets one from the other.
         */
        private int isright;
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getIsright() {
            return isright;
        }

        public void setIsright(int isright) {
            this.isright = isright;
        }

        public String getOpcont() {
            return opcont;
        }

        public void setOpcont(String opcont) {
            this.opcont = opcont;
        }

        public String getOpname() {
            return opname;
        }

        public void setOpname(String opname) {
            this.opname = opname;
        }
    }
}
