// Stand-in for HttpJob of the B4A OkHttpUtils2 library (compiled into the app's package by B4A),
// with the members the app uses: the job's result (_success, _tag), its text (_getstring) and
// _release, which deletes the downloaded file. The app never starts a job itself.
package idea.online_backgammon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public boolean _success = false;
public Object _tag = "";
/** Names the job's download in the cache folder. */
public int _taskid = 0;

/** The file the job's answer is downloaded to, in the app's cache folder. */
private java.io.File outputFile() {
    return new java.io.File(BA.applicationContext.getCacheDir(), BA.NumberToString(_taskid));
}
public String  _getstring() throws Exception{
java.io.File f = outputFile();
// A missing file gives "" here. HttpJob's GetString throws instead.
if (f.exists()==false) return "";
return new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
}
public String  _release() throws Exception{
outputFile().delete();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
