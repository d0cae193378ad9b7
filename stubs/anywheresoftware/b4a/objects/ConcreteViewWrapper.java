// Stand-in for the B4A runtime's ConcreteViewWrapper: a B4A view over any native view (the code
// wraps existing views in it with AbsObjectWrapper.ConvertToWrapper).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
