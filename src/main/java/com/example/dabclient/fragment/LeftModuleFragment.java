/*
 * Builds the view binding for the fragment_left_chunk layout and, once views exist, attaches click
 * handlers to five image buttons and subscribes six observer objects to shared LiveData holders in
 * AppStateFlows. Each handler and observer is constructed with this fragment, so it can reach the
 * fragment and its views. createBinding must succeed before initViews, since every initViews line
 * goes through getBinding() and casts the result to FragmentLeftChunkBinding. Four holders are
 * fetched by casting a Lazy field and calling getValue(), which creates the value on first access;
 * the other two come from getter methods. The fragment is the LifecycleOwner for every observer,
 * so updates arrive only while it is at least started, and the observers are removed when it is
 * destroyed.
 */
package com.example.dabclient.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.storage.AppStateFlows;

import kotlin.Lazy;
import com.example.dabclient.R;
import com.example.dabclient.common.views.RoundAngleImageView;

import app.radio.ui.BaseBindingFragment;
import app.radio.ui.ClearListClick;
import app.radio.ui.CollectClick;
import app.radio.ui.CollectStateUpdater;
import app.radio.ui.CoverBitmapObserver;
import app.radio.ui.LeftItemInfoUpdater;
import app.radio.ui.LeftNameObserver;
import app.radio.ui.PlayIconObserver;
import app.radio.ui.PlayPauseClick;
import app.radio.ui.PlayStateObserver;
import app.radio.ui.ResetClick;
import app.radio.ui.StopClick;

import l.m_2;

import layoutbinding.FragmentLeftChunkBinding;

import m2.a_2;

import u0.d_2;

import androidx.lifecycle.MutableLiveData;
public final class LeftModuleFragment extends BaseBindingFragment {
    public Bitmap cover;

    @Override // app.radio.ui.BaseBindingFragment
    public void initViews() {
        TextView tvName = ((FragmentLeftChunkBinding) getBinding()).tvName;
        d_2.g(tvName, "bd.tvName");
        // A TextView scrolls a marquee ellipsis only while it is selected, so selection is set
        // here instead of waiting for focus.
        tvName.setSelected(true);
        ((FragmentLeftChunkBinding) getBinding()).ivScan.setOnClickListener(new ClearListClick(this));
        ((FragmentLeftChunkBinding) getBinding()).ivPre.setOnClickListener(new ResetClick(this));
        ((FragmentLeftChunkBinding) getBinding()).ivPlay.setOnClickListener(new PlayPauseClick(this));
        ((FragmentLeftChunkBinding) getBinding()).ivNext.setOnClickListener(new StopClick(this));
        ((FragmentLeftChunkBinding) getBinding()).ivCollect.setOnClickListener(new CollectClick(this));
        ((MutableLiveData) ((Lazy) AppStateFlows.searchQueryFlow).getValue()).observe(this, new PlayStateObserver<>(this));
        // These two holders come from getter methods instead of the Lazy cast used for the other
        // four, but they are observed with the same fragment lifecycle.
        AppStateFlows.getRecordingFlow().observe(this, new PlayIconObserver<>(this));
        AppStateFlows.getGridItemsFlow().observe(this, new LeftItemInfoUpdater<>(this));
        ((MutableLiveData) ((Lazy) AppStateFlows.progressFlow).getValue()).observe(this, new CollectStateUpdater<>(this));
        ((MutableLiveData) ((Lazy) AppStateFlows.bufferingFlow).getValue()).observe(this, new LeftNameObserver<>(this));
        ((MutableLiveData) ((Lazy) AppStateFlows.sleepTimerFlow).getValue()).observe(this, new CoverBitmapObserver<>(this));
    }

    @Override // app.radio.ui.BaseBindingFragment
    public void onAfterResume() {
    }

    @Override // app.radio.ui.BaseBindingFragment
    public void onResume() {
        super.onResume();
    }

    @Override // app.radio.ui.BaseBindingFragment
    public a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the parent only supplies layout params; the caller
        // of createBinding attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_left_chunk, viewGroup, false);
        // i always holds the id of the lookup about to be tried. When a lookup returns null, the
        // nested ifs fall through with i naming the first missing view.
        int i = R.id.constraintLayout;
        // Each result is cast to the type the binding constructor expects. A view with the right
        // id but a different class throws ClassCastException here, not the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) m_2.f(inflate, R.id.constraintLayout);
        if (constraintLayout != null) {
            i = R.id.guideline2;
            Guideline guideline = (Guideline) m_2.f(inflate, R.id.guideline2);
            if (guideline != null) {
                i = R.id.guideline3;
                Guideline guideline2 = (Guideline) m_2.f(inflate, R.id.guideline3);
                if (guideline2 != null) {
                    i = R.id.iv_collect;
                    ImageView imageView = (ImageView) m_2.f(inflate, R.id.iv_collect);
                    if (imageView != null) {
                        i = R.id.iv_next;
                        ImageView imageView2 = (ImageView) m_2.f(inflate, R.id.iv_next);
                        if (imageView2 != null) {
                            i = R.id.iv_play;
                            ImageView imageView3 = (ImageView) m_2.f(inflate, R.id.iv_play);
                            if (imageView3 != null) {
                                i = R.id.iv_pre;
                                ImageView imageView4 = (ImageView) m_2.f(inflate, R.id.iv_pre);
                                if (imageView4 != null) {
                                    i = R.id.iv_scan;
                                    ImageView imageView5 = (ImageView) m_2.f(inflate, R.id.iv_scan);
                                    if (imageView5 != null) {
                                        i = R.id.ri_pic;
                                        RoundAngleImageView roundAngleImageView = (RoundAngleImageView) m_2.f(inflate, R.id.ri_pic);
                                        if (roundAngleImageView != null) {
                                            i = R.id.tv_name;
                                            TextView textView = (TextView) m_2.f(inflate, R.id.tv_name);
                                            if (textView != null) {
                                                i = R.id.tv_name_dls;
                                                TextView textView2 = (TextView) m_2.f(inflate, R.id.tv_name_dls);
                                                if (textView2 != null) {
                                                    i = R.id.tv_name_ensemble;
                                                    TextView textView3 = (TextView) m_2.f(inflate, R.id.tv_name_ensemble);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_name_flag;
                                                        TextView textView4 = (TextView) m_2.f(inflate, R.id.tv_name_flag);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_name_pty;
                                                            TextView textView5 = (TextView) m_2.f(inflate, R.id.tv_name_pty);
                                                            if (textView5 != null) {
                                                                // Reached only when all fourteen child lookups are
                                                                // non-null. The inflated root is passed first and
                                                                // cast to ConstraintLayout, so the layout's root
                                                                // must be that type.
                                                                return new FragmentLeftChunkBinding((ConstraintLayout) inflate, constraintLayout, guideline, guideline2, imageView, imageView2, imageView3, imageView4, imageView5, roundAngleImageView, textView, textView2, textView3, textView4, textView5);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so a missing iv_play gives a
        // message ending in the package name followed by :id/iv_play.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
