/*
 * Drives the question screens under Robolectric. CreateQuiz saves and clears a form, and
 * QuestionBank lists the stored question texts. A tapped row opens ViewQuestion with that question
 * in its intent, and ViewQuestion can remove it or open UpdateQuestion to edit it field by field.
 * Each test stores rows through QuizDatabase, clicks views, then checks the latest toast, the
 * texts on screen and what the database holds. The helpers move from one screen to the next by
 * taking the intent the previous activity started and building the target with it.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {

    /**
     * All three arrays list the six fields of their screen in the same order (question, options 1
     * to 4, then answer), so index i means the same field on every screen.
     */
    private static final int[] CREATE_FIELDS = {R.id.editTextQuestion, R.id.editTextOption1, R.id.editTextOption2,
            R.id.editTextOption3, R.id.editTextOption4, R.id.editTextAnswer};
    private static final int[] VIEW_FIELDS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
            R.id.textView5, R.id.textView6};
    private static final int[] UPDATE_FIELDS = {R.id.updateQuestion, R.id.updateOption1, R.id.updateOption2,
            R.id.updateOption3, R.id.updateOption4, R.id.updateAnswer};

    private QuizDatabase db;

    @Before
    public void openDatabase() {
        // Opens the same database file the screens use, so rows added here appear on them, and
        // rows they save can be read back here.
        db = new QuizDatabase(RuntimeEnvironment.getApplication());
    }

    private void storeTwoQuestions() {
        db.addQuestion(new Question("2+2?", "3", "4", "5", "6", 2));
        db.addQuestion(new Question("Capital of France?", "Rome", "Oslo", "Paris", "Bern", 3));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String texts(Activity activity, int[] ids) {
        // Appends each view's text followed by a bar, so six empty fields give |||||| and the
        // filled view screen gives 2+2?|3|4|5|6|2|.
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(((TextView) activity.findViewById(id)).getText()).append('|');
        }
        return texts.toString();
    }

    private static void fill(Activity activity, String... values) {
        // Fills the first values.length create fields; every call in these tests passes six
        // values, which replaces the whole form.
        for (int i = 0; i < values.length; i++) {
            type(activity, CREATE_FIELDS[i], values[i]);
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes and removes the latest intent the screen started and checks that it targets the
        // expected class. It then builds and starts that class with the intent, so the extras
        // reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static ViewQuestion openFromBank(int row) {
        ListView list = Robolectric.buildActivity(QuestionBank.class).setup().get().findViewById(R.id.listview);
        // Position and id are both set to row; the list's context is cast back to the bank
        // activity so that the intent it started can be read.
        list.performItemClick(null, row, row);
        return next((Activity) list.getContext(), ViewQuestion.class);
    }

    private static ArrayList<String> bankRows() {
        QuestionBank bank = Robolectric.buildActivity(QuestionBank.class).setup().get();
        ListAdapter adapter = ((ListView) bank.findViewById(R.id.listview)).getAdapter();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter's items are the question texts, read as strings in list order.
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    @Test
    public void saveStoresTheQuestionAndEmptiesTheForm() {
        CreateQuiz create = Robolectric.buildActivity(CreateQuiz.class).setup().get();
        fill(create, "2+2?", "3", "4", "5", "6", "2");
        create.findViewById(R.id.button_SaveQuestion).performClick();
        assertToast("Your question was saved!");
        assertEquals("||||||", texts(create, CREATE_FIELDS));
        fill(create, "Capital of France?", "Rome", "Oslo", "Paris", "Bern", "3");
        create.findViewById(R.id.button_SaveQuestion).performClick();

        // Two saves give two rows; the second is at index 1 because rows come back in id order.
        ArrayList<Question> all = db.getAllQuestions();
        assertEquals(2, all.size());
        Question second = all.get(1);
        assertEquals("Capital of France?|Rome|Oslo|Paris|Bern|3", second.getQuestion() + "|" + second.getOption1()
                + "|" + second.getOption2() + "|" + second.getOption3() + "|" + second.getOption4() + "|" + second.getAnswerNum());
    }

    @Test
    public void clearEmptiesTheForm() {
        CreateQuiz create = Robolectric.buildActivity(CreateQuiz.class).setup().get();
        // Only the answer field holds text, which is enough for Clear to act; on a fully empty
        // form it shows Nothing to clear! instead, as a later test checks.
        fill(create, "", "", "", "", "", "3");
        create.findViewById(R.id.button_Clear).performClick();
        assertToast("Cleared!");
        assertEquals("||||||", texts(create, CREATE_FIELDS));
    }

    @Test
    public void bankListsEveryQuestionAndTappingARowSendsIt() {
        storeTwoQuestions();
        assertEquals("[2+2?, Capital of France?]", bankRows().toString());

        // Row 1 is the second stored question; its text and answer number travel as the question
        // and answer extras.
        ViewQuestion view = openFromBank(1);
        assertEquals("Capital of France?", view.getIntent().getStringExtra("question"));
        assertEquals(3, view.getIntent().getIntExtra("answer", 0));
    }

    @Test
    public void viewShowsTheQuestionOptionsAndAnswer() {
        storeTwoQuestions();
        assertEquals("2+2?|3|4|5|6|2|", texts(openFromBank(0), VIEW_FIELDS));
    }

    @Test
    public void removeDeletesTheQuestionAndEmptiesTheScreen() {
        storeTwoQuestions();
        ViewQuestion view = openFromBank(0);
        // button1 removes the shown question, after which the bank lists only the other one.
        view.findViewById(R.id.button1).performClick();
        assertToast("Question Removed!");
        assertEquals("||||||", texts(view, VIEW_FIELDS));
        assertEquals("[Capital of France?]", bankRows().toString());
    }

    @Test
    public void editSavesEachFieldAndTheChangeShowsEverywhere() {
        storeTwoQuestions();
        // Shares the edited question's options and answer number, which must stay as they are
        db.addQuestion(new Question("Sides of a square?", "3", "4", "5", "6", 2));
        ViewQuestion view = openFromBank(0);
        // button2 opens UpdateQuestion, whose fields start out holding the shown question's
        // values.
        view.findViewById(R.id.button2).performClick();
        UpdateQuestion update = next(view, UpdateQuestion.class);
        assertEquals("2+2?|3|4|5|6|2|", texts(update, UPDATE_FIELDS));

        String[] values = {"1+1?", "1", "2", "3", "11", "1"};
        int[] buttons = {R.id.btn_updateQuestion, R.id.btn_updateOpt1, R.id.btn_updateOpt2, R.id.btn_updateOpt3,
                R.id.btn_updateOpt4, R.id.btn_updateAns};
        // Each pass types one field and presses its own button, using the same index order for
        // UPDATE_FIELDS, values and buttons.
        for (int i = 0; i < buttons.length; i++) {
            type(update, UPDATE_FIELDS[i], values[i]);
            update.findViewById(buttons[i]).performClick();
            assertToast("Updated!");
        }
        // A second save of the same field passes the value saved before it
        type(update, R.id.updateQuestion, "3+3?");
        update.findViewById(R.id.btn_updateQuestion).performClick();
        type(update, R.id.updateAnswer, "4");
        update.findViewById(R.id.btn_updateAns).performClick();

        // The edited question keeps its first place, the other two questions are unchanged, and
        // the database holds the last text typed.
        assertEquals("[3+3?, Capital of France?, Sides of a square?]", bankRows().toString());
        assertEquals("3+3?|1|2|3|11|4|", texts(openFromBank(0), VIEW_FIELDS));
        assertEquals("Paris|3|", texts(openFromBank(1), new int[]{R.id.textView4, R.id.textView6}));
        assertEquals("Sides of a square?|3|4|5|6|2|", texts(openFromBank(2), VIEW_FIELDS));
        assertEquals("3+3?", db.getAllQuestions().get(0).getQuestion());
    }

    @Test
    public void createRefusesBlankFieldsAndBadAnswersAndEmptyClear() {
        CreateQuiz create = Robolectric.buildActivity(CreateQuiz.class).setup().get();
        create.findViewById(R.id.button_Clear).performClick();
        assertToast("Nothing to clear!");

        // Three bad forms: a blank option 2, an answer that is not a number, and an answer of 5,
        // which lies outside 1 to 4.
        String[][] bad = {{"2+2?", "3", "", "5", "6", "2"}, {"2+2?", "3", "4", "5", "6", "two"},
                {"2+2?", "3", "4", "5", "6", "5"}};
        String[] messages = {"You must enter something in all the fields!", "Invalid number for the answer!",
                "Invalid number for the answer!"};
        for (int i = 0; i < bad.length; i++) {
            fill(create, bad[i]);
            create.findViewById(R.id.button_SaveQuestion).performClick();
            assertToast(messages[i]);
        }
        // None of the refused saves reached the database.
        assertEquals(0, db.getAllQuestions().size());
    }

    @Test
    public void updateRefusesEmptyFieldsAndBadAnswers() {
        storeTwoQuestions();
        ViewQuestion view = openFromBank(0);
        view.findViewById(R.id.button2).performClick();
        UpdateQuestion update = next(view, UpdateQuestion.class);

        type(update, R.id.updateQuestion, "");
        update.findViewById(R.id.btn_updateQuestion).performClick();
        assertToast("Must enter the question");
        type(update, R.id.updateOption3, "");
        update.findViewById(R.id.btn_updateOpt3).performClick();
        assertToast("Must enter option 3");
        // An empty answer, 0 and 7 are each refused with the same message.
        for (String answer : new String[]{"", "0", "7"}) {
            type(update, R.id.updateAnswer, answer);
            update.findViewById(R.id.btn_updateAns).performClick();
            assertToast("Must enter valid answer ");
        }
        // After all the refusals, the stored question still shows its original values.
        assertEquals("2+2?|3|4|5|6|2|", texts(openFromBank(0), VIEW_FIELDS));
    }
}
