/*
 * Wraps a BaseNode for the B4A side and forwards tag, id, parent id, level, child flag and content
 * to the wrapped node. Initialize must come first, since every other method dereferences that
 * node.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.dalnobex.recycler.libs.treerecyclerview.BaseNode;

@BA.ShortName("TreeNode")
public class TreeNode extends AbsObjectWrapper<BaseNode> {




    /**
     * Each call creates a new BaseNode, so values set on the previous node are lost.
     */
    public   void Initialize() {
        BaseNode node = new BaseNode();
        setObject(node);
    }


    public void SetTag(Object obj) {
        getObject().setTag(obj);

    }

    public Object GetTag() {
        return getObject().getTag();
    }

    public void SetId(int id) {
        getObject().setId(id);
    }

    public int GetId() {
        return getObject().getId();
    }

    public int GetPid() {
        return getObject().getPid();
    }

    public void SetPid(int pid) {
        getObject().setPid(pid);
    }

    public void SetHasChild(boolean b) {
        getObject().setHasChild(b);
    }

    public boolean GetHasChild() {
        return getObject().hasChild();
    }

    public void SetLevel(int level) {
        getObject().setLevel(level);
    }

    public int GetLevel(){
        return  getObject().getLevel();
    }


    public Object GetContent() {

        return getObject().getContent();
    }

    public void SetContent(Object content) {

        getObject().setContent(content);
    }





}
