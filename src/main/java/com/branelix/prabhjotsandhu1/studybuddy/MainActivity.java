/*
 * Shows the app's main menu: onCreate inflates the layout, looks up three buttons and gives each a
 * click listener that starts one other screen. The intents carry no extras, and the menu does not
 * finish itself, so it stays beneath the screen it opens.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu, opened by Splash. One button each opens CreateQuiz, QuestionBank and StartQuiz.
 */
public class MainActivity extends AppCompatActivity {

    // Declare the variables to be used in the class
    Button createQuiz;
    Button questionBank;
    Button startQuiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which search this inflated layout and
        // would otherwise return null.
        setContentView(R.layout.activity_main);

        //Initialize the objects declared
        createQuiz = findViewById(R.id.button_CreateQuiz);
        questionBank = findViewById(R.id.button_QuestionBank);
        startQuiz = findViewById(R.id.button_StartQuiz);

        // Each listener builds an explicit intent from this activity to one target class;
        // StartTest checks all three pairings.
        createQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CreateQuiz.class));
            }
        });

        questionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, QuestionBank.class));
            }
        });

        startQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StartQuiz.class));
            }
        });
    }
}
