package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * One question and its answer in the FAQ list. The context form only carries the context the
 * FAQ fragment reads its string arrays through.
 */
public class FaqItem {
    public Context context;
    public String question;
    public String answer;

    public FaqItem(Context context) {
        this.context = context;
    }

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
