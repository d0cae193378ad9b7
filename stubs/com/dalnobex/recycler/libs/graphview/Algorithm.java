// Stand-in for GraphView's layout algorithm interface (bundled by PersianRecyclerLayout as
// libs.graphview): what BaseGraphAdapter.setAlgorithm takes and GraphView runs.
package com.dalnobex.recycler.libs.graphview;

public interface Algorithm {
    /** Places every node of the graph (Node.setPosition), its sizes being known; the smallest x and y are 0. width x height: the view's room. */
    void run(Graph graph, int width, int height);
}
