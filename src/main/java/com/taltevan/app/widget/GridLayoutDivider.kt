/*
 * Reserves mWidth-pixel gaps between grid cells and paints faint rectangles into them.
 * getItemOffsets gives every item a right and bottom gap, plus a left gap in the first span and a
 * top gap in the first row, so lines between neighbours are not doubled. onDraw then walks the
 * visible children and draws bars below, right of, and where needed above and left of each one.
 * Both passes use the same layout position and span count, read from a GridLayoutManager or
 * StaggeredGridLayoutManager.
 */
package com.taltevan.app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

/**
 * width is the line thickness in pixels and color the paint color.
 */
class GridLayoutDivider(width: Int, color: Int) : RecyclerView.ItemDecoration() {
    private var mWidth = 0
    private var mColor = 0
    private var mPaint: Paint? = null

    init {
        mWidth = width
        mColor = color
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.color = mColor
        // Setting alpha after the color replaces the color's own alpha, so lines are always drawn
        // at 20 out of 255 opacity.
        mPaint!!.alpha = 20
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        draw(c, parent)
    }

    private fun draw(canvas: Canvas?, parent: RecyclerView?) {
        val childCount: Int = parent!!.getChildCount()
        // This is null when no adapter is set; it only matters in the vertical staggered row
        // check.
        val itemCount: Int? = parent.getAdapter()?.getItemCount()
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams = child.getLayoutParams() as RecyclerView.LayoutParams
            val pos: Int = params.getViewLayoutPosition()
            // The bottom bar reaches one width past the child on the left and right so it meets
            // the vertical bars at the corners.
            var left: Int = child.getLeft() - params.leftMargin - mWidth
            var right: Int = child.getRight() + mWidth
            var top: Int = child.getBottom() + params.bottomMargin
            var bottom: Int = top + mWidth
            canvas?.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint!!)//位于child下方分割线
            // pos is the item's layout position, as in getItemOffsets, so lines follow the reserved offsets.
            if (isFirstRow(pos, getSpanCount(parent), itemCount, parent)) {
                if (isFirsSpan(pos, getSpanCount(parent), itemCount)) {
                    // In the first span the top bar is raised one width into the reserved top gap;
                    // other first-row cells draw it downward from the child's top edge.
                    top = child.getTop() + params.bottomMargin - mWidth
                } else {
                    top = child.getTop() + params.bottomMargin
                }
                bottom = top + mWidth
                canvas?.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint!!)//位于child 上方 分割线
            }

            //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------

            left = child.getTop() - params.topMargin - mWidth
            // From here the variable names are reused for a vertical bar: left holds its top y,
            // bottom its bottom y, right its left x and top its right x.
            bottom = child.getBottom() + params.bottomMargin + mWidth
            right = child.getRight() + params.rightMargin

            top = right + mWidth
            canvas?.drawRect(right.toFloat(), left.toFloat(), top.toFloat(), bottom.toFloat(), mPaint!!)//位于child 右侧分割线
            if (isFirsSpan(pos, getSpanCount(parent), itemCount)) {
                if (isFirstRow(pos, getSpanCount(parent), itemCount, parent)) {//左侧第一个多一个
                    // In the first span, the first-row cell moves its left bar one width into the
                    // reserved left gap; lower rows draw it from the child's left edge.
                    top = child.getLeft() + params.rightMargin - mWidth
                } else {
                    top = child.getLeft() + params.rightMargin
                }
                right = top + mWidth
                canvas?.drawRect(top.toFloat(), left.toFloat(), right.toFloat(), bottom.toFloat(), mPaint!!)//位于child 左侧分割线
            }

        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = (view.getLayoutParams() as RecyclerView.LayoutParams).getViewLayoutPosition()
        val spanCount: Int = getSpanCount(parent)
        val childCout: Int? = parent.getAdapter()?.getItemCount()
        val isFirstRow: Boolean = isFirstRow(position, spanCount, childCout, parent)
        // Example with 3 spans: position 0 gets (w, w, w, w), while position 4 has 4 % 3 = 1 and 4
        // / 3 = 1, so it gets (0, 0, w, w).
        val left: Int = if (isFirsSpan(position, spanCount, childCout)) mWidth else 0
        val right: Int = mWidth
        val bottom: Int = mWidth
        val top: Int = if (isFirstRow) mWidth else 0
        outRect.set(left, top, right, bottom)
    }


    /**
     * 是否是第一列
     *
     * @param pos        当前要判断的position
     * @param spanCount  列数
     * @param childCount 总数量
     */
    private fun isFirsSpan(pos: Int, spanCount: Int, childCount: Int?): Boolean {
        // The span is taken from the position alone: with 3 spans, positions 0, 3 and 6 count as
        // first.
        if (pos % spanCount == 0) return true
        return false
    }

    private fun isFirstRow(pos: Int, spanCount: Int, childCount: Int?, parent: RecyclerView?): Boolean {
        val layoutManager: RecyclerView.LayoutManager? = parent?.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            // Integer division puts positions below spanCount in row 0; with 3 spans, that is
            // positions 0, 1 and 2.
            return pos / spanCount == 0
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation: Int = layoutManager.getOrientation()
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (childCount != null) {
                    // For a vertical staggered grid, the first spanCount positions are treated as
                    // the top row, but only when an adapter item count exists.
                    if (pos < spanCount) return true
                }
            } else {
                // Each span is a row here: with 3 spans, positions 0, 3 and 6 are true.
                if (pos % spanCount == 0) return true
            }
        }
        // Any other layout manager, or none, is never treated as having a first row.
        return false
    }

    private fun getSpanCount(parent: RecyclerView?): Int {
        var spanCount: Int = 0
        // A null parent or a layout manager that is not a grid gives a span count of 0.
        if (parent == null) return spanCount
        val layoutManager: RecyclerView.LayoutManager? = parent.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.getSpanCount()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }
}
