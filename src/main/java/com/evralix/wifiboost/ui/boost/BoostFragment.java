/*
 * Plays a staged Wi-Fi boost sequence. On the first resume of an instance, a static queue is
 * filled with eight items of types 0, 1 and 2. A Timer then takes one item per second from the
 * queue head, puts its title in the summary text and adds it to a list grouped into sections by
 * type. When the queue is empty, the task cancels itself and calls the hosting activity's listener
 * on the UI thread. Pausing cancels the timer, and the next resume schedules a new one for the
 * items still queued. The adapter marks every earlier item done as each new one arrives, so only
 * the newest shows the pending spinner.
 */
package com.evralix.wifiboost.ui.boost;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evralix.wifiboost.R;
import com.intbull.base.api.bean.WifiOptimizeItem;
import com.intbull.base.base.BaseApp;
import com.intbull.base.base.BaseNormalFragment;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BoostFragment extends BaseNormalFragment {

    @BindView(R.id.wifi_boost_summary)
    public AppCompatTextView wifiBoostSummary;
    @BindView(R.id.rv_wifi_boost)
    public RecyclerView rvWifiBoost;

    /**
     * Created in initData and attached to the list in initView; the timer reveals items into it.
     */
    public WifiOptimizeAdapter adapter;

    /**
     * Static, so it outlives any one fragment instance; a new instance's first resume clears and
     * refills it.
     */
    public static List<WifiOptimizeItem> pendingItems = new ArrayList<>();
    public Timer timer = null;
    /**
     * Guards onResume so the queue is filled at most once per fragment instance; each resume
     * schedules the timer again for the items still pending.
     */
    public boolean started = false;
    /**
     * Stays null unless the host activity implements the interface; in that case the end of the
     * sequence goes unreported.
     */
    public OnBoostFinishedListener listener = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_boost;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter = new WifiOptimizeAdapter(getContext());
    }

    @Override
    public void initView() {
        super.initView();
        rvWifiBoost.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWifiBoost.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(getActivity() instanceof OnBoostFinishedListener) {
            listener = (OnBoostFinishedListener) getActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer stays null until the first onResume; the next onResume schedules a new one.
        if(timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!started) {
            pendingItems.clear();
            // Types double as section indexes, so they must start at 0 and be revealed in order.
            // After the first two items the map holds keys 0 and 1, the section count is 2, and
            // sections 0 and 1 each find their list.
            pendingItems.add(new WifiOptimizeItem(0, getString(R.string.boost_item_security)));

            pendingItems.add(new WifiOptimizeItem(1, getString(R.string.boost_item_dns)));
            pendingItems.add(new WifiOptimizeItem(1, getString(R.string.boost_item_signal)));
            pendingItems.add(new WifiOptimizeItem(1, getString(R.string.boost_item_interference)));
            pendingItems.add(new WifiOptimizeItem(1, getString(R.string.boost_item_channel)));

            pendingItems.add(new WifiOptimizeItem(2, getString(R.string.boost_item_cache)));
            pendingItems.add(new WifiOptimizeItem(2, getString(R.string.boost_item_bandwidth)));
            pendingItems.add(new WifiOptimizeItem(2, getString(R.string.boost_item_connection)));

            // Set after filling so later resumes continue with the remaining items instead of
            // starting over.
            started = true;
        }
        // Reveal one pending item per second, then notify the listener
        timer = new Timer();
        // With a 1000 ms delay and period, the first item appears 1 s after resume, the eighth at
        // 8 s, and the listener fires on the ninth tick at 9 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(pendingItems.size() > 0) {
                    // The item is taken off the queue on the timer thread, but views may only be
                    // changed on the main thread, so the update is posted there.
                    WifiOptimizeItem item = pendingItems.remove(0);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wifiBoostSummary.setText(item.getTitle());
                            adapter.addItem(item);
                        }
                    });
                } else {
                    // Stops later runs of this task; the listener call is still posted once.
                    cancel();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(listener != null) {
                                listener.onFinished();
                            }
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    /**
     * Sections are item types and rows are the items of that type in arrival order. No section has
     * a footer.
     */
    public class WifiOptimizeAdapter extends SectionedRecyclerViewAdapter<BoostFragment.OptimizeHeaderViewHolder, BoostFragment.OptimizeItemViewHolder, BoostFragment.FooterViewHolder> {

        /**
         * Maps each type to its items; a type's list is created when its first item arrives.
         */
        public Map<Integer, List<WifiOptimizeItem>> itemsByType = new HashMap<>();
        public Context context;

        public WifiOptimizeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public BoostFragment.OptimizeHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
            View view = getInflater().inflate(R.layout.item_wifi_optimize_header, parent, false);
            return new BoostFragment.OptimizeHeaderViewHolder(view);
        }

        /**
         * No footer view is built; hasFooterInSection reports none for every section.
         */
        @Override
        public BoostFragment.FooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
            // not implement
            return null;
        }

        @Override
        public BoostFragment.OptimizeItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = getInflater().inflate(R.layout.item_wifi_optimize, parent, false);
            return new BoostFragment.OptimizeItemViewHolder(view);
        }

        @Override
        public void onBindSectionHeaderViewHolder(BoostFragment.OptimizeHeaderViewHolder holder, int section) {
            // A section index with no list is left unbound.
            if(itemsByType.get(section) != null){
                holder.icon.setImageResource(WifiOptimizeItem.getTypeIcon(section));
                holder.title.setText(context.getString(WifiOptimizeItem.getTypeTitle(section)));
                // Shows the section's item count followed by a fixed suffix.
                holder.total.setText(itemsByType.get(section).size() + "项");
            }
        }

        @Override
        public void onBindSectionFooterViewHolder(BoostFragment.FooterViewHolder holder, int section) {

        }

        @Override
        public void onBindItemViewHolder(BoostFragment.OptimizeItemViewHolder holder, int section, int row) {
            if(itemsByType.get(section) != null){
                WifiOptimizeItem item = itemsByType.get(section).get(row);
                if(item != null) {
                    holder.title.setText(item.getTitle());
                    // Holders are recycled, so a done row must clear any spinner left from an
                    // earlier pending bind.
                    if(item.status) {
                        holder.status.clearAnimation();
                        holder.status.setImageResource(R.drawable.ic_optimize_done);
                    } else {
                        holder.status.setImageResource(R.drawable.ic_optimize_pending);
                        // A fresh rotation is loaded on each pending bind and runs until that row
                        // is rebound as done.
                        Animation anim = AnimationUtils.loadAnimation(BaseApp.getAppContext(), R.anim.rotate_pending);
                        holder.status.startAnimation(anim);
                    }
                }
            }
        }

        @Override
        public int getSectionCount() {
            // Works because the keys are exactly 0 through size−1, as the reveal order guarantees.
            return itemsByType.size();
        }

        @Override
        public int getItemCountForSection(int section) {
            if(itemsByType.get(section) != null){
                return itemsByType.get(section).size();
            }
            return 0;
        }

        @Override
        public boolean hasFooterInSection(int section) {
            return false;
        }

        /**
         * Example: when the third item arrives, the first two switch to the done icon, the third
         * is appended to its type's list and shows the spinner.
         */
        public void addItem(WifiOptimizeItem item) {
            // Every item already shown counts as finished once a new one arrives
            for(Integer type : itemsByType.keySet()) {
                List<WifiOptimizeItem> itemList = itemsByType.get(type);
                WifiOptimizeItem[] items = itemList.toArray(new WifiOptimizeItem[itemList.size()]);
                for(WifiOptimizeItem wifiOptimizeItem : items) {
                    wifiOptimizeItem.status = true;
                }
            }
            if(itemsByType.get(item.getType()) == null) {
                itemsByType.put(item.getType(), new ArrayList<WifiOptimizeItem>());
            }
            itemsByType.get(item.getType()).add(item);
            // A full refresh is used because a new item can add a whole section and change the
            // status of every earlier row.
            notifyDataSetChanged();
        }

        public LayoutInflater getInflater() {
            // Inflates rows with the context given to the adapter.
            return LayoutInflater.from(context);
        }
    }

    public class OptimizeItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optimize_item_title)
        public AppCompatTextView title;
        @BindView(R.id.optimize_item_status)
        public AppCompatImageView status;

        public OptimizeItemViewHolder(View itemView) {
            super(itemView);
            // Fills the bound fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public class OptimizeHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optimize_header_icon)
        public AppCompatImageView icon;
        @BindView(R.id.optimize_header_title)
        public AppCompatTextView title;
        @BindView(R.id.optimize_header_total)
        public AppCompatTextView total;

        public OptimizeHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        protected FooterViewHolder() {
            // The adapter never creates one; the class exists only to fill the footer type
            // parameter.
            super(null);
        }
    }

    /**
     * Implemented by the host activity. It is called on the UI thread after the last queued item
     * has been shown.
     */
    public interface OnBoostFinishedListener{
        void onFinished();
    }
}
