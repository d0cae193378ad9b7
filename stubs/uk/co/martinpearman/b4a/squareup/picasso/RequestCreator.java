// Stand-in for the request type that Martin Pearman's B4A Picasso library returns from Picasso.LoadUrl
// (the callers in this project never name it): hands the request on to Square's RequestCreator.
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestCreator extends AbsObjectWrapper<com.squareup.picasso.RequestCreator> {

    /** Loads the image into a target (DefaultTarget.getObject()); call on the main thread. */
    public void Fetch(Object target) {
        com.squareup.picasso.Target t = (com.squareup.picasso.Target) target;
        DefaultTarget.pending.add(t);
        getObject().into(t);
    }
}
