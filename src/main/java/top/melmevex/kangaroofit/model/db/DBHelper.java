/*
 * Declares the storage operations for Program records: insert, bulk and single delete, full
 * listing, lookup by device MAC string, save and update.
 */
package top.melmevex.kangaroofit.model.db;

import java.util.List;

import top.melmevex.kangaroofit.bean.Program;

public interface DBHelper {
    // 插入program
    void insertProgram(Program pro);

    // 删除所有DB数据
    void deleteAllProgram();

    void deleteProgram(String devMac);

    void deleteProgram(Program pro);

    // program list
    List<Program> getProgramList();

    Program getProgram(String devMac);

    // 保存info到db
    void saveProgram(Program pro);

    void updateProgram(Program pro);
}
