/*
 * Gives the administrator a screen to manage the locally stored user list. The screen shows
 * LocalData's list through a UserListAdapter and edits that same list in place. A long press
 * deletes a user, a tap changes a password, and the title-bar button adds a user. Row 0 cannot be
 * deleted or edited through these listeners. Each change calls notifyDataSetChanged so the
 * ListView redraws from the list. Changes are saved only once, by LocalData.writeData in
 * onDestroy, so until then they exist only in memory.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.ui.adapter.UserListAdapter;

public class AdminManageActivity extends BaseActivity {

    @Bind(R.id.userListView)
    ListView listView;
    @Bind(R.id.title_confirm)
    TextView titleConfirmTextView;
    @Bind(R.id.title_text)
    TextView titleTextView;

    /**
     * Refers to the same list object as LocalData.ul.userList, not a copy. The adapter also
     * displays this list, so one mutation updates both the stored data and the view.
     */
    ArrayList<User> users;
    UserListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_manage;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.title_activity_management));//设置为管理员管理
        // Assigning the reference means every remove, add and field change below acts directly on
        // the list that LocalData holds.
        users = LocalData.ul.userList;
        adapter = new UserListAdapter(AdminManageActivity.this,users);
        listView.setAdapter(adapter);//初始化listView视图

        // Returning true marks the long press as handled, so the item click listener below does
        // not also run for that press.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {//listView设置长按监听器
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Row 0 gets no dialog, but the long press is still reported as handled.
                if(position!=0){//排除管理员用户
                    AlertDialog.Builder builder =new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);//创建对话框构造器
                    // The title joins the delete_user_tips string, the user's name and a question
                    // mark.
                    builder.setTitle(getString(R.string.delete_user_tips)+users.get(position).getUserName()+"?")
                            .setPositiveButton(R.string.tips_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes by the position captured when the dialog was opened.
                                    // Items after that position shift up by one.
                                    users.remove(position);//删除用户
                                    adapter.notifyDataSetChanged();//更新listView
                                }
                            })
                            .setNegativeButton(R.string.tips_no, new DialogInterface.OnClickListener() {
                                // The negative button does nothing extra; an AlertDialog button
                                // press already closes the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog dialog= builder.create();//创建对话框
                    dialog.show();//显示对话框
                }
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置普通点击监听器
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {//修改密码
                // As with deletion, tapping row 0 opens nothing.
                if(position!=0) {//排除管理员用户
                    AlertDialog.Builder builder =new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);//创建对话框构造器
                    LayoutInflater inflater = LayoutInflater.from(view.getContext());
                    View layout = inflater.inflate(R.layout.user_pwd_layout,null);
                    final EditText userEdit = layout.findViewById(R.id.userEdit);
                    final EditText pwdEdit = layout.findViewById(R.id.pwdEdit);
                    Button confirm = layout.findViewById(R.id.confirmButton);
                    // The dialog has no built-in buttons. The confirm button inside the inflated
                    // layout does the work, so the code below has to dismiss the dialog itself.
                    builder.setTitle(R.string.tips_change_account).setView(layout);//设置标题
                    userEdit.setText(users.get(position).getUserName());
                    pwdEdit.setText(users.get(position).getPwd());
                    // The name box is disabled, so the name read back at confirm is always the
                    // existing one. In effect only the password changes.
                    userEdit.setEnabled(false);//禁止对用户名的修改
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    confirm.setOnClickListener(new View.OnClickListener() {//按键按下
                        @Override
                        public void onClick(View v) {
                            String user = userEdit.getText().toString();
                            String pwd = pwdEdit.getText().toString();
                            // If either box is empty, a toast appears and the dialog stays open so
                            // the user can correct the input.
                            if(!TextUtils.isEmpty(user)&&!TextUtils.isEmpty(pwd)){//边界检测
                                // The User object is changed in place. Because the list holds that
                                // same object, the adapter shows the new values after
                                // notifyDataSetChanged.
                                User userObject = users.get(position);//获取本行user对象
                                userObject.setUserName(user);//设置user对象
                                userObject.setPwd(pwd);
                                adapter.notifyDataSetChanged();
                                Toast.makeText(getApplicationContext(),R.string.tips_ok,Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                            }else{
                                Toast.makeText(getApplicationContext(),R.string.tips_empty,Toast.LENGTH_SHORT).show();//提示用户修改账号以及密码不能为空
                            }
                        }
                    });
                }

            }
        });

        titleConfirmTextView.setVisibility(View.VISIBLE);
        titleConfirmTextView.setText(R.string.tips_user_add);//设置为添加用户
        titleConfirmTextView.setOnClickListener(new View.OnClickListener() {//添加用户
            @Override
            public void onClick(final View v) {
                // Adding is allowed while the list holds 11 or fewer entries, so it can reach at
                // most 12, counting row 0. For example, size 11 opens the dialog and the add
                // brings it to 12, while size 12 shows the limit toast.
                if(users.size()>11) {//用户数量上限
                    Toast.makeText(getApplicationContext(),R.string.tips_user_count_limit,Toast.LENGTH_SHORT).show();
                }else{
                    AlertDialog.Builder builder =new AlertDialog.Builder(v.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);//创建对话框构造器
                    LayoutInflater inflater = LayoutInflater.from(v.getContext());
                    View layout = inflater.inflate(R.layout.user_pwd_layout,null);
                    final EditText userEdit = layout.findViewById(R.id.userEdit);
                    final EditText pwdEdit = layout.findViewById(R.id.pwdEdit);
                    Button confirm = layout.findViewById(R.id.confirmButton);
                    builder.setTitle(R.string.tips_set_account).setView(layout);//设置标题
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    confirm.setOnClickListener(new View.OnClickListener() {//配置账号并获取用户输入数据并做边界检测
                        @Override
                        public void onClick(View v) {
                            String user = userEdit.getText().toString();
                            String pwd = pwdEdit.getText().toString();
                            if(!TextUtils.isEmpty(user)&&!TextUtils.isEmpty(pwd)){//边界检测
                                // A linear scan compares names with exact, case-sensitive equals,
                                // so "Tom" and "tom" count as different users. On a match, a toast
                                // appears, the dialog closes and nothing is added.
                                for(int i=0;i<users.size();i++){//防止重复设置相同的用户名
                                    if(users.get(i).getUserName().equals(user)){
                                        Toast.makeText(getApplicationContext(),R.string.tips_user_exist,Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        return;
                                    }
                                }
                                // The new user is appended to the end, so existing positions,
                                // including row 0, do not move.
                                User userObject = new User(user,pwd);//新建用户对象
                                users.add(userObject);//添加用户对象
                                adapter.notifyDataSetChanged();//更新视图
                                Toast.makeText(getApplicationContext(),R.string.tips_user_add_ok,Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                            }else{
                                Toast.makeText(getApplicationContext(),R.string.tips_empty,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, and then writeData runs. This is the only point where
        // this screen's edits are saved.
        super.onDestroy();
        // If the process ends before onDestroy runs, the in-memory edits made on this screen are
        // not written by this call.
        LocalData.writeData();//退出时写数据
    }
}
