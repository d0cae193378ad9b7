// Stand-in for Martin Pearman's B4A Picasso library (uk.co.martinpearman.b4a.squareup.picasso.Picasso),
// written from its callers in this project (avatars in blockes, friends, in_group, top_user): hands on
// to Square's Picasso (com.squareup.picasso:picasso 2.5.2).
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {

    public void Initialize(BA ba) {
        setObject(com.squareup.picasso.Picasso.with(ba.context));
    }

    /** A request for the image at url; Fetch starts it. */
    public RequestCreator LoadUrl(String url) {
        RequestCreator r = new RequestCreator();
        r.setObject(getObject().load(url));
        return r;
    }
}
