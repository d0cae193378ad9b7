// Stand-in for GraphView's GraphView (bundled by PersianRecyclerLayout as libs.graphview), written
// from RecyclerLayout's calls and recyclerlayout.xml: an AdapterView showing one view per node,
// placed by the adapter's algorithm, with a straight line for each edge between node centres.
package com.dalnobex.recycler.libs.graphview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

public class GraphView extends AdapterView<BaseGraphAdapter> {
    private BaseGraphAdapter adapter;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean useMaxSize;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            makeNodeViews();
        }

        @Override
        public void onInvalidated() {
            makeNodeViews();
        }
    };

    public GraphView(Context context) {
        this(context, null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(5);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setLineThickness(int thickness) {
        linePaint.setStrokeWidth(thickness);
        invalidate();
    }

    /** Every node takes the size of the largest node. */
    public void setUseMaxSize(boolean useMaxSize) {
        this.useMaxSize = useMaxSize;
        requestLayout();
    }

    @Override
    public BaseGraphAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(BaseGraphAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        makeNodeViews();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void makeNodeViews() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final View child = adapter.getView(i, null, this);
                final int position = i;
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(child, position, position);
                    }
                });
                LayoutParams lp = child.getLayoutParams();
                addViewInLayout(child, i, lp != null ? lp : generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    /** Measures the node views, sizes the nodes and runs the algorithm; the view wraps the placed nodes. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (adapter != null && getChildCount() == adapter.getCount()) {
            Graph graph = adapter.getGraph();
            int maxW = 0, maxH = 0;
            for (int i = 0; i < getChildCount(); i++) {
                Node node = graph.getNode(i);
                View child = getChildAt(i);
                if (node.getWidth() > 0 && node.getHeight() > 0)
                    child.measure(MeasureSpec.makeMeasureSpec(node.getWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(node.getHeight(), MeasureSpec.EXACTLY));
                else
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxW = Math.max(maxW, child.getMeasuredWidth());
                maxH = Math.max(maxH, child.getMeasuredHeight());
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (useMaxSize)
                    child.measure(MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.EXACTLY));
                graph.getNode(i).setSize(child.getMeasuredWidth(), child.getMeasuredHeight());
            }
            if (adapter.getAlgorithm() != null)
                adapter.getAlgorithm().run(graph, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
                        MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
            for (Node node : graph.getNodes()) {
                width = Math.max(width, (int) (node.getX() + node.getWidth()));
                height = Math.max(height, (int) (node.getY() + node.getHeight()));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null || getChildCount() != adapter.getCount())
            return;
        for (int i = 0; i < getChildCount(); i++) {
            Node node = adapter.getNode(i);
            View child = getChildAt(i);
            int l = getPaddingLeft() + (int) node.getX();
            int t = getPaddingTop() + (int) node.getY();
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (adapter != null) {
            float px = getPaddingLeft(), py = getPaddingTop();
            for (Node[] edge : adapter.getGraph().getEdges()) {
                Node a = edge[0], b = edge[1];
                canvas.drawLine(px + a.getX() + a.getWidth() / 2f, py + a.getY() + a.getHeight() / 2f,
                        px + b.getX() + b.getWidth() / 2f, py + b.getY() + b.getHeight() / 2f, linePaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
