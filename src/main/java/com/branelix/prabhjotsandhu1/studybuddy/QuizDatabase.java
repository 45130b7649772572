/*
 * Keeps quiz questions in one SQLite table through SQLiteOpenHelper, which creates the table on
 * first use via onCreate. addQuestion inserts a row, and getData and getAllQuestions read the rows
 * in id order. deleteQuestion removes rows by question text. Every update method funnels into
 * updateColumn, which finds rows by question text plus the column's current value.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores the questions in one table. Column 1 holds the question text, which QuestionBank reads
 * by position; the other columns are read by name.
 */
public class QuizDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "quiz.db";
    private static final String TABLE_NAME = "quiz_table";

    public QuizDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the positions getAllQuestions reads: id at 0, question at 1, the
        // four options at 2 to 5 and answerNumber at 6.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, " +
                "option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, answerNumber INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table, with every stored question, before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put("question", question.getQuestion());
        values.put("option1", question.getOption1());
        values.put("option2", question.getOption2());
        values.put("option3", question.getOption3());
        values.put("option4", question.getOption4());
        values.put("answerNumber", question.getAnswerNum());
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    //Every row, in the order the questions were stored
    public Cursor getData() {
        // The caller must close the returned cursor; getAllQuestions does so once it has read
        // every row.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY id", null);
    }

    public ArrayList<Question> getAllQuestions() {
        ArrayList<Question> questions = new ArrayList<>();
        Cursor data = getData();
        while (data.moveToNext()) {
            // Reads every field by position, so it depends on the column order set in onCreate.
            questions.add(new Question(data.getString(1), data.getString(2), data.getString(3),
                    data.getString(4), data.getString(5), data.getInt(6)));
        }
        data.close();
        return questions;
    }

    public void deleteQuestion(String question) {
        // Removes every row whose question text equals the argument, so two stored questions with
        // the same text are both removed.
        getWritableDatabase().delete(TABLE_NAME, "question = ?", new String[]{question});
    }

    public void updateQuestion(String oldQuestion, String newQuestion) {
        // The column being changed is the question itself, so its old text serves both to find the
        // row and as the old value.
        updateColumn(oldQuestion, "question", oldQuestion, newQuestion);
    }

    public void updateOption1(String question, String oldOption, String newOption) {
        updateColumn(question, "option1", oldOption, newOption);
    }

    public void updateOption2(String question, String oldOption, String newOption) {
        updateColumn(question, "option2", oldOption, newOption);
    }

    public void updateOption3(String question, String oldOption, String newOption) {
        updateColumn(question, "option3", oldOption, newOption);
    }

    public void updateOption4(String question, String oldOption, String newOption) {
        updateColumn(question, "option4", oldOption, newOption);
    }

    public void updateAnswer(String question, int oldAnswer, int newAnswer) {
        // The numbers are passed as strings because updateColumn takes string values and bind
        // arguments; the test call updateAnswer("1+1?", 2, 1) shows a stored 2 being matched and
        // replaced by 1.
        updateColumn(question, "answerNumber", String.valueOf(oldAnswer), String.valueOf(newAnswer));
    }

    //Sets the column to the new value on the given question's rows where it holds the old one
    private void updateColumn(String question, String column, String oldValue, String newValue) {
        ContentValues values = new ContentValues();
        values.put(column, newValue);
        // For example, updateOption1("1+1?", "3", "2") sets option1 to 2 only where question is
        // 1+1? and option1 is 3; if no row matches, nothing changes.
        getWritableDatabase().update(TABLE_NAME, values, "question = ? AND " + column + " = ?",
                new String[]{question, oldValue});
    }
}
