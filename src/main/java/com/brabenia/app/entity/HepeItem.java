package com.brabenia.app.entity;

/**
 * 帮助 (help): one question and its answer.
 */
public class HepeItem {
    private String answer;
    private String question;

    public HepeItem() {
    }

    public HepeItem(String answer, String question) {
        this.answer = answer;
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
