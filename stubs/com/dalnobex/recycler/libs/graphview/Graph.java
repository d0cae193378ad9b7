// Stand-in for GraphView's Graph (bundled by PersianRecyclerLayout as libs.graphview), written from
// its callers (core.GraphObject, GraphAdapter, RecyclerLayout): the nodes and directed edges of the
// graph, with successors and predecessors.
package com.dalnobex.recycler.libs.graphview;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    private final List<Node> nodes = new ArrayList<Node>();
    private final List<Node[]> edges = new ArrayList<Node[]>();

    /** An edge from source to destination; nodes not yet in the graph are added. */
    public void addEdge(Node source, Node destination) {
        if (!contains(source))
            nodes.add(source);
        if (!contains(destination))
            nodes.add(destination);
        edges.add(new Node[]{source, destination});
    }

    public Node getNode(int position) {
        return nodes.get(position);
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public List<Node> getNodes() {
        return nodes;
    }

    /** Each edge as {source, destination}. */
    public List<Node[]> getEdges() {
        return edges;
    }

    public boolean contains(Node node) {
        return nodes.contains(node);
    }

    public boolean hasSuccessor(Node node) {
        return !successorsOf(node).isEmpty();
    }

    public List<Node> successorsOf(Node node) {
        List<Node> result = new ArrayList<Node>();
        for (Node[] edge : edges)
            if (edge[0] == node)
                result.add(edge[1]);
        return result;
    }

    public List<Node> predecessorsOf(Node node) {
        List<Node> result = new ArrayList<Node>();
        for (Node[] edge : edges)
            if (edge[1] == node)
                result.add(edge[0]);
        return result;
    }
}
