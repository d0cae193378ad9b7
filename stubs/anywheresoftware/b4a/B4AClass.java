// Stand-in for the B4A runtime's B4AClass (anywheresoftware.b4a.B4AClass): a B4X class instance, which
// is initialized once its BA is set by _initialize.
package anywheresoftware.b4a;

public interface B4AClass {

    /** The base of generated B4X classes. */
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
