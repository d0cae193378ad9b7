// Stand-in for HttpUtils2Service of the B4A OkHttpUtils2 library (compiled into the app's package by
// B4A): the app names it only as a field type.
package idea.online_backgammon;

public class httputils2service {
}
