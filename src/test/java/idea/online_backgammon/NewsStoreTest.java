/*
 * Exercises newsdb on a copy of the bundled db.db. Before each test, the asset is copied to
 * neda.db in internal storage, newsdb is made with a BA for the menu module, its _sql1 is opened
 * on the copy, and news items 7 and 8 are added. The tests check lookup by id, that showing an
 * item marks it read and then falls through to the next unread one, and that rows of the like
 * table are deleted by name or all at once.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** newsdb as its owner uses it: made, then _sql1 opened on the user's copy of db.db. */
@RunWith(RobolectricTestRunner.class)
public class NewsStoreTest {
    private newsdb news;

    @Before
    public void openTheUsersDatabase() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "idea.online_backgammon", "menu");
        // The tests write only to the copy, never to the asset itself.
        File.Copy(File.getDirAssets(), "db.db", File.getDirInternal(), "neda.db");
        news = new newsdb();
        news._initialize(ba);
        // _add_news writes through _sql1, so the database is opened first. The last argument asks
        // SQL not to create the file, so the copy made above must exist.
        news._sql1.Initialize(File.getDirInternal(), "neda.db", false);
        news._add_news("7", "مسابقه هفتگی", "جایزه برای برترین های هفته", "http://www.app-server.example/cup");
        news._add_news("8", "نسخه جدید", "نسخه جدید بازی منتشر شد", "");
    }

    /**
     * Copies a B4A List into a java.util.List index by index, so that assertEquals can compare it
     * with Arrays.asList. A size of 0 gives an empty list.
     */
    private static java.util.List<Object> items(List l) {
        Object[] a = new Object[l.getSize()];
        for (int i = 0; i < a.length; i++)
            a[i] = l.Get(i);
        return Arrays.asList(a);
    }

    /**
     * Reads every name in the like table in the order the cursor returns them; the query has no
     * ORDER BY.
     */
    private java.util.List<String> names() {
        java.util.List<String> names = new java.util.ArrayList<>();
        android.database.Cursor c = news._sql1.ExecQuery("select name from like");
        while (c.moveToNext())
            names.add(c.getString(0));
        return names;
    }

    @Test
    public void storesNewsShowsEachOnceAndDeletesLikes() throws Exception {
        // An id is found only when it was stored: 7 was added in setup, 9 never was.
        assertTrue(news._find_news_id("7"));
        assertFalse(news._find_news_id("9"));
        // _show_news gives five entries: title, text and link, then two nulls for this item.
        assertEquals(Arrays.asList("مسابقه هفتگی", "جایزه برای برترین های هفته", "http://www.app-server.example/cup", null, null),
                items(news._show_news("7")));
        // The flags are read after item 7 was shown: 7 is now marked 1 and 8 is still 0.
        SQL.CursorWrapper read = new SQL.CursorWrapper();
        read.setObject(news._sql1.ExecQuery("select id, read from news order by id"));
        read.setPosition(0);
        assertEquals("7 1", read.GetString("id") + " " + read.GetString("read"));
        read.setPosition(1);
        assertEquals("8 0", read.GetString("id") + " " + read.GetString("read"));

        // Name 8 is inserted twice, so _delete_like must remove every row with that name, leaving
        // only 7.
        for (String name : new String[] {"7", "8", "8"})
            news._sql1.ExecNonQuery2("insert into like(name) values(?)", Common.ArrayToList(new Object[] {name}));
        news._delete_like("8");
        assertEquals(Arrays.asList("7"), names());
        news._delete_all_like();
        assertEquals(Arrays.asList(), names());
    }

    /**
     * The first call marks 7 read. The second call for 7 then returns the first unread item, 8.
     * The third call, with both items read, returns an empty list.
     */
    @Test
    public void aReadItemFallsThroughToTheFirstUnreadOne() throws Exception {
        news._show_news("7");
        assertEquals("نسخه جدید", news._show_news("7").Get(0));
        assertEquals(0, news._show_news("7").getSize());
    }
}
