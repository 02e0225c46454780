/*
 * Shows one list row per history record: the value, the period with a minutes label, and the
 * creation time. Rows are recycled, and a holder cached in the view tag means each row's three
 * view lookups happen only once.
 */
package top.melmevex.kangaroofit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.model.entity.WeightRecord;

public class WeightListAdapter extends BaseAdapter {
    /**
     * Keeps the caller's list reference, so records the caller adds to that list show after
     * notifyDataSetChanged.
     */
    private List<WeightRecord> records;
    private Context context;

    public WeightListAdapter(Context context, List<WeightRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; a recycled view's tag already
        // holds its lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.weight_list_item, null);
            holder = new ViewHolder();
            holder.valueTextView = convertView.findViewById(R.id.record_value);
            holder.periodTextView = convertView.findViewById(R.id.record_period);
            holder.dateTextView = convertView.findViewById(R.id.record_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeightRecord record = records.get(position);
        holder.valueTextView.setText(record.getWeight());
        // The period gets the minutes label, so 20 shows as "20分钟".
        holder.periodTextView.setText(record.getPeriod() + "分钟");
        holder.dateTextView.setText(record.getCreateTime());
        return convertView;
    }

    public class ViewHolder {
        public TextView valueTextView;
        public TextView periodTextView;
        public TextView dateTextView;
    }
}
