// Stand-in for the B4A runtime's Map (anywheresoftware.b4a.objects.collections.Map): a B4A map over a
// java.util.LinkedHashMap (keys keep their insertion order).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends AbsObjectWrapper<java.util.Map> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    /** Sets the key's value and returns the value it had (null if none). */
    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** The key's value, null if the key is missing. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }
}
