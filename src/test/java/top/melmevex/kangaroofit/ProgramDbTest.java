/*
 * Checks that DBHelper keeps one program per device MAC, writes every int and boolean field of
 * Program to SQLite and reads it back, leaves the table alone when updating a MAC it has no row
 * for, and removes rows by MAC, by Program and all at once.
 */
package top.melmevex.kangaroofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.melmevex.kangaroofit.bean.Program;
import top.melmevex.kangaroofit.model.db.DBHelper;
import top.melmevex.kangaroofit.model.db.DBHelperImpl;

/** Per-device programs kept through DBHelper in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class ProgramDbTest {
    private final DBHelper db = MyApp.getDb();

    private static Program program(String mac, int intensity) {
        Program program = new Program();
        program.setDeviceMac(mac);
        program.setIntensityC1(intensity);
        program.setC1S(true);
        return program;
    }

    @Test
    public void saveKeepsOneRowPerDeviceAndAnswersTheSameObject() {
        db.saveProgram(program("AA", 10));
        Program second = program("AA", 20);
        db.saveProgram(second);
        assertEquals(1, db.getProgramList().size());
        assertSame(second, db.getProgram("AA"));
        assertEquals(20, db.getProgram("AA").getIntensityC1());
    }

    @Test
    public void aNewSessionReadsEveryFieldBackFromSqlite() throws Exception {
        Program saved = program("AA", 0);
        int n = 0;
        Field[] fields = Program.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            if (field.getType() == int.class) {
                // Each int field gets the next counter value. Each boolean gets true when its
                // counter value is even. So int a, boolean b, int c become 1, true, 3, and two
                // columns mixed up on save or load would not compare equal.
                field.setInt(saved, ++n);
            } else if (field.getType() == boolean.class) {
                field.setBoolean(saved, ++n % 2 == 0);
            }
        }
        // The loop sets only primitives, so the name is set here; the MAC stays "AA" from
        // program().
        saved.setDeviceName("EMS-01");
        db.saveProgram(saved);

        // A new DBHelperImpl rather than the shared helper, and assertNotSame confirms the answer
        // is a different object from the one saved.
        Program read = new DBHelperImpl().getProgram("AA");
        assertNotSame(saved, read);
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // The field name is the failure message, so a failing run names the field that
                // came back different.
                assertEquals(field.getName(), field.get(saved), field.get(read));
            }
        }
    }

    @Test
    public void updateOfAnUnknownDeviceChangesNothingAndDeletesRemoveRows() {
        db.saveProgram(program("AA", 10));
        db.saveProgram(program("BB", 10));
        db.saveProgram(program("CC", 10));
        db.updateProgram(program("ZZ", 99));
        assertNull(db.getProgram("ZZ"));
        assertEquals(3, db.getProgramList().size());

        db.deleteProgram("AA");
        // This uses the overload that takes a Program, so both delete paths are covered.
        db.deleteProgram(program("BB", 0));
        assertNull(db.getProgram("AA"));
        assertNull(db.getProgram("BB"));
        db.deleteAllProgram();
        assertEquals(0, db.getProgramList().size());
    }
}
