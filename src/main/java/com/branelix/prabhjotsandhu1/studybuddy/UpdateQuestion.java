/*
 * Loads the question's current values from the launching intent's extras into editable fields, and
 * gives each field its own update button. Each handler refuses empty input, calls the matching
 * QuizDatabase update and, on success, replaces its held value. The held values therefore track
 * what was last saved, not what was first received. The answer handler also parses the text and
 * accepts only 1 to 4.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Edits a stored question one field at a time. Each button sends one field to QuizDatabase,
 * passing the question's saved text and the field's last saved value together with the edited text.
 */
public class UpdateQuestion extends AppCompatActivity {

    // Declare the variables to be used in the class
    TextView questView;
    TextView opt1View;
    TextView opt2View;
    TextView opt3View;
    TextView opt4View;
    TextView ansView;
    Button updateQuestion;
    Button updateOpt1;
    Button updateOpt2;
    Button updateOpt3;
    Button updateOpt4;
    Button updateAns;

    QuizDatabase quizDatabase;

    /**
     * These are the last saved values, seeded from the intent extras; sQuestion is passed as the
     * first argument of every update call, so it has to match the stored question text.
     */
    private String sQuestion;
    private String sOpt1;
    private String sOpt2;
    private String sOpt3;
    private String sOpt4;
    /**
     * Boxed Integer filled by auto-boxing getInt; if the extras lack the answer key, getInt
     * returns 0.
     */
    private Integer sAns;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_question);

        quizDatabase = new QuizDatabase(this);

        //Initialize the objects declared
        questView = findViewById(R.id.updateQuestion);
        opt1View = findViewById(R.id.updateOption1);
        opt2View = findViewById(R.id.updateOption2);
        opt3View = findViewById(R.id.updateOption3);
        opt4View = findViewById(R.id.updateOption4);
        ansView = findViewById(R.id.updateAnswer);
        updateQuestion = findViewById(R.id.btn_updateQuestion);
        updateOpt1 = findViewById(R.id.btn_updateOpt1);
        updateOpt2 = findViewById(R.id.btn_updateOpt2);
        updateOpt3 = findViewById(R.id.btn_updateOpt3);
        updateOpt4 = findViewById(R.id.btn_updateOpt4);
        updateAns = findViewById(R.id.btn_updateAns);

        Intent receivedIntent = getIntent();
        // The extras come from the Bundle that ViewQuestion builds, so the keys read here must
        // match the names it uses.
        Bundle receivedBundle = receivedIntent.getExtras();
        sQuestion = receivedBundle.getString("question");
        sOpt1 = receivedBundle.getString("option1");
        sOpt2 = receivedBundle.getString("option2");
        sOpt3 = receivedBundle.getString("option3");
        sOpt4 = receivedBundle.getString("option4");
        sAns = receivedBundle.getInt("answer");

        // The fields start with the question's current values
        questView.setText(sQuestion);
        opt1View.setText(sOpt1);
        opt2View.setText(sOpt2);
        opt3View.setText(sOpt3);
        opt4View.setText(sOpt4);
        // String.valueOf is needed because setText given an int would take it as a string resource
        // id.
        ansView.setText(String.valueOf(sAns));

        updateQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newQuestion = questView.getText().toString();

                // The length check runs on the view's current text, so whitespace-only input
                // counts as non-empty and is saved.
                if(questView.length() != 0) {

                    // sQuestion is replaced after a save, so a later press passes the saved text.
                    quizDatabase.updateQuestion(sQuestion, newQuestion);
                    sQuestion = newQuestion;
                    Toast.makeText(UpdateQuestion.this, "Updated!", Toast.LENGTH_SHORT).show();
                    questView.setText(newQuestion);
                }
                else{
                    Toast.makeText(UpdateQuestion.this, "Must enter the question", Toast.LENGTH_SHORT).show();
                }

            }
        });
        updateOpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newOption1 = opt1View.getText().toString();

                if(opt1View.length() != 0) {

                    // Same pattern for each option: the question's saved text, the last saved option
                    // text and the new text are passed, and empty input is refused.
                    quizDatabase.updateOption1(sQuestion, sOpt1, newOption1);
                    // Because sOpt1 is updated only after the call, a second edit passes the text
                    // written by the first: editing A to B and then B to C passes A with B, then B
                    // with C.
                    sOpt1 = newOption1;
                    Toast.makeText(UpdateQuestion.this, "Updated!", Toast.LENGTH_SHORT).show();
                    opt1View.setText(newOption1);
                }
                else{
                    Toast.makeText(UpdateQuestion.this, "Must enter option 1", Toast.LENGTH_SHORT).show();
                }

            }
        });

        updateOpt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newOption2 = opt2View.getText().toString();

                if(opt2View.length() != 0) {

                    // Follows the option 1 handler, with sOpt2 as the last saved value for this
                    // option.
                    quizDatabase.updateOption2(sQuestion, sOpt2, newOption2);
                    sOpt2 = newOption2;
                    Toast.makeText(UpdateQuestion.this, "Updated!", Toast.LENGTH_SHORT).show();
                    opt2View.setText(newOption2);
                }
                else{
                    Toast.makeText(UpdateQuestion.this, "Must enter option 2", Toast.LENGTH_SHORT).show();
                }

            }
        });

        updateOpt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newOption3 = opt3View.getText().toString();

                if(opt3View.length() != 0) {

                    quizDatabase.updateOption3(sQuestion, sOpt3, newOption3);
                    sOpt3 = newOption3;
                    Toast.makeText(UpdateQuestion.this, "Updated!", Toast.LENGTH_SHORT).show();
                    opt3View.setText(newOption3);
                }
                else{
                    Toast.makeText(UpdateQuestion.this, "Must enter option 3", Toast.LENGTH_SHORT).show();
                }

            }
        });

        updateOpt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newOption4 = opt4View.getText().toString();

                if(opt4View.length() != 0) {

                    // Follows the option 1 handler, with sOpt4 as the last saved value for this
                    // option.
                    quizDatabase.updateOption4(sQuestion, sOpt4, newOption4);
                    sOpt4 = newOption4;
                    Toast.makeText(UpdateQuestion.this, "Updated!", Toast.LENGTH_SHORT).show();
                    opt4View.setText(newOption4);
                }
                else{
                    Toast.makeText(UpdateQuestion.this, "Must enter option 4", Toast.LENGTH_SHORT).show();
                }


            }
        });

        updateAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ans = ansView.getText().toString();
                // Text such as "7" parses but fails the range check below, "3" passes, and "abc"
                // keeps the starting 0.
                int newAns=0;
                try{

                    newAns= Integer.parseInt(ans);
                }
                catch(NumberFormatException e)
                {
                    // Unparsable input leaves 0, which is rejected below
                }
                // Empty text would also fail the range check through the 0 default, so both
                // branches end in the same message; the outer check only separates the two cases
                // in code.
                if(ansView.length() !=0) {

                    // The accepted range is 1 to 4 inclusive, matching the four options and the
                    // check CreateQuiz applies when a question is first saved.
                    if (newAns < 5 && newAns > 0) {

                        // Passes the question's saved text, the last saved answer number and the new one.
                        quizDatabase.updateAnswer(sQuestion, sAns, newAns);
                        // sAns is replaced so that the next answer edit passes this value as the
                        // old one; unlike the text handlers, this one does not rewrite its field.
                        sAns = newAns;
                        Toast.makeText(UpdateQuestion.this, "Updated!", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(UpdateQuestion.this, "Must enter valid answer ", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(UpdateQuestion.this, "Must enter valid answer ", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
