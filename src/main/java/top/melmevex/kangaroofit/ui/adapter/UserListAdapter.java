/*
 * Lists users as rows showing the name, the password, the remaining count and a reset control,
 * reading directly from the list passed to the constructor. The reset control changes that same
 * list and redraws, so the caller's list reflects the reset.
 */
package top.melmevex.kangaroofit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.bean.User;

public class UserListAdapter extends BaseAdapter {
    /**
     * This is the caller's own list, not a copy, so users added or removed elsewhere only appear
     * after notifyDataSetChanged.
     */
    ArrayList<User> users;
    Context context;

    public UserListAdapter(Context context, ArrayList<User> users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row builds and tags a holder. The tag lookup below then serves
        // both new and recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.userTextView = convertView.findViewById(R.id.user);
            viewHolder.pwdTextView = convertView.findViewById(R.id.pwd);
            viewHolder.timesTextView = convertView.findViewById(R.id.times);
            viewHolder.resetTextView = convertView.findViewById(R.id.reset);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        User user = users.get(position);
        viewHolder.userTextView.setText(user.getUserName());
        viewHolder.pwdTextView.setText(user.getPwd());
        // Remaining = maxTimes - times, so a maximum of 10 with 3 used shows "7". Concatenating ""
        // makes the value a String, so setText does not treat the int as a resource id.
        viewHolder.timesTextView.setText(user.getMaxTimes() - user.getTimes() + "");
        // A new listener is attached on each bind, so a recycled row resets the user at its
        // current position. Zeroing times and redrawing makes remaining equal maxTimes.
        viewHolder.resetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                users.get(position).setTimes(0);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView userTextView;
        public TextView pwdTextView;
        public TextView timesTextView;
        public TextView resetTextView;
    }
}
