// Stand-in for Play in-app review (com.google.android.play:review): ReviewInfo.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
