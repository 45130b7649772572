/*
 * Plays StartQuiz under Robolectric against four stored questions, Q1 to Q4, whose right answer
 * number equals their own number. The quiz may show them in any order, so the tests read the
 * question on screen and look up its answer in a map. They check the counter, score, button label
 * and toasts through a full run, with no questions, after a double back press, and across a
 * recreation part way through.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartQuizTest {

    private static final int[] OPTIONS = {R.id.radio_option1, R.id.radio_option2, R.id.radio_option3, R.id.radio_option4};
    // Right answer number of each stored question, by its text
    private final HashMap<String, Integer> answers = new HashMap<>();

    @Before
    public void storeQuestions() {
        QuizDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 4; i++) {
            db.addQuestion(new Question("Q" + i, "A" + i, "B" + i, "C" + i, "D" + i, i));
            // Records answer i for Qi, so answer() can find the right option from the displayed
            // text.
            answers.put("Q" + i, i);
        }
    }

    private static String text(StartQuiz quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void submit(StartQuiz quiz) {
        quiz.findViewById(R.id.submit_button).performClick();
    }

    // Chooses the right option, or a wrong one, and submits it
    private void answer(StartQuiz quiz, boolean right) {
        int rightOption = answers.get(text(quiz, R.id.questionView));
        // The wrong pick uses rightOption % 4 as an index: right answer 4 gives index 0 (option
        // 1), and right answer 2 gives index 2 (option 3). It never equals rightOption - 1.
        quiz.findViewById(OPTIONS[right ? rightOption - 1 : rightOption % 4]).performClick();
        submit(quiz);
        RadioButton shown = quiz.findViewById(OPTIONS[rightOption - 1]);
        // Whether the choice was right or wrong, the correct option turns green and the toast
        // names its text.
        assertEquals(Color.GREEN, shown.getCurrentTextColor());
        assertEquals(shown.getText() + " is correct", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizAsksEveryQuestionOnceAndCountsRightAnswers() {
        StartQuiz quiz = Robolectric.buildActivity(StartQuiz.class).setup().get();
        HashSet<String> asked = new HashSet<>();
        for (int n = 1; n <= 4; n++) {
            assertEquals("Question: " + n + "/4", text(quiz, R.id.counterView));
            assertEquals("Submit", text(quiz, R.id.submit_button));
            asked.add(text(quiz, R.id.questionView));
            if (n == 1) {
                submit(quiz);
                // Submitting with nothing chosen only shows a toast; the counter stays at 1/4.
                assertEquals("Select an answer", ShadowToast.getTextOfLatestToast());
                assertEquals("Question: 1/4", text(quiz, R.id.counterView));
            }
            answer(quiz, n != 2);
            // Only the second answer is wrong, so the scores run 1, 1, 2, 3, which is n - 1 for n
            // from 2 on.
            assertEquals("Score: " + (n == 1 ? 1 : n - 1), text(quiz, R.id.scoreView));
            assertEquals(n < 4 ? "Next Question" : "Done", text(quiz, R.id.submit_button));
            assertFalse(quiz.isFinishing());
            // Pressing Next Question moves on; pressing Done on the fourth question finishes the
            // quiz.
            submit(quiz);
        }
        // Four rounds yielding all four stored texts shows that each question appeared exactly
        // once.
        assertEquals(answers.keySet(), asked);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quizWithNoQuestionsClosesAtOnce() {
        QuizDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication());
        for (String question : answers.keySet()) {
            db.deleteQuestion(question);
        }
        // With every stored question deleted, the quiz finishes during its own setup.
        assertTrue(Robolectric.buildActivity(StartQuiz.class).setup().get().isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() {
        StartQuiz quiz = Robolectric.buildActivity(StartQuiz.class).setup().get();
        quiz.onBackPressed();
        assertEquals("Do you want to quit? Press back again to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
        // The second press follows at once, inside the two seconds, and finishes the activity.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void recreationKeepsTheQuizOnScreen() {
        ActivityController<StartQuiz> controller = Robolectric.buildActivity(StartQuiz.class).setup();
        // A press with nothing selected only shows a toast, so after two right answers the second
        // question is on screen with a score of 2.
        submit(controller.get());
        answer(controller.get(), true);
        submit(controller.get());
        answer(controller.get(), true);
        // The radio buttons' texts are captured too, so recreation must restore the same question
        // and the same options.
        int[] shown = {R.id.questionView, R.id.counterView, R.id.scoreView, R.id.submit_button,
                R.id.radio_option1, R.id.radio_option2, R.id.radio_option3, R.id.radio_option4};
        ArrayList<String> before = new ArrayList<>();
        for (int id : shown) {
            before.add(text(controller.get(), id));
        }
        HashSet<String> asked = new HashSet<>();
        // The set holds only the question now on screen; add returning true below shows that each
        // later question differs from it and from each other.
        asked.add(text(controller.get(), R.id.questionView));

        StartQuiz quiz = controller.recreate().get();
        ArrayList<String> after = new ArrayList<>();
        for (int id : shown) {
            after.add(text(quiz, id));
        }
        assertEquals(before, after);
        assertEquals("Score: 2", text(quiz, R.id.scoreView));

        // The answered state and the order stay: the next press moves on through the questions not yet asked
        submit(quiz);
        assertEquals("Question: 3/4", text(quiz, R.id.counterView));
        for (int n = 3; n <= 4; n++) {
            assertTrue(asked.add(text(quiz, R.id.questionView)));
            answer(quiz, true);
            submit(quiz);
        }
        assertTrue(quiz.isFinishing());
    }
}
