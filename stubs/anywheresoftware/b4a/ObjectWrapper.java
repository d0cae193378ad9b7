// Stand-in for the B4A runtime's ObjectWrapper: a B4A object that wraps a native Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
