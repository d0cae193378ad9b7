// Stand-in for GraphView's Node (bundled by PersianRecyclerLayout as libs.graphview), written from
// its callers (core.GraphNodeObject, GraphAdapter): a node's data, and the size and place that the
// graph view and its layout algorithms give it.
package com.dalnobex.recycler.libs.graphview;

public class Node {
    private final Object data;
    private int width;
    private int height;
    private float x;
    private float y;

    public Node(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Left edge, as placed by the layout algorithm. */
    public float getX() {
        return x;
    }

    /** Top edge, as placed by the layout algorithm. */
    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
