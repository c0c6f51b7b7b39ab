/*
 * Shows the chapter names from a string array in a plain list and, on a tap, starts the screen
 * class at the same index in CHAPTERS, so the array and CHAPTERS must stay in step in length and
 * order.
 */
package com.veltetro.answer.grade8.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade8.home.chapter.*;

/**
 * The app's start: lists the chapters, and a tap opens that chapter's screen.
 */
public class MainActivity extends AppCompatActivity {
    /** The chapter screens, in the order of R.array.chapters. */
    static final Class<?>[] CHAPTERS = {Chapter2.class, Chapter3.class, Chapter4.class,
            Chapter5.class, Chapter6.class, Chapter7.class, Chapter8.class, Chapter14.class,
            Chapter15.class, Chapter16.class, Chapter17.class, Chapter18.class, Chapter19.class,
            Chapter20.class, Chapter21.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView chapterList = findViewById(R.id.chapter_list);
        chapterList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.chapters)));
        // position indexes CHAPTERS directly: the third name, at position 2, starts Chapter4, and
        // a name past the array's 15 entries would throw when tapped.
        chapterList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CHAPTERS[position])));
    }
}
