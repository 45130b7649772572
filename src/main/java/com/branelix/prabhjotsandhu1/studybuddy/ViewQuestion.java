/*
 * Shows one question received through intent extras and offers two actions: removing it from
 * QuizDatabase by its text, or opening UpdateQuestion with the same values. The selected fields
 * hold the values as they were received, and both handlers read them. Nothing in this activity
 * reloads them, so edits saved in UpdateQuestion do not change what this screen holds.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class ViewQuestion extends AppCompatActivity {

    QuizDatabase mQuizDatabase;
    TextView questView;
    TextView opt1View;
    TextView opt2View;
    TextView opt3View;
    TextView opt4View;
    TextView ansView;
    Button removeQuestion;
    Button editQuestion;
    /**
     * These values are set only in onCreate from the extras; the edit handler forwards them
     * unchanged.
     */
    private String selectedQuestion;
    private String selectedOpt1;
    private String selectedOpt2;
    private String selectedOpt3;
    private String selectedOpt4;
    /**
     * Boxed from getInt, which yields 0 when the answer key is absent; putInt in the edit handler
     * unboxes it again.
     */
    private Integer selectedAns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_question);

        mQuizDatabase = new QuizDatabase(this);
        questView=findViewById(R.id.textView1);
        opt1View=findViewById(R.id.textView2);
        opt2View=findViewById(R.id.textView3);
        opt3View=findViewById(R.id.textView4);
        opt4View=findViewById(R.id.textView5);
        ansView=findViewById(R.id.textView6);
        removeQuestion = findViewById(R.id.button1);
        editQuestion = findViewById(R.id.button2);

        Intent receivedIntent = getIntent();
        // The keys must match the ones QuestionBank puts in its Bundle: question, option1 to
        // option4, and answer.
        Bundle receivedBundle = receivedIntent.getExtras();
        selectedQuestion = receivedBundle.getString("question");
        selectedOpt1 = receivedBundle.getString("option1");
        selectedOpt2 = receivedBundle.getString("option2");
        selectedOpt3 = receivedBundle.getString("option3");
        selectedOpt4 = receivedBundle.getString("option4");
        selectedAns = receivedBundle.getInt("answer");

        questView.setText(selectedQuestion);
        opt1View.setText(selectedOpt1);
        opt2View.setText(selectedOpt2);
        opt3View.setText(selectedOpt3);
        opt4View.setText(selectedOpt4);
        // String.valueOf turns the number into text; passing the number itself would make setText
        // read it as a string resource id.
        ansView.setText(String.valueOf(selectedAns));

        removeQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the question text is passed for removal. The screen's fields are emptied
                // and the screen stays open, while the selected values are left as they were. Edit
                // is turned off, as there is no longer a question to edit.
                mQuizDatabase.deleteQuestion(selectedQuestion);
                Toast.makeText(ViewQuestion.this, "Question Removed!", Toast.LENGTH_SHORT).show();

                questView.setText("");
                opt1View.setText("");
                opt2View.setText("");
                opt3View.setText("");
                opt4View.setText("");
                ansView.setText("");
                editQuestion.setEnabled(false);
            }
        });

        editQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This Bundle mirrors the one received here, key for key, because UpdateQuestion
                // reads the same names.
                Intent editIntent = new Intent(ViewQuestion.this, UpdateQuestion.class);
                Bundle questionInfo = new Bundle();
                questionInfo.putString("question",selectedQuestion);
                questionInfo.putString("option1",selectedOpt1);
                questionInfo.putString("option2",selectedOpt2);
                questionInfo.putString("option3",selectedOpt3);
                questionInfo.putString("option4",selectedOpt4);
                questionInfo.putInt("answer",selectedAns);

                editIntent.putExtras(questionInfo);

                startActivity(editIntent);
            }
        });


    }


}
