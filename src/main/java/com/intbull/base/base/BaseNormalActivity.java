/*
 * Gives every screen the same start-up order: inflate the layout from getLayoutId, bind
 * ButterKnife fields to it, then call initData with the saved state and then initView. Subclasses
 * override only the hooks they need, and the binding is released in onDestroy.
 */
package com.intbull.base.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: the subclass's layout, its ButterKnife binding, then initData and initView; unbound on destroy.
 */
public abstract class BaseNormalActivity extends AppCompatActivity {

    /**
     * The simple class name, for example "SettingActivity".
     */
    public String tag = getClass().getSimpleName();

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before binding, and binding must come before the hooks, since initView
        // reads bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
