package com.brabenia.app.srt;

/**
 * One subtitle line: shown from star to end (milliseconds), in English and Chinese.
 */
public class SubtitlesModel {
    public int star;
    public int end;
    public String contextE;
    public String contextC;
}
