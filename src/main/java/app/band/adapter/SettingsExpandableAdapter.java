/*
 * Backs an expandable settings list where each title in groupTitles is a group and every group
 * shows the same settingItems list, since child lookups ignore groupPosition. Group rows reuse the
 * recycled view; child rows are inflated anew on each call, checked for their required views and
 * bound to one SetItem's name and enabled state. Each child switch gets a SwitchCheckListener that
 * writes toggles back into settingItems and notifies listener.
 */
package app.band.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapter;
import com.example.dabclient.R;
import databinding.GridGroupLayoutBinding;

import java.util.List;

public final class SettingsExpandableAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List<String> groupTitles;
    /**
     * Set by the owner and read by SwitchCheckListener, which skips the callback while it is null.
     */
    public BaseAdapter.GridItemClickListener listener;
    /**
     * Not final, so it can be replaced; attached listeners read whatever list is here when they
     * fire.
     */
    public List<SetItem> settingItems;

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public SettingsExpandableAdapter(Context context2, List<String> list, List<SetItem> list2) {
        this.context = context2;
        this.groupTitles = list;
        this.settingItems = list2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // The recycled view argument is ignored, so each child row is a fresh inflation carrying
        // no listener from earlier rows.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.setting_able_item, null, false);
        // Verify the required child views, remembering the first one that is missing
        int missingId = R.id.gl_v_1;
        // Checks run in the order gl_v_1, gl_v_2, gl_v_3, sw_able, tv_service_following, and
        // missingId always holds the id that returned null, which the exception then names.
        if (l.m_2.f(itemView, R.id.gl_v_1) != null) {
            missingId = R.id.gl_v_2;
            if (l.m_2.f(itemView, R.id.gl_v_2) != null) {
                missingId = R.id.gl_v_3;
                if (l.m_2.f(itemView, R.id.gl_v_3) != null) {
                    if (l.m_2.f(itemView, R.id.sw_able) != null) {
                        if (l.m_2.f(itemView, R.id.tv_service_following) != null) {
                            // The row's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            View view2 = (ConstraintLayout) itemView;
                            TextView textView = (TextView) view2.findViewById(R.id.tv_service_following);
                            if (textView != null) {
                                textView.setText(this.settingItems.get(childPosition).name);
                            }
                            Switch switchR = (Switch) view2.findViewById(R.id.sw_able);
                            if (switchR != null) {
                                // The stored state is applied before the listener is attached, so
                                // binding fires no change callback.
                                switchR.setChecked(this.settingItems.get(childPosition).enabled);
                                switchR.setOnCheckedChangeListener(new SwitchCheckListener(this, childPosition));
                            }
                            return view2;
                        }
                        missingId = R.id.tv_service_following;
                    } else {
                        missingId = R.id.sw_able;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.settingItems.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child position has the same id in every group.
        return (long) childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.settingItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Only an absent recycled view is inflated; a reused one is rebound, so both views looked
        // up below must exist in it.
        if (view == null) {
            view = GridGroupLayoutBinding.inflate(LayoutInflater.from(this.context)).root;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_groupTitle);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_indicator_src);
        textView.setText((CharSequence) this.groupTitles.get(groupPosition));
        imageView.setImageResource(isExpanded ? R.drawable.ic_up : R.drawable.ic_below);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
