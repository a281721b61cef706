/*
 * Requests landscape before BaseActivity.onCreate runs, so inflation, presenter setup and all
 * three hooks happen with the orientation already requested.
 */
package com.dalrotia.client.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A screen held in landscape.
 */
public abstract class LandscapeBaseActivity<P extends BasePresenter<?>, VB extends ViewBinding> extends BaseActivity<P, VB> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
