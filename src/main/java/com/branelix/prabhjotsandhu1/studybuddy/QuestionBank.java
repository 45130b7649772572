package com.branelix.prabhjotsandhu1.studybuddy;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the text of every stored question. Tapping a row opens ViewQuestion with that question's
 * fields.
 */
public class QuestionBank extends AppCompatActivity {

    //Declare the ListView reference and quiz database variables
    private ListView mListView;
    QuizDatabase mquizDatabase;
    private ArrayList<Question> questionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);

        mListView = findViewById(R.id.listview);
        mquizDatabase = new QuizDatabase(this);
        questionsList = new ArrayList<>();

        populateListView();
    }

    //Method in which the quiz questions are shown in a list view
    private void populateListView(){

        //the data is retrieved from the cursor
        Cursor data = mquizDatabase.getData();

        //the question texts are stored into an ArrayList
        ArrayList<String> listData = new ArrayList<>();

        //for each row of the cursor, the method extracts the question data
        while (data.moveToNext()){

            // listData and questionsList each get one entry per row, in the same order. This keeps
            // adapter position i equal to index i in questionsList. The question text for the row
            // is read from column 1 by position, and the other fields are read by name.
            listData.add(data.getString(1));
            String questionn = data.getString(data.getColumnIndexOrThrow("question"));
            String option1n= data.getString(data.getColumnIndexOrThrow("option1"));
            String option2n = data.getString(data.getColumnIndexOrThrow("option2"));
            String option3n = data.getString(data.getColumnIndexOrThrow("option3"));
            String option4n = data.getString(data.getColumnIndexOrThrow("option4"));

            Integer ansNum = data.getInt(data.getColumnIndex("answerNumber"));
            Question question =new Question();
            question.setQuestion(questionn);
            question.setOption1(option1n);
            question.setOption2(option2n);
            question.setOption3(option3n);
            question.setOption4(option4n);
            question.setAnswerNum(ansNum);

            questionsList.add(question);
        }
        data.close();

        //Create an adapter to display the data
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,listData);
        mListView.setAdapter(adapter);

        //set an onItemClick listener to retrieve this and navigate to a different activity
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    //passes the selected question's data on to the view activity
                    Intent showQuestion = new Intent(QuestionBank.this,ViewQuestion.class);

                    // i is the tapped row position. It indexes questionsList directly because both
                    // lists were filled in the same loop.
                    Question question =questionsList.get(i);
                    Bundle questionInfo = new Bundle();
                    questionInfo.putString("question",question.getQuestion());
                    questionInfo.putString("option1",question.getOption1());
                    questionInfo.putString("option2",question.getOption2());
                    questionInfo.putString("option3",question.getOption3());
                    questionInfo.putString("option4",question.getOption4());
                    // These keys must match the ones ViewQuestion reads from its extras.
                    questionInfo.putInt("answer",question.getAnswerNum());

                    showQuestion.putExtras(questionInfo);

                    startActivity(showQuestion);
            }
        });
    }
}
