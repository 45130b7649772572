package com.branelix.prabhjotsandhu1.studybuddy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen for adding one question with four options and the number of the correct option. Each
 * valid save passes one Question to QuizDatabase and empties the form for the next entry.
 */
public class CreateQuiz extends AppCompatActivity {

    // Declare the variables to be used in the class
    EditText question;
    EditText option1;
    EditText option2;
    EditText option3;
    EditText option4;
    EditText answerNumber;
    Button saveQuestion;
    Button clear;
    QuizDatabase quizHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_quiz);

        //Initialize the objects declared
        question = findViewById(R.id.editTextQuestion);
        option1 = findViewById(R.id.editTextOption1);
        option2= findViewById(R.id.editTextOption2);
        option3 = findViewById(R.id.editTextOption3);
        option4 = findViewById(R.id.editTextOption4);
        answerNumber = findViewById(R.id.editTextAnswer);
        saveQuestion = findViewById(R.id.button_SaveQuestion);
        clear = findViewById(R.id.button_Clear);

        //Instantiates the database object
        quizHandler = new QuizDatabase (this);

        //Click listener for the button saveQuestion
        saveQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String inputAnswer = answerNumber.getText().toString();
                // Empty or non-numeric text makes parseInt throw, so answerNum stays 0. The 1 to 4
                // check below rejects 0, so a bad answer number never reaches the database.
                int answerNum=0;
                try{

                    answerNum= Integer.parseInt(inputAnswer);
                }
                catch(NumberFormatException e)
                {
                    // Unparsable input leaves 0, which is rejected below
                }
                // The Question is built before the checks but is only passed on when every check
                // below passes.
                Question newQuestion = new Question(question.getText().toString(),
                        option1.getText().toString(),option2.getText().toString(),option3.getText().toString(),
                        option4.getText().toString(),answerNum);

                //If statement to check that the question and all four options have data being input by user
                if(question.length() == 0 || option1.length() == 0 || option2.length() == 0 ||
                        option3.length() == 0 || option4.length() == 0){

                    // The blank-field check runs first, so a blank field is reported even when the
                    // answer number is also bad. The answer field is not part of this check. An
                    // empty one parses to 0 and gets the "Invalid number" message instead.
                    Toast.makeText(CreateQuiz.this, "You must enter something in all the fields!", Toast.LENGTH_SHORT).show();
                }
                else {
                    //Else statement to check that the answer number is between 1 and 4 only
                    if (answerNum < 5 && answerNum > 0) {

                        //Method call to addQuestion in the correct format
                        quizHandler.addQuestion(newQuestion);
                        //Reset all the text fields and make the fields empty to let the user enter more questions
                        question.setText("");
                        option1.setText("");
                        option2.setText("");
                        option3.setText("");
                        option4.setText("");
                        answerNumber.setText("");
                        //Confirmation message to let user know that the question was saved
                        Toast.makeText(CreateQuiz.this, "Your question was saved!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any number outside 1 to 4, e.g. 0 or 5, ends up here.
                        Toast.makeText(CreateQuiz.this, "Invalid number for the answer!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // "Nothing to clear" shows only when all six fields, including the answer number, are
        // empty. Any single non-empty field resets all of them.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //If-Else statement to check if there is data present when user wants to clear
                if (question.getText().toString().equals("") && option1.getText().toString().equals("") &&
                        option2.getText().toString().equals("") && option3.getText().toString().equals("") &&
                        option4.getText().toString().equals("") && answerNumber.getText().toString().equals("")) {
                    Toast.makeText(CreateQuiz.this, "Nothing to clear!", Toast.LENGTH_SHORT).show();
                } else {
                    question.setText("");
                    option1.setText("");
                    option2.setText("");
                    option3.setText("");
                    option4.setText("");
                    answerNumber.setText("");
                    Toast.makeText(CreateQuiz.this, "Cleared!", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

}
