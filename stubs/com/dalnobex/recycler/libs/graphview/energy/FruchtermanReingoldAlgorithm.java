// Stand-in for GraphView's FruchtermanReingoldAlgorithm (bundled by PersianRecyclerLayout as
// libs.graphview.energy), written from RecyclerLayout.setUpGraph: a force-directed layout. The
// nodes start on a circle; edges pull, all nodes push apart, for the given number of rounds with
// a cooling step, each node kept inside the view.
package com.dalnobex.recycler.libs.graphview.energy;

import com.dalnobex.recycler.libs.graphview.Algorithm;
import com.dalnobex.recycler.libs.graphview.Graph;
import com.dalnobex.recycler.libs.graphview.Node;

import java.util.List;

public class FruchtermanReingoldAlgorithm implements Algorithm {
    private final int iterations;

    public FruchtermanReingoldAlgorithm(int iterations) {
        this.iterations = iterations;
    }

    @Override
    public void run(Graph graph, int width, int height) {
        List<Node> nodes = graph.getNodes();
        int n = nodes.size();
        if (n == 0)
            return;
        float size = 0;
        for (Node node : nodes)
            size = Math.max(size, Math.max(node.getWidth(), node.getHeight()));
        float k = Math.min(Math.max(size * 2, 50), (float) Math.sqrt((float) width * height / n));   // the distance nodes settle at, as the room allows
        float[] x = new float[n], y = new float[n];
        float radius = k * n / (float) (2 * Math.PI) + k;
        for (int i = 0; i < n; i++) {
            x[i] = radius * (float) Math.cos(2 * Math.PI * i / n);
            y[i] = radius * (float) Math.sin(2 * Math.PI * i / n);
        }
        float temperature = radius / 2;
        for (int round = 0; round < iterations && temperature > 0.1f; round++) {
            float[] dx = new float[n], dy = new float[n];
            for (int i = 0; i < n; i++)
                for (int j = 0; j < n; j++) {
                    if (i == j)
                        continue;
                    float ex = x[i] - x[j], ey = y[i] - y[j];
                    float d = Math.max(0.01f, (float) Math.hypot(ex, ey));
                    float push = k * k / d;
                    dx[i] += ex / d * push;
                    dy[i] += ey / d * push;
                }
            for (Node[] edge : graph.getEdges()) {
                int a = nodes.indexOf(edge[0]), b = nodes.indexOf(edge[1]);
                if (a == b)
                    continue;
                float ex = x[a] - x[b], ey = y[a] - y[b];
                float d = Math.max(0.01f, (float) Math.hypot(ex, ey));
                float pull = d * d / k;
                dx[a] -= ex / d * pull;
                dy[a] -= ey / d * pull;
                dx[b] += ex / d * pull;
                dy[b] += ey / d * pull;
            }
            for (int i = 0; i < n; i++) {
                float d = Math.max(0.01f, (float) Math.hypot(dx[i], dy[i]));
                float step = Math.min(d, temperature);
                float w = (width - nodes.get(i).getWidth()) / 2f, h = (height - nodes.get(i).getHeight()) / 2f;   // the node stays in the view
                x[i] = Math.max(-w, Math.min(w, x[i] + dx[i] / d * step));
                y[i] = Math.max(-h, Math.min(h, y[i] + dy[i] / d * step));
            }
            temperature *= 0.95f;
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            Node node = nodes.get(i);
            x[i] -= node.getWidth() / 2f;
            y[i] -= node.getHeight() / 2f;
            minX = Math.min(minX, x[i]);
            minY = Math.min(minY, y[i]);
        }
        for (int i = 0; i < n; i++)
            nodes.get(i).setPosition(x[i] - minX, y[i] - minY);
    }
}
