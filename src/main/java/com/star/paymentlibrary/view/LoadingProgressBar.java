/*
 * Inflates the loading_progress layout into this LinearLayout in its constructor, so its views,
 * including a CircularProgress with id circularProgressView, become this layout's children.
 */
package com.star.paymentlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.star.paymentlibrary.R;

public class LoadingProgressBar extends LinearLayout {

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_progress, this);
        CircularProgress circularProgress = (CircularProgress) findViewById(R.id.circularProgressView);

    }
}
