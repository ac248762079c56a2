package com.elvalia.myengineering.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the screen's layout, binds its views and then lets it set
 * itself up.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding needs the content view to be set first. init() runs last so that subclasses can
        // use their bound views and mContext.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    /** The layout of the screen. */
    protected abstract int initContentView();

    /** Sets the screen up once its views are bound. */
    protected abstract void init();
}
