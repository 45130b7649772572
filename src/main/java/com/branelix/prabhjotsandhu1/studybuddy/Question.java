/*
 * Holds one quiz question as plain fields with getters and setters, and can be written to and
 * rebuilt from a Parcel. writeToParcel writes the five strings and then the answer number. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order and passes them
 * to the six-argument constructor.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quiz question: its text, four options and the number (1 to 4) of the correct option.
 * Parcelable so that StartQuiz can keep its shuffled list in the saved state.
 */
public class Question implements Parcelable {

    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private int answerNum;

    /**
     * The empty constructor leaves every string null and answerNum at 0 until the setters fill
     * them in.
     */
    public Question() {
    }

    public Question(String question, String option1, String option2, String option3, String option4, int answerNum) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answerNum = answerNum;
    }

    protected Question(Parcel in) {
        // Java evaluates these arguments left to right, so the five string reads and the int read
        // follow the write order in writeToParcel; reordering either side would swap fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeInt(answerNum);
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    /**
     * Options are counted from 1, so 3 means option3; QuizDatabase stores this value in the
     * answerNumber column.
     */
    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }
}
