// Stand-in for GraphView's BuchheimWalkerAlgorithm (bundled by PersianRecyclerLayout as
// libs.graphview.tree), written from RecyclerLayout.setUpGraph. A plain tree layout: the roots
// (nodes without predecessors) side by side, each node centred over the band its subtree takes,
// one level per depth, turned to the configured orientation.
package com.dalnobex.recycler.libs.graphview.tree;

import com.dalnobex.recycler.libs.graphview.Algorithm;
import com.dalnobex.recycler.libs.graphview.Graph;
import com.dalnobex.recycler.libs.graphview.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuchheimWalkerAlgorithm implements Algorithm {
    private final BuchheimWalkerConfiguration config;
    private Graph graph;
    private final Map<Node, List<Node>> children = new HashMap<Node, List<Node>>();
    private final Map<Node, Integer> bandWidths = new HashMap<Node, Integer>();
    private final Map<Node, Integer> depths = new HashMap<Node, Integer>();
    private int levelSize;

    public BuchheimWalkerAlgorithm(BuchheimWalkerConfiguration config) {
        this.config = config;
    }

    private boolean horizontal() {
        return config.orientation == BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT
                || config.orientation == BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT;
    }

    /** The node's size along the siblings' axis. */
    private int breadth(Node n) {
        return horizontal() ? n.getHeight() : n.getWidth();
    }

    @Override
    public void run(Graph graph, int width, int height) {
        this.graph = graph;
        children.clear();
        bandWidths.clear();
        depths.clear();
        levelSize = 0;
        for (Node n : graph.getNodes())
            levelSize = Math.max(levelSize, horizontal() ? n.getWidth() : n.getHeight());
        float left = 0;
        for (Node root : graph.getNodes()) {
            if (!graph.predecessorsOf(root).isEmpty() || depths.containsKey(root))
                continue;
            collect(root, 0);
            place(root, left);
            left += bandWidths.get(root) + config.subtreeSeparation;
        }
        // nodes only on cycles have no root: put them after the trees
        for (Node n : graph.getNodes()) {
            if (!depths.containsKey(n)) {
                collect(n, 0);
                place(n, left);
                left += bandWidths.get(n) + config.subtreeSeparation;
            }
        }
        orient();
    }

    /** Gives each node reached first through this one its depth; returns the band width of the subtree. */
    private int collect(Node node, int depth) {
        depths.put(node, depth);
        List<Node> kids = new ArrayList<Node>();
        for (Node s : graph.successorsOf(node))
            if (!depths.containsKey(s)) {
                depths.put(s, depth + 1);
                kids.add(s);
            }
        int sum = 0;
        for (Node k : kids)
            sum += collect(k, depth + 1);
        if (!kids.isEmpty())
            sum += (kids.size() - 1) * config.siblingSeparation;
        children.put(node, kids);
        // Each subtree keeps its own band, so a small subtree never moves into the gap beside a
        // wider neighbour's children. The Buchheim–Walker algorithm instead pushes subtrees
        // together until their outlines nearly touch, which gives narrower trees.
        int band = Math.max(breadth(node), sum);
        bandWidths.put(node, band);
        return band;
    }

    /** Lays the subtree in the band starting at left, top to bottom. */
    private void place(Node node, float left) {
        int band = bandWidths.get(node);
        float along = left + (band - breadth(node)) / 2f;
        float across = depths.get(node) * (float) (levelSize + config.levelSeparation);
        node.setPosition(along, across);
        List<Node> kids = children.get(node);
        int sum = -config.siblingSeparation;
        for (Node k : kids)
            sum += bandWidths.get(k) + config.siblingSeparation;
        float childLeft = left + Math.max(0, band - sum) / 2f;
        for (Node k : kids) {
            place(k, childLeft);
            childLeft += bandWidths.get(k) + config.siblingSeparation;
        }
    }

    /** Turns the top-to-bottom layout to the orientation asked for. */
    private void orient() {
        float maxDepth = 0;
        for (Node n : graph.getNodes())
            maxDepth = Math.max(maxDepth, n.getY());
        for (Node n : graph.getNodes()) {
            float along = n.getX(), across = n.getY();
            switch (config.orientation) {
                case BuchheimWalkerConfiguration.ORIENTATION_BOTTOM_TOP:
                    n.setPosition(along, maxDepth - across);
                    break;
                case BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT:
                    n.setPosition(across, along);
                    break;
                case BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT:
                    n.setPosition(maxDepth - across, along);
                    break;
                default:
                    break;
            }
        }
    }
}
