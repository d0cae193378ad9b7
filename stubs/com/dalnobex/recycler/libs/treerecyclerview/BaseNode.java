// Stand-in for the tree node of PersianRecyclerLayout's bundled tree library (libs.treerecyclerview),
// written from its callers (core.TreeNode, the tree adapters): a node of a flat list that names its
// parent by id (pid), with its level, content, tag and whether it has children.
package com.dalnobex.recycler.libs.treerecyclerview;

public class BaseNode {
    private Object tag;
    private int id;
    private int pid;
    private int level;
    private Object content;
    private boolean hasChild;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public boolean hasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
}
