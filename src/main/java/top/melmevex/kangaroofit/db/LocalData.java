/*
 * Keeps the user list as a process-wide object in ul and saves it as JSON with Gson to users.json
 * in the app's files directory. readData must run first, because it sets both the file and ul;
 * writeData then overwrites the whole file with the current list.
 */
package top.melmevex.kangaroofit.db;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;

import top.melmevex.kangaroofit.bean.User;

/**
 * 本地用户列表，保存在应用私有目录的 users.json 中；第0行为管理员
 */
public class LocalData {
    public static LocalData ul;
    private static File file;

    public ArrayList<User> userList = new ArrayList<>();

    /**
     * Every new list starts with one built-in first user, so a missing file still yields a usable
     * list.
     */
    private LocalData() {
        userList.add(new User("admin", "admin123"));
    }

    // 启动时读取
    public static void readData(Context context) {
        file = new File(context.getFilesDir(), "users.json");
        ul = new LocalData();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                // When the file exists, its contents replace the default object entirely, so the
                // built-in user is kept only if it was saved.
                ul = new Gson().fromJson(reader, LocalData.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeData() {
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(ul, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
