package com.veltetro.answer.grade8.home.chapter;

/**
 * One row of a chapter's list: a page image's URL and its label.
 */
public class SubjectData {
    final String image;
    final String title;

    public SubjectData(String image, String title) {
        this.image = image;
        this.title = title;
    }
}
