/*
 * Wraps a graph-library Node as the B4A type GraphNodeObject. Initialize creates the wrapped Node
 * around the given data, and getData and SetSize both act on that Node.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.dalnobex.recycler.libs.graphview.Node;

@BA.ShortName("GraphNodeObject")
public class GraphNodeObject extends AbsObjectWrapper<Node>  {
    public  void Initialize(Object data){
        setObject(new Node(data));
    }
    public Object getData(){
        return  getObject().getData();
    }
    public void SetSize(int width, int height){
        getObject().setSize(width,height);
    }
}
