/*
 * Gives fragments the same start-up order as the base screen. onCreateView inflates getLayoutId
 * without attaching it and binds ButterKnife to that view, then onViewCreated calls initData and
 * initView. The binding is released in onDestroyView. So a fragment whose view is rebuilt, for
 * example on return from the back stack, binds and initializes again.
 */
package com.intbull.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: the subclass's layout, its ButterKnife binding, then initData and initView; unbound with its view.
 */
public abstract class BaseNormalFragment extends Fragment {

    public String tag = getClass().getSimpleName();

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the FragmentManager; attaching here would add the view
        // to the container twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        // getView is already set when this runs, which is why subclasses such as FeedsFragment can
        // call getView in initView.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
