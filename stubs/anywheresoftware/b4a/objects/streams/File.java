// Stand-in for the B4A runtime's File keyword (anywheresoftware.b4a.objects.streams.File), written from
// its callers in this project: files of the app's internal folder, and the read-only assets folder
// (File.DirAssets, a marker read through the app's AssetManager).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Has only the members its callers use; B4A's File keyword also has Delete, MakeDir, ListFiles,
 * Size and the external-storage folders.
 */
public class File {
    private static final String ASSETS_DIR = "AssetsDir";

    /** The marker for the app's assets; files there are read through the AssetManager. */
    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    /** The app's private files folder. */
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        if (ASSETS_DIR.equals(dir))
            in.setObject(BA.applicationContext.getAssets().open(fileName));
        else
            in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        InputStream in = OpenInput(dir, fileName).getObject();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copyStream(in, bytes);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        Writer w = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8);
        try {
            w.write(text);
        } finally {
            w.close();
        }
    }

    /** Reads the file's lines into a new List. */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = r.readLine()) != null)
                list.Add(line);
        } finally {
            r.close();
        }
        return list;
    }

    /** Writes each item's text on its own line. */
    public static void WriteList(String dir, String fileName, List list) throws IOException {
        Writer w = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8);
        try {
            for (int i = 0; i < list.getSize(); i++) {
                w.write(String.valueOf(list.Get(i)));
                w.write("\n");
            }
        } finally {
            w.close();
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource).getObject();
        OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
        try {
            copyStream(in, out);
        } finally {
            in.close();
            out.close();
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
    }

    /**
     * An empty body here; B4A's InputStream also has ReadBytes, BytesAvailable and Close, so
     * callers in this stub reach the stream only through getObject.
     */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /**
     * An empty body here; B4A's OutputStream also has WriteBytes, Flush and Close, so callers in
     * this stub reach the stream only through getObject.
     */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    /** Reads text (UTF-8) line by line. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
