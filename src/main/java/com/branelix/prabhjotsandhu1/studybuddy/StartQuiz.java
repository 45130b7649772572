/*
 * Runs a multiple-choice quiz over the questions returned by QuizDatabase, shuffled once and shown
 * one at a time with four radio options. The submit button has two roles, chosen by the answered
 * flag: while it is false, the button checks the chosen option through verifyAnswer, which scores
 * it and calls viewAnswer to mark the correct option. Once answered is true, the button calls
 * nextQuestions, which resets the screen and loads the next question or finishes after the last
 * one. The list, position, score and flag are saved to the instance state so that a recreated
 * activity resumes at the same question.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class StartQuiz extends AppCompatActivity {

    private TextView questionView, scoreView, countView;
    private RadioGroup rbOptions;
    private RadioButton option1, option2, option3, option4;
    private ColorStateList defaultColorsRb;
    private Button submit;
    private ArrayList<Question> questionsArrayList;
    /**
     * qcounter counts questions already shown, so it is one past the index of curQuestion; after
     * the first question is loaded it is 1, which is also the number shown on screen.
     */
    private int qcounter;
    private int totalCounter;
    private Question curQuestion;
    private int score;
    private boolean answered;
    /**
     * Time in milliseconds of the last back press; it is zero until the first press, so the first
     * press always falls outside the two-second window.
     */
    private long backButtonTime;
    private static final String KEY_QUESTIONS = "questionsList";
    private static final String KEY_COUNT = "count";
    private static final String KEY_SCORE = "score";
    private static final String KEY_ANSWERED = "answered";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_quiz);

        questionView = findViewById(R.id.questionView);
        countView = findViewById(R.id.counterView);
        scoreView = findViewById(R.id.scoreView);
        rbOptions = findViewById(R.id.radio_group);
        option1 = findViewById(R.id.radio_option1);
        option2 = findViewById(R.id.radio_option2);
        option3 = findViewById(R.id.radio_option3);
        option4 = findViewById(R.id.radio_option4);
        submit = findViewById(R.id.submit_button);

        questionView.setMovementMethod(new ScrollingMovementMethod());

        // Captured before any colour change so that nextQuestions can restore the options after
        // viewAnswer turns the correct one green.
        defaultColorsRb = option1.getTextColors();

        if(savedInstanceState==null){
            QuizDatabase quizDatabase = new QuizDatabase(this);
            questionsArrayList = quizDatabase.getAllQuestions();
            totalCounter = questionsArrayList.size();
            //Shuffle the questions
            Collections.shuffle(questionsArrayList);
            nextQuestions();
        }else{
            questionsArrayList = savedInstanceState.getParcelableArrayList(KEY_QUESTIONS);
            if(questionsArrayList==null){
                finish();
            }
            totalCounter = questionsArrayList.size();
            qcounter = savedInstanceState.getInt(KEY_COUNT);
            // Because qcounter is one past the shown question's index, the question on screen is
            // at qcounter-1; with qcounter 3 it is element 2.
            curQuestion = questionsArrayList.get(qcounter-1);
            score = savedInstanceState.getInt(KEY_SCORE);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(!answered) {
                        if (option1.isChecked() || option2.isChecked() || option3.isChecked() || option4.isChecked()) {
                            verifyAnswer();
                        } else {
                            Toast.makeText(StartQuiz.this, "Select an answer", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        nextQuestions();
                    }

            }
        });
    }

    private void viewAnswer() {
        switch (curQuestion.getAnswerNum()){
            case 1 :
                option1.setTextColor(Color.GREEN);
                Toast.makeText(this, option1.getText().toString() + " is correct", Toast.LENGTH_SHORT).show();
                break;
            case 2 :
                option2.setTextColor(Color.GREEN);
                Toast.makeText(this, option2.getText().toString() + " is correct", Toast.LENGTH_SHORT).show();
                break;
            case 3 :
                option3.setTextColor(Color.GREEN);
                Toast.makeText(this, option3.getText().toString() + " is correct", Toast.LENGTH_SHORT).show();
                break;
            case 4 :
                option4.setTextColor(Color.GREEN);
                Toast.makeText(this, option4.getText().toString() + " is correct", Toast.LENGTH_SHORT).show();
                break;
        }
        // qcounter has already moved past the current question, so with 5 questions and qcounter 5
        // the last one is showing and the button reads Done; the next press then finishes the
        // activity in nextQuestions.
        if(qcounter < totalCounter){
            submit.setText("Next Question");
        }else{
            submit.setText("Done");
        }
    }

    private void verifyAnswer() {
        answered = true;
        RadioButton selectedOption = findViewById(rbOptions.getCheckedRadioButtonId());
        // indexOfChild is 0-based, so adding one maps the checked button to the 1-to-4 numbering
        // of getAnswerNum; this requires the four radio buttons to be the group's only children,
        // in order.
        int optionSelected = rbOptions.indexOfChild(selectedOption)+1;

        if(optionSelected == curQuestion.getAnswerNum()){
            score++;
            scoreView.setText("Score: " + score);
        }
       viewAnswer();
    }

    private void nextQuestions() {
        option1.setTextColor(defaultColorsRb);
        option2.setTextColor(defaultColorsRb);
        option3.setTextColor(defaultColorsRb);
        option4.setTextColor(defaultColorsRb);
        rbOptions.clearCheck();

        if(qcounter < totalCounter){
            curQuestion = questionsArrayList.get(qcounter);

            questionView.setText(curQuestion.getQuestion());
            option1.setText(curQuestion.getOption1());
            option2.setText(curQuestion.getOption2());
            option3.setText(curQuestion.getOption3());
            option4.setText(curQuestion.getOption4());

            qcounter++;
            countView.setText("Question: " + qcounter + "/" + totalCounter);
            answered = false;
            submit.setText("Submit");
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
       // A second press within 2000 ms of the previous one finishes the activity; otherwise a
       // prompt is shown. The time is recorded on every press, so presses at t and t+1.5 s quit,
       // while presses 3 s apart only prompt again.
       if(backButtonTime + 2000 > System.currentTimeMillis()) {
          finish();
       }else{
          Toast.makeText(this,"Do you want to quit? Press back again to quit",Toast.LENGTH_SHORT).show();
        }
        backButtonTime = System.currentTimeMillis();
    }
    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // onCreate reads these four values back when savedInstanceState is present; the list keeps
        // its shuffled order, so the restored position points at the same question.
        outState.putInt(KEY_SCORE,score);
        outState.putInt(KEY_COUNT,qcounter);
        outState.putBoolean(KEY_ANSWERED,answered);
        outState.putParcelableArrayList(KEY_QUESTIONS,questionsArrayList);

    }
}
