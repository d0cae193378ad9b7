/*
 * Exposes a graph-library Graph to B4A code, converting between library Nodes and GraphNodeObject
 * wrappers on each call. Nodes passed in are unwrapped with getObject. Nodes going out get a fresh
 * wrapper each time, so two wrappers for one node are distinct objects over the same Node. The
 * lists returned are new B4A Lists filled from the library's lists, and Initialize must run before
 * any other method.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.dalnobex.recycler.libs.graphview.Graph;
import com.dalnobex.recycler.libs.graphview.Node;

@BA.ShortName("GraphObject")
public class GraphObject extends AbsObjectWrapper<Graph> {
    public void Initialize(){
        setObject(new Graph());
    }
    public void addEdge(GraphNodeObject From,GraphNodeObject To){
        getObject().addEdge(From.getObject(),To.getObject());
    }
    public GraphNodeObject GetNode(int index){
        GraphNodeObject graphNodeObject = new GraphNodeObject();
        // Wraps whatever getNode returns for the index, and any range check is left to Graph.
        graphNodeObject.setObject(getObject().getNode(index));
        return  graphNodeObject;
    }
    public int GetNodeCount(){
        return getObject().getNodeCount();
    }
    public boolean HasSuccessor(GraphNodeObject node){
        return getObject().hasSuccessor(node.getObject());
    }
    public List successorsOf(GraphNodeObject node) {
        // Each successor Node is put in its own new wrapper, in the order of the library's list.
        java.util.List<Node> list = getObject().successorsOf(node.getObject());
        List l1 = new List();
        l1.Initialize();
        for (Node object : list) {
            GraphNodeObject graphNodeObject = new GraphNodeObject();
            graphNodeObject.setObject(object);
            l1.Add(graphNodeObject);
        }
        return l1;
    }
    public boolean hasPredecessor(GraphNodeObject node) {
        // Derived from whether predecessorsOf returns a non-empty list, while HasSuccessor asks
        // the graph directly.
        return !getObject().predecessorsOf(node.getObject()).isEmpty();
    }
    public List predecessorsOf(GraphNodeObject node) {
        java.util.List<Node> list = getObject().predecessorsOf(node.getObject());
        List l1 = new List();
        l1.Initialize();
        for (Node object : list) {
            GraphNodeObject graphNodeObject = new GraphNodeObject();
            graphNodeObject.setObject(object);
            l1.Add(graphNodeObject);
        }
        return l1;
    }
    public boolean contains(GraphNodeObject node){
        return getObject().contains(node.getObject());
    }
}
