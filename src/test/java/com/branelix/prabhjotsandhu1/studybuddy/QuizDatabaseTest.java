/*
 * Checks QuizDatabase directly. Every test starts from two stored questions and then does one of
 * three things: reads them back through the raw cursor and as Question objects, updates each
 * column of the first question, or deletes it. Each test confirms the second question is left as
 * it was.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {

    private QuizDatabase db;

    @Before
    public void storeTwoQuestions() {
        db = new QuizDatabase(RuntimeEnvironment.getApplication());
        db.addQuestion(new Question("2+2?", "3", "4", "5", "6", 2));
        db.addQuestion(new Question("Capital of France?", "Rome", "Oslo", "Paris", "Bern", 3));
    }

    private static void assertQuestion(Question q, String... expected) {
        // Joins the expected values with bars and compares them with the six fields joined the
        // same way, so the answer number is checked as its decimal text.
        assertEquals(String.join("|", expected), q.getQuestion() + "|" + q.getOption1() + "|" + q.getOption2()
                + "|" + q.getOption3() + "|" + q.getOption4() + "|" + q.getAnswerNum());
    }

    @Test
    public void addedQuestionsComeBackInStoredOrderWithEveryField() {
        Cursor data = db.getData();
        assertEquals(2, data.getCount());
        data.moveToNext();
        // Position 1 is the question column; the other columns are looked up by name here.
        assertEquals("2+2?", data.getString(1));
        assertEquals("4", data.getString(data.getColumnIndexOrThrow("option2")));
        assertEquals(2, data.getInt(data.getColumnIndexOrThrow("answerNumber")));
        data.moveToNext();
        assertEquals("Capital of France?", data.getString(1));
        data.close();

        ArrayList<Question> all = db.getAllQuestions();
        assertQuestion(all.get(0), "2+2?", "3", "4", "5", "6", "2");
        assertQuestion(all.get(1), "Capital of France?", "Rome", "Oslo", "Paris", "Bern", "3");
    }

    @Test
    public void eachUpdateChangesItsColumnOnItsQuestionOnly() {
        // The later calls find the row by its new text 1+1?, so this rename must run first.
        db.updateQuestion("2+2?", "1+1?");
        db.updateOption1("1+1?", "3", "2");
        db.updateOption2("1+1?", "4", "1");
        db.updateOption3("1+1?", "5", "0");
        db.updateOption4("1+1?", "6", "11");
        db.updateAnswer("1+1?", 2, 1);

        ArrayList<Question> all = db.getAllQuestions();
        assertQuestion(all.get(0), "1+1?", "2", "1", "0", "11", "1");
        assertQuestion(all.get(1), "Capital of France?", "Rome", "Oslo", "Paris", "Bern", "3");
    }

    @Test
    public void deleteRemovesOnlyItsQuestion() {
        // Deleting by text leaves the second question as the only row.
        db.deleteQuestion("2+2?");

        ArrayList<Question> all = db.getAllQuestions();
        assertEquals(1, all.size());
        assertEquals("Capital of France?", all.get(0).getQuestion());
    }
}
