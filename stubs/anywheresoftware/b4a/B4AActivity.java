// Stand-in for the B4A runtime's B4AActivity (anywheresoftware.b4a.B4AActivity): what every generated
// activity implements; it takes the menu items that Activity.AddMenuItem adds.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
